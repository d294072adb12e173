/*
 * A menu row view. onFinishInflate binds the icon and caption and installs one click listener, and
 * callers then fill the row through setIcon, setCaption and setOnClick. All the setters use the
 * binding, so they need a row that has finished inflation, which createView provides.
 */
package app.panelview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import app.databinding.PanelContentMainMenuItemBinding;

/**
 * One entry of the main menu: an optional icon and a caption; a tap runs the entry's action.
 */
public class PanelControllerMainMenuItem extends LinearLayout {

    /**
     * Set only in onFinishInflate, so a row built with a constructor in code has no binding.
     */
    private PanelContentMainMenuItemBinding binding;
    /**
     * Null means a tap does nothing.
     */
    private Runnable onClick;

    public PanelControllerMainMenuItem(Context context) {
        super(context);
    }

    public PanelControllerMainMenuItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelControllerMainMenuItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Inflates a detached entry; the caller adds it to a list.
     */
    public static PanelControllerMainMenuItem createView(Context context) {
        // The layout's root is this class, so the binding's root is returned as the row.
        return PanelContentMainMenuItemBinding.inflate(LayoutInflater.from(context)).getRoot();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = PanelContentMainMenuItemBinding.bind(this);
        // The listener reads the action at tap time, so a recycled row runs its current action.
        setOnClickListener(v -> {
            if (onClick != null) {
                onClick.run();
            }
        });
    }

    /**
     * 0 hides the icon.
     */
    public void setIcon(@DrawableRes int icon) {
        ImageView iconView = binding.icon;
        if (icon == 0) {
            // Clearing the drawable as well keeps a reused row from holding its old icon.
            iconView.setImageDrawable(null);
            iconView.setVisibility(GONE);
        } else {
            iconView.setImageResource(icon);
            iconView.setVisibility(VISIBLE);
        }
    }

    public void setCaption(String caption) {
        binding.caption.setText(caption);
    }

    public TextView getCaption() {
        // Returns the view itself, so callers can change more of the caption than its text.
        return binding.caption;
    }

    public void setOnClick(Runnable onClick) {
        this.onClick = onClick;
    }
}
