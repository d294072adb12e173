/*
 * Keeps the bar's state (style, left and right button types, logo flag, tap flag) in fields and
 * pushes it onto the inflated views through applyBarStyle, applyButtons and applyLogo. Each of
 * these does nothing until onFinishInflate has made the binding and applied all three. BarButton
 * turns a ButtonType into icon, caption, colour and description, and on a tap it posts events or
 * calls the bar's closePanels; BarLogo tints its images. Between attach and detach the bar can be
 * reached through the injected TopbarAccessor, where a newer bar can take the place of an older
 * one.
 */
package app.topbar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ActivityAccessor;
import app.MainActivity;
import app.R;
import app.databinding.TopbarViewBinding;
import app.features.CallFeature;
import app.global.CurrentUserViewModel;
import app.handler.SupportPromptHandler;
import app.handler.TopbarBackgroundHandler;
import app.panelview.PanelControllerMainMenu;
import app.panelview.PanelFragment;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import java.lang.ref.WeakReference;
import java.util.EnumMap;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * The bar on top of the screen: a left and a right button, the logo in the middle and a
 * background that follows the bar style. There are two of them, the main one above the map
 * (layout id topbar_main) and the one of the side panel (topbar_panel); each registers itself at
 * the {@link TopbarAccessor} under its {@link TopbarAccessor.Place} while it is attached, so the
 * screens can style the bar without holding a reference to it.
 */
public class TopBarView extends Hilt_TopBarView {

    /**
     * PRIMARY is the map's bar (background as the remote config wants it), SECONDARY a solid bar
     * for panels, PLAIN a bar without background over the screen's own content.
     */
    public enum BarStyle {
        PRIMARY,
        SECONDARY,
        PLAIN
    }

    /**
     * What a bar button shows and does; NONE hides the button.
     */
    public enum ButtonType {
        NONE,
        OPEN_MENU,
        CALL_SERVICE,
        BACK,
        CLOSE
    }

    /**
     * Set by the Hilt base class during construction, before onFinishInflate uses them.
     */
    @Inject
    protected EventBus bus;
    @Inject
    protected Context context;
    @Inject
    protected TopbarAccessor topbarAccessor;
    @Inject
    protected ActivityAccessor activityAccessor;
    @Inject
    protected CurrentUserViewModel currentUserViewModel;
    @Inject
    protected TopbarBackgroundHandler topbarBackgroundHandler;

    /**
     * Null until onFinishInflate; setters called earlier only store their value, which is applied
     * then.
     */
    private TopbarViewBinding binding;
    /**
     * Defaults are the map style, both buttons hidden, the logo shown and taps on.
     */
    private BarStyle barStyle = BarStyle.PRIMARY;
    private ButtonType buttonLeft = ButtonType.NONE;
    private ButtonType buttonRight = ButtonType.NONE;
    private boolean logoEnabled = true;
    private boolean buttonsClickable = true;
    /**
     * The place this bar was registered under, kept so that detach removes that entry even if the
     * id changed in the meantime; null while detached.
     */
    private TopbarAccessor.Place registeredPlace;

    public TopBarView(Context context) {
        super(context);
    }

