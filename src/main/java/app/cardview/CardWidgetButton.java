/*
 * Implements a card button whose colors follow a display mode and whose caption and icon
 * visibility follow a content mode. After inflation, onFinishInflate binds the child views and
 * applies the current display mode. setEnabled reapplies that mode, so the enabled state and the
 * mode together decide the colors. setIcon and setCaption switch the content mode as needed before
 * setting their content, and onLayout keeps the caption as wide as the space left beside the icon.
 */
package app.cardview;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import app.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.customcomponents.extension.IntKt;
import com.sysarel.lib_logger.WunderLogger;

import javax.inject.Inject;

public class CardWidgetButton
        extends Hilt_CardWidgetButton
        implements CardWidget {

    /**
     * Chooses the background tint, plus a fixed caption color for ADVERSARY and CAUTION;
     * PRIMARY_BOLD also switches the caption font.
     */
    public enum DisplayMode {
        PRIMARY,
        PRIMARY_BOLD,
        SECONDARY,
        ADVERSARY,
        EXTRA,
        CAUTION,
    }

    /**
     * Controls which of the caption, the icon and the left centering inset are visible; only
     * ICON_ONLY shows the inset.
     */
    public enum ContentMode {
        CAPTION_AND_ICON,
        CAPTION_ONLY,
        ICON_ONLY
    }

    @Inject
    protected WunderLogger log;

    private DisplayMode displayMode = DisplayMode.PRIMARY;
    private ContentMode contentMode = ContentMode.CAPTION_ONLY;

    private Unbinder unbinder;
    @BindView(R.id.icon_container)
    protected
    View iconContainer;
    @BindView(R.id.icon_centering_inset_left)
    protected View iconInset;
    @BindView(R.id.icon)
    protected ImageView icon;
    @BindView(R.id.toolbar_background)
    protected View background;
    @BindView(R.id.caption)
    protected TextView caption;

    public CardWidgetButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public CardWidgetButton(Context context) {
        this(context, null);
    }

    public static CardWidgetButton createView(Context context) {
        return (CardWidgetButton) LayoutInflater.from(context)
                .inflate(R.layout.card_widget_button, null);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Views are bound before the first setDisplayMode call because that call touches the
        // caption and background views.
        unbinder = ButterKnife.bind(this);
        setDisplayMode(displayMode);
    }

    @Override
    public void onAttachedToCard() {

    }

    @Override
    public void onDetachedFromCard() {

    }

    @Override
    protected void onLayout(boolean isNewSize, int left, int top, int right, int bottom) {
        super.onLayout(isNewSize, left, top, right, bottom);

        // Skips the work until the views are bound, and while the caption is hidden, since there
        // is no caption width to manage then.
        if(unbinder == null || caption.getVisibility() != VISIBLE) {
            return;
        }

        final ViewGroup.LayoutParams layoutParams = caption.getLayoutParams();

        // The caption width is the button width minus the icon's right edge when the icon shows;
        // for example, a 300 px button with the icon ending at 48 px gives the caption 252 px.
        final int contentWidthSpace = (right - left) - ((iconContainer.getVisibility() == VISIBLE) ?
                icon.getRight() :
                0);
        // Resetting only on a change matters: setLayoutParams requests a new layout, which calls
        // onLayout again, so setting it every time would keep triggering layouts.
        if (layoutParams.width != contentWidthSpace) {
            layoutParams.width = contentWidthSpace;

            caption.setLayoutParams(layoutParams);
        }
    }

    /**
     * A drawable id of 0 hides the icon by switching to CAPTION_ONLY. A real id turns CAPTION_ONLY
     * into CAPTION_AND_ICON and leaves ICON_ONLY alone. The views must already be bound, which
     * createView ensures.
     */
    public void setIcon(@DrawableRes int drawableId) {
        if (0 == drawableId) {
            setContentMode(ContentMode.CAPTION_ONLY);
        } else if (contentMode == ContentMode.CAPTION_ONLY) {
            setContentMode(ContentMode.CAPTION_AND_ICON);
        }

        icon.setBackgroundResource(drawableId);
    }

    /**
     * Leaving ICON_ONLY makes the caption visible next to the icon; the other modes already show
     * it.
     */
    public void setCaption(@StringRes int stringId) {
        if (contentMode == ContentMode.ICON_ONLY) {
            setContentMode(ContentMode.CAPTION_AND_ICON);
        }

        caption.setText(getContext().getText(stringId));
    }

    public void setCaption(String caption) {
        if (contentMode == ContentMode.ICON_ONLY) {
            setContentMode(ContentMode.CAPTION_AND_ICON);
        }

        this.caption.setText(caption);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);

        // Reapplies the display mode, so the inactive colors replace the mode's colors or give way
        // to them.
        setDisplayMode(displayMode);
    }

    public void setDisplayMode(DisplayMode displayMode) {
        this.displayMode = displayMode;

        // When the button is disabled the mode is still stored, so re-enabling restores its
        // colors.
        if (!this.isEnabled()) {
            setButtonColor(R.color.card_button_background_inactive);
            setCaptionColor(R.color.card_button_caption_inactive);
        } else {
            switch (displayMode) {
                // PRIMARY_BOLD falls through into PRIMARY: it sets the bold font and then takes
                // the primary background.
                case PRIMARY_BOLD:
                    setFont("inter_bold.ttf");
                case PRIMARY:
                    setButtonColor(R.color.card_button_background_primary);
                    break;
                case SECONDARY:
                    setButtonColor(R.color.card_button_background_secondary);
                    break;
                case ADVERSARY:
                    setButtonColor(R.color.card_button_background_adversary);
                    // The caption color is set after setButtonColor because that call picks a
                    // caption color by lightness, and this value must override it.
                    setCaptionColor(R.color.card_button_caption_adversary);
                    break;
                case EXTRA:
                    setButtonColor(R.color.extra);
                    break;
                case CAUTION:
                    setButtonColor(R.color.card_button_background_caution);
                    setCaptionColor(R.color.card_button_caption_caution);
                    break;
                default:
            }
        }
    }

    @SuppressWarnings("WeakerAccess") // User may call this method.
    public void setContentMode(ContentMode contentMode) {
        this.contentMode = contentMode;

        switch (contentMode) {
            case CAPTION_AND_ICON:
                caption.setVisibility(VISIBLE);
                iconContainer.setVisibility(VISIBLE);
                iconInset.setVisibility(GONE);
                break;
            case CAPTION_ONLY:
                caption.setVisibility(VISIBLE);
                iconContainer.setVisibility(GONE);
                iconInset.setVisibility(GONE);
                break;
            case ICON_ONLY:
                caption.setVisibility(GONE);
                iconContainer.setVisibility(VISIBLE);
                iconInset.setVisibility(VISIBLE);
                break;
            default:
        }
    }

    private void setFont(String fontAssetPath) {
        caption.setTypeface(Typeface.createFromAsset(getContext().getAssets(), fontAssetPath));
    }

    private void setButtonColor(@ColorRes int colorRes) {
        // If the background view has no drawable, the method logs and returns, leaving both the
        // tint and the caption color as they were.
        final Drawable background = this.background.getBackground();
        if (background == null) {
            log.error("Can't set button background color; Background drawable is null!");
            return;
        }

        int color = ContextCompat.getColor(getContext(), colorRes);
        // SRC_ATOP tints only where the drawable already draws, so its shape is kept.
        background.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

        // Picks the caption color from the tint's lightness so the text stays readable against it.
        if (IntKt.isLightColor(color)) {
            setCaptionColor(R.color.foreground_primary);
        } else {
            setCaptionColor(R.color.foreground_secondary);
        }
    }

    private void setCaptionColor(final @ColorRes int color) {
        final int processedColor = ContextCompat.getColor(getContext(), color);
        caption.setTextColor(processedColor);
    }
}
