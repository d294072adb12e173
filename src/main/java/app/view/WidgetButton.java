/*
 * Button that, once inflated, forces the SECONDARY display mode, an asset font, 16sp text and no
 * text transformation; setDisplayMode sets colors, enabled state and alpha per mode on a freshly
 * loaded, tinted background.
 */
package app.view;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

import app.R;

@Deprecated
public class WidgetButton extends AppCompatButton {

    public WidgetButton(Context context) {
        this(context, null);
    }

    public WidgetButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // This runs after the XML attributes are applied, so these values replace any text size,
        // typeface or transformation set in the layout XML.
        setDisplayMode(DisplayMode.SECONDARY);
        setFont("inter_regular.ttf");
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        setTransformationMethod(null);
    }

    public void setFont(String fontName) {
        // Loads a new Typeface from assets on every call.
        setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontName));
    }

    public void setDisplayMode(DisplayMode displayMode) {
        boolean enableClick = true;

        Drawable buttonDrawable = getContext().getResources().getDrawable(R.drawable.background_card_button_filled);

        // backgroundPrimary reads background_secondary, foregroundPrimary reads
        // foreground_secondary and foregroundSecondary reads foreground_primary; the cases below
        // use these variables.
        int backgroundPrimary = ContextCompat.getColor(this.getContext(), R.color.background_secondary);
        int foregroundPrimary = ContextCompat.getColor(this.getContext(), R.color.foreground_secondary);
        int foregroundSecondary = ContextCompat.getColor(this.getContext(), R.color.foreground_primary);
        int transparentColor = ContextCompat.getColor(this.getContext(), R.color.transparent);

        switch (displayMode) {
            case PRIMARY:
            case INACTIVE_PRIMARY:
                // INACTIVE_PRIMARY shares the PRIMARY colors but is disabled and drawn at half
                // alpha.
                enableClick = displayMode == DisplayMode.PRIMARY;
                setEnabled(enableClick);
                setAlpha(enableClick ? 1f : 0.5f);
                buttonDrawable.setColorFilter(backgroundPrimary, PorterDuff.Mode.SRC_ATOP);
                setTextColor(foregroundPrimary);
                break;
            case SECONDARY:
                // The other modes do not reset alpha, so a button left at 0.5 by INACTIVE_PRIMARY
                // keeps that alpha.
                setEnabled(enableClick);
                buttonDrawable.setColorFilter(foregroundPrimary, PorterDuff.Mode.SRC_ATOP);
                setTextColor(foregroundSecondary);
                break;
            case TRANSPARENT:
                setEnabled(enableClick);
                // PorterDuff CLEAR erases the drawable's pixels whatever color is given, which
                // leaves no visible background.
                buttonDrawable.setColorFilter(transparentColor, PorterDuff.Mode.CLEAR);
                setTextColor(foregroundSecondary);
                break;
        }
        this.setBackgroundDrawable(buttonDrawable);
    }

    public enum DisplayMode {
        PRIMARY,
        INACTIVE_PRIMARY,
        SECONDARY,
        TRANSPARENT
    }

}
