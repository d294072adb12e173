/*
 * A row of dots that follows a pager. setCount clamps the count to zero or more, resets the page
 * to 0 when it no longer exists, rebuilds one dot view per page and recolours them. setPosition
 * accepts only pages inside the count. updateDots draws each dot as a new oval: full opacity in
 * the primary colour for the current page, and 40 % opacity in the foreground colour for the rest.
 */
package app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import app.R;

/**
 * A row of dots, one per page, of which the dot of the current page is highlighted.
 */
public class PageIndicator extends LinearLayout {

    private static final int DOT_SIZE_DP = 8;
    private static final int DOT_MARGIN_DP = 4;

    private int count = 0;
    private int position = 0;

    public PageIndicator(Context context) {
        this(context, null);
    }

    public PageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public int getCount() {
        return count;
    }

    public int getPosition() {
        return position;
    }

    /**
     * Rebuilds the dots; the current page is kept when it still exists, else it goes to the first.
     */
    public void setCount(int count) {
        this.count = Math.max(0, count);
        if (position >= this.count) {
            position = 0;
        }

        // Every call rebuilds from scratch, even when the count is unchanged, and removes any
        // other child as well.
        removeAllViews();
        final float density = getResources().getDisplayMetrics().density;
        final int size = (int) (DOT_SIZE_DP * density);
        // Example: a density of 2.75 gives 22 px dots with 11 px margins on each side, so
        // neighbouring dots are 22 px apart.
        final int margin = (int) (DOT_MARGIN_DP * density);
        for (int i = 0; i < this.count; i++) {
            View dot = new View(getContext());
            LayoutParams layoutParams = new LayoutParams(size, size);
            layoutParams.setMargins(margin, 0, margin, 0);
            dot.setLayoutParams(layoutParams);
            addView(dot);
        }
        updateDots();
    }

    /**
     * Positions outside 0..count-1 are ignored.
     */
    public void setPosition(int position) {
        // With a count of 0 every position is ignored.
        if (position < 0 || position >= count) {
            return;
        }
        this.position = position;
        updateDots();
    }

    private void updateDots() {
        final int activeColor = ContextCompat.getColor(getContext(), R.color.primary);
        final int inactiveColor = ContextCompat.getColor(getContext(), R.color.foreground_primary);
        for (int i = 0; i < getChildCount(); i++) {
            View dot = getChildAt(i);
            // Dots are matched by child index, so the children must be only the dots that setCount
            // added.
            boolean isSelected = i == position;
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(isSelected ? activeColor : inactiveColor);
            dot.setBackground(shape);
            dot.setSelected(isSelected);
            dot.setAlpha(isSelected ? 1f : 0.4f);
        }
    }
}