    public TopBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TopBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds to this view itself, so the children must already be inflated, which is the case
        // in onFinishInflate.
        binding = TopbarViewBinding.bind(this);
        // The buttons get the bar's icon and caption views; bind also applies each button's
        // current type.
        binding.toolbarButtonLeft.bind(binding.toolbarBarButtonImageLeft, binding.toolbarBarButtonTextLeft);
        binding.toolbarButtonRight.bind(binding.toolbarBarButtonImageRight, binding.toolbarBarButtonTextRight);
        // Applying all stored state here makes setters called before inflation take effect.
        applyBarStyle();
        applyButtons();
        applyLogo();
    }

    /**
     * The id of an included layout is set on its root after inflation, so the place is read when
     * the bar is attached, not when it is inflated.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering replaces any bar already held for the same place.
        registeredPlace = getPlace();
        topbarAccessor.setTopbar(registeredPlace, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null when the bar was never attached, so a detach without an attach removes nothing.
        if (registeredPlace != null) {
            topbarAccessor.removeTopbar(registeredPlace, this);
            registeredPlace = null;
        }
    }

    /**
     * The panel's bar is the one laid out as topbar_panel; every other bar is the main one.
     */
    public TopbarAccessor.Place getPlace() {
        // Any other id, including no id at all, counts as MAIN.
        return getId() == R.id.topbar_panel ? TopbarAccessor.Place.PANEL : TopbarAccessor.Place.MAIN;
    }

    public BarStyle getBarStyle() {
        return barStyle;
    }

    public void setBarStyle(BarStyle barStyle) {
        this.barStyle = barStyle;
        // Setting a style also shows a bar that a screen had hidden.
        show();
        applyBarStyle();
    }

    public ButtonType getButtonLeft() {
        return buttonLeft;
    }

    public void setButtonLeft(ButtonType buttonLeft) {
        this.buttonLeft = buttonLeft;
        applyButtons();
    }

    public ButtonType getButtonRight() {
        return buttonRight;
    }

    public void setButtonRight(ButtonType buttonRight) {
        this.buttonRight = buttonRight;
        applyButtons();
    }

    public boolean isLogoEnabled() {
        return logoEnabled;
    }

    public void setLogoEnabled(boolean logoEnabled) {
        this.logoEnabled = logoEnabled;
        applyLogo();
    }

    /**
     * Lets the bar's buttons take taps or not (e.g. while a screen is busy); hidden buttons stay
     * without taps.
     */
    public void setTopbarButtonsClickable(boolean clickable) {
        this.buttonsClickable = clickable;
        applyButtons();
    }

    public boolean isTopbarButtonsClickable() {
        return buttonsClickable;
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    private void applyBarStyle() {
        if (binding == null) {
            return;
        }

        // Each style sets only the background view; PLAIN removes it so that the content below
        // shows through.
        switch (barStyle) {
            case PRIMARY:
                // The drawable is fetched from the background handler each time the style is
                // applied.
                binding.toolbarBackground.setBackground(topbarBackgroundHandler.getTopbarBackground());
                break;
            case SECONDARY:
                binding.toolbarBackground.setBackground(new ColorDrawable(ContextCompat.getColor(getContext(), R.color.background_secondary)));
                break;
            case PLAIN:
                binding.toolbarBackground.setBackground(null);
                break;
        }

        // One tint colour per style serves the buttons and the logo alike: SECONDARY gives
        // foreground_secondary to both buttons and to every image of the logo.
        @ColorRes int tint = getTintColor(barStyle);
        binding.toolbarButtonLeft.setTint(tint);
        binding.toolbarButtonRight.setTint(tint);
        // A logo image inside a BarLogo is tinted by the BarLogo, which tints all its images; a
        // bare image is tinted here.
        if (binding.toolbarBarLogoImage.getParent() instanceof BarLogo) {
            ((BarLogo) binding.toolbarBarLogoImage.getParent()).setBarStyle(barStyle);
        } else {
            ImageViewCompat.setImageTintList(binding.toolbarBarLogoImage, ColorStateList.valueOf(ContextCompat.getColor(getContext(), tint)));
        }
    }

    @ColorRes
    static int getTintColor(BarStyle style) {
        switch (style) {
            case SECONDARY:
                return R.color.foreground_secondary;
            case PLAIN:
                return R.color.foreground_primary;
            case PRIMARY:
            // PRIMARY shares the default branch, so any style without its own case would also get
            // the primary colour.
            default:
                return R.color.primary;
        }
    }

    private void applyButtons() {
        if (binding == null) {
            return;
        }
        binding.toolbarButtonLeft.setType(buttonLeft);
        binding.toolbarButtonRight.setType(buttonRight);
        // Both buttons share one tap flag; each button combines it with its own visibility.
        binding.toolbarButtonLeft.setTapsEnabled(buttonsClickable);
        binding.toolbarButtonRight.setTapsEnabled(buttonsClickable);
    }

    private void applyLogo() {
        if (binding == null) {
            return;
        }
        // GONE rather than INVISIBLE, so a hidden logo takes no space in the layout.
        binding.toolbarBarLogoImage.setVisibility(logoEnabled ? VISIBLE : GONE);
    }

    /**
     * Closes every panel screen of the panel navigation and puts the main bar back into its map
     * style, as a panel's own close does.
     */
    void closePanels() {
        // With no current activity the panel screens are left as they are, but the bar is still
        // restyled.
        AppCompatActivity activity = activityAccessor.getCurrentActivity();
        if (activity != null) {
            NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
            // Pops every screen above basePanelFragment and keeps that one, since the pop is not
            // inclusive; if that destination is not on the back stack, nothing is popped.
            navController.popBackStack(R.id.basePanelFragment, false);
        }
        MainActivity.setupTopBar(this, false);
    }

    /**
     * Hands out the two bars of the current screen by their place. A bar is held weakly, so a
     * bar of a finished activity is not kept alive; null means no bar is attached there.
     */
    public static class TopbarAccessor {

        public enum Place {
            MAIN,
            PANEL
        }

        /**
         * An EnumMap keyed by place, so each place holds at most one bar.
         */
        private final Map<Place, WeakReference<TopBarView>> topbars = new EnumMap<>(Place.class);

        @Nullable
        public TopBarView getTopbar(Place place) {
            WeakReference<TopBarView> reference = topbars.get(place);
            // Null both for a place that was never set and for a bar that has been garbage
            // collected.
            return reference != null ? reference.get() : null;
        }

        void setTopbar(Place place, TopBarView topbar) {
            topbars.put(place, new WeakReference<>(topbar));
        }

        /**
         * Only the bar registered at that place is removed; a newer bar that took the place stays.
         */
        void removeTopbar(Place place, TopBarView topbar) {
            // Compared by identity. Bar A sits at MAIN, then a new bar B attaches and replaces it,
            // then A detaches: the lookup gives B, not A, so B stays registered.
            if (getTopbar(place) == topbar) {
                topbars.remove(place);
            }
        }
    }

    /**
     * One of the two buttons of the bar. Its icon and caption views are the bar's, handed over by
     * {@link #bind}; the button type decides what they show and what a tap does.
     */
    public static class BarButton extends Hilt_TopBarView_BarButton {

        /**
         * The remote config value of support.topBarButtonAction that calls the hotline directly
         * instead of offering the support actions.
         */
        private static final String ACTION_HOTLINE = SupportPromptHandler.SupportAction.HOTLINE.getCode();

        @Inject
        protected ActivityAccessor activityAccessor;
        @Inject
        protected CustomerConfiguration remoteConfig;
        @Inject
        protected WunderLogger log;

        /**
         * Null until bind; apply leaves them alone while they are null.
         */
        private ImageView icon;
        private TextView caption;
        private ButtonType type = ButtonType.NONE;
        private boolean tapsEnabled = true;
        /**
         * Holds a colour resource id, not a colour; it stays the primary tint until the bar
         * applies its style.
         */
        @ColorRes
        private int tint = R.color.primary;

        public BarButton(Context context) {
            super(context);
        }

        public BarButton(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BarButton(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Called from the bar's onFinishInflate with the bar's own icon and caption views.
         */
        void bind(ImageView icon, TextView caption) {
            this.icon = icon;
            this.caption = caption;
            // setOnClickListener makes the view clickable, so apply must run after it to set
            // clickability back from the type and the tap flag.
            setOnClickListener(v -> onClick());
            apply();
        }

        public ButtonType getType() {
            return type;
        }

        void setType(ButtonType type) {
            this.type = type;
            apply();
        }

        void setTapsEnabled(boolean tapsEnabled) {
            this.tapsEnabled = tapsEnabled;
            apply();
        }

        void setTint(@ColorRes int tint) {
            this.tint = tint;
            apply();
        }

        private void apply() {
            final boolean visible = type != ButtonType.NONE;
            setVisibility(visible ? VISIBLE : GONE);
            // A button is clickable only when it shows something and taps are enabled; onClick
            // checks this again.
            setClickable(visible && tapsEnabled);

            @DrawableRes int iconRes = getIcon(type);
            @StringRes int captionRes = getCaption(type);
            // The tint is a colour resource and is resolved here once for both the icon and the
            // caption.
            final int color = ContextCompat.getColor(getContext(), tint);

            if (icon != null) {
                // An icon resource of 0 means the type has no icon; the image is then cleared and
                // hidden.
                icon.setVisibility(visible && iconRes != 0 ? VISIBLE : GONE);
                if (iconRes != 0) {
                    icon.setImageResource(iconRes);
                } else {
                    icon.setImageDrawable(null);
                }
                // The tint is set even when the image is cleared, so a later icon shows in the
                // current colour.
                ImageViewCompat.setImageTintList(icon, ColorStateList.valueOf(color));
            }

            if (caption != null) {
                caption.setVisibility(visible && captionRes != 0 ? VISIBLE : GONE);
                caption.setText(captionRes != 0 ? getContext().getString(captionRes) : "");
                caption.setTextColor(color);
            }

            // Hidden buttons get no description, so getDescription is never asked for NONE.
            setContentDescription(visible ? getContext().getString(getDescription(type)) : null);
        }

        @DrawableRes
        static int getIcon(ButtonType type) {
            switch (type) {
                case OPEN_MENU:
                    return R.drawable.icon_navigation_menu;
                case CALL_SERVICE:
                    return R.drawable.icon_action_call_service;
                case BACK:
                    return R.drawable.icon_navigation_back;
                case CLOSE:
                    return R.drawable.icon_navigation_close;
                case NONE:
                default:
                    // 0 is the no-resource value that apply checks for.
                    return 0;
            }
        }

        /**
         * Only the service button has a caption next to its icon.
         */
        @StringRes
        static int getCaption(ButtonType type) {
            return type == ButtonType.CALL_SERVICE ? R.string.topbar_button_call_service : 0;
        }

        @StringRes
        private static int getDescription(ButtonType type) {
            switch (type) {
                case OPEN_MENU:
                    return R.string.topbar_button_menu_description;
                case CALL_SERVICE:
                    return R.string.topbar_button_call_service_description;
                case BACK:
                    return R.string.topbar_button_back_description;
                case CLOSE:
                // CLOSE shares the default branch; NONE would land here too, but apply never asks
                // for the description of a hidden button.
                default:
                    return R.string.topbar_button_close_description;
            }
        }

        @Nullable
        private TopBarView getTopbar() {
            ViewParent parent = getParent();
            // Walks up the ancestors, since the button need not be a direct child of the bar; the
            // result is null when it sits in no bar.
            while (parent != null && !(parent instanceof TopBarView)) {
                parent = parent.getParent();
            }
            return (TopBarView) parent;
        }

        /**
         * The main bar's back goes through the activity's back handling; on the panel's bar back
         * and close both close the panel. Close on the main bar closes all panel screens.
         */
        void onClick() {
            // A programmatic performClick reaches the listener even when the view is not
            // clickable, so the flag is checked here as well.
            if (!isClickable()) {
                return;
            }

            TopBarView topbar = getTopbar();
            // A button outside any bar counts as part of the main bar for BACK, and for CLOSE it
            // then logs instead of acting.
            boolean isPanel = topbar != null && topbar.getPlace() == TopbarAccessor.Place.PANEL;

            switch (type) {
                case OPEN_MENU:
                    // Opening the menu is only an event post; the button holds no reference to the
                    // panel.
                    new PanelFragment.EventOpen(PanelControllerMainMenu.class).post();
                    break;
                case CALL_SERVICE:
                    // The constant is the receiver, so a missing action value compares as false
                    // and the support prompt is shown.
                    if (ACTION_HOTLINE.equals(remoteConfig.getRemoteConfig().getSupport().getTopBarButtonAction())) {
                        new CallFeature().callServiceHotline();
                    } else {
                        new SupportPromptHandler().show();
                    }
                    break;
                case BACK:
                    if (isPanel) {
                        new PanelFragment.EventClose().post();
                    } else {
                        new MainActivity.EventNavigateBack().post();
                    }
                    break;
                case CLOSE:
                    if (isPanel) {
                        new PanelFragment.EventClose().post();
                    } else if (topbar != null) {
                        topbar.closePanels();
                    } else {
                        log.error("Unable to close; the button is not part of a top bar!");
                    }
                    break;
                case NONE:
                default:
                    break;
            }
        }
    }

    /**
     * The logo in the middle of the bar: its images are drawn in the bar style's colour.
     */
    public static class BarLogo extends Hilt_TopBarView_BarLogo {

        /**
         * Used only to report a logo without images.
         */
        @Inject
        protected WunderLogger log;

        public BarLogo(Context context) {
            super(context);
        }

        public BarLogo(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public BarLogo(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }

        /**
         * Only direct ImageView children are tinted, all with the colour getTintColor gives for
         * the style; a logo without any such child is logged.
         */
        void setBarStyle(BarStyle style) {
            ColorStateList tint = ColorStateList.valueOf(ContextCompat.getColor(getContext(), getTintColor(style)));
            boolean hasImage = false;
            for (int i = 0; i < getChildCount(); i++) {
                if (getChildAt(i) instanceof ImageView) {
                    ImageViewCompat.setImageTintList((ImageView) getChildAt(i), tint);
                    hasImage = true;
                }
            }
            if (!hasImage) {
                log.error("Unable to tint the top bar logo; it has no image!");
            }
        }
    }
}
