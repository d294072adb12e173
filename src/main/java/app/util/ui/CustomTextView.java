package app.util.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.R;

/**
 * Text view that applies a font from the assets, chosen by a numeric code
 * given in the layout attributes.
 */
@Deprecated
public class CustomTextView extends AppCompatTextView {
    public static final String FONT_LIGHT = "inter_regular.ttf";
    public static final String FONT_BOLD = "inter_bold.ttf";
    public static final String FONT_BLACK = "inter_black.ttf";
    public static final String FONT_SEMIBOLD = "inter_semibold.ttf";

    public CustomTextView(Context context) {
        this(context, null);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.CustomTextView, defStyle, 0);
        // Reads customFont as a string, then parses it as an integer, so a non-numeric value
        // throws NumberFormatException during inflation.
        String fontCode = typedArray.getString(R.styleable.CustomTextView_customFont);
        if (fontCode != null) {
            int customFont = Integer.parseInt(fontCode);
            String font = getFont(customFont);
            setFont(context, font);
        }


        typedArray.recycle();
    }

    public void setFont(Context context, String customFont) {
        if (customFont != null) {
            Typeface tf = Typeface.createFromAsset(context.getAssets(), customFont);
            setTypeface(tf);
        }
    }

    /**
     * Maps codes 1 to 4 to asset file names; any other code yields null, which setFont ignores and
     * the default typeface stays.
     */
    private String getFont(int customFont) {
        String ret = null;
        if (customFont == 1) ret = FONT_LIGHT;
        else if (customFont == 2) ret = FONT_BOLD;
        else if (customFont == 3) ret = FONT_BLACK;
        else if (customFont == 4) ret = FONT_SEMIBOLD;
        return ret;
    }
}
