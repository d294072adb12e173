/*
 * Builds the side menu panel: a header with greeting and credit, a list of menu entries picked
 * from login state and remote configuration flags, and a footer with version, branding and a share
 * button. The base class's create() inflates and binds the layout, then calls onCreate().
 * onCreate() wires the list adapter, fills the menu through setupMenu() and registers a layout
 * listener that sizes the list to the gap between header and footer. Each entry is a caption, an
 * optional icon and a click action. Most actions track the choice and then navigate the panel's
 * nav host, but only while its current destination is the base panel fragment. Logging out
 * rebuilds the menu in place.
 */
package app.panelview;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ActivityAccessor;
import app.R;
import app.extension.ActivityKt;
import app.fragment.BasePanelFragmentDirections;
import app.fragment.IntroFragment;
import app.fragment.WebFragment;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.injection.ApplicationModule;
import app.model.UserAccount;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;
import app.util.StringUtils;

import butterknife.BindView;

import com.sysarel.businesscomponents.extension.ContextKt;
import com.sysarel.customcomponents.extension.ViewKt;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Also listens to layout changes of its own root view, so the button list can be resized whenever
 * the header or footer moves.
 */
public class PanelControllerMainMenu extends PanelController implements View.OnLayoutChangeListener {


    /**
     * Application context from injection; it supplies strings and resources and is handed to the
     * list adapter.
     */
    @Inject
    protected Context context;
    @Inject
    protected TextProvider textProvider;
    @Inject
    protected CurrentUserViewModel currentUserViewModel;
    @Inject
    protected LocationDataProvider locationDataProvider;
    @Inject
    protected LogoutHandler logoutHandler;
    @Inject
    protected UserDataProvider userDataProvider;
    @Inject
    protected ActivityAccessor activityAccessor;

    @BindView(R.id.menu_header)
    protected View menuHeader;
    @BindView(R.id.greeting)
    protected TextView greeting;
    @BindView(R.id.credit)
    protected TextView credit;
    @BindView(R.id.button_list)
    protected RecyclerView buttonList;
    @BindView(R.id.menu_footer)
    protected View menuFooter;
    @BindView(R.id.label_app_version)
    protected TextView labelAppVersion;
    @BindView(R.id.label_powered_by)
    protected TextView labelPoweredBy;
    @BindView(R.id.logo_powered_by)
    protected ImageView logoPoweredBy;
    @BindView(R.id.button_share)
    protected View buttonShare;

    /**
     * Holds the current menu entries; created in onCreate() and refilled by setupButtonList() each
     * time the menu is rebuilt.
     */
    private ButtonListAdapter buttonListAdapter;

    /**
     * By this point the base constructor has already run its own injection call. This call uses
     * this subclass as the static type of this, so an injector method for this class can fill the
     * fields declared here.
     */
    public PanelControllerMainMenu() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    @Override
    public DisplayMode getDisplayMode() {
        // Side view: the menu occupies only the side region of the screen rather than the full
        // view.
        return DisplayMode.SIDE_VIEW;
    }

    @Override
    @LayoutRes
    protected int getLayoutRes() {
        return R.layout.panel_content_main_menu;
    }

    @Override
    protected void onCreate() {
        // The screen is reported to both tracking systems each time the panel is created.
        analytics.trackScreen("Menu");
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.MENU);

        // The adapter must exist before setupMenu(), because setupButtonList() clears it and adds
        // entries to it.
        buttonListAdapter = new ButtonListAdapter(context);
        buttonList.setAdapter(buttonListAdapter);
        buttonList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        // Not fixed size: the list's height is set from outside by onLayoutChange, and its entries
        // change when the menu is rebuilt.
        buttonList.setHasFixedSize(false);

        setupMenu();

        // A single resource flag controls both the branding logo and its label, so they are always
        // shown or hidden together.
        final boolean waterMarkEnabled = context.getResources().getBoolean(R.bool.config_menu_water_mark_enabled);
        ViewKt.showIf(logoPoweredBy, view -> waterMarkEnabled);
        ViewKt.showIf(labelPoweredBy, view -> waterMarkEnabled);
        labelPoweredBy.setText(context.getString(R.string.app_branding));
        // The footer shows the version name read from the context, next to the branding text.
        labelAppVersion.setText(ContextKt.getVersionName(context));
        
        // The secondary logo is tinted with the secondary foreground color using MULTIPLY. The
        // null check covers the helper returning no drawable, in which case the image view is
        // simply cleared.
        Drawable drawableWFLogo = com.sysarel.customcomponents.extension.ContextKt.getDrawableFromResources(context, R.drawable.image_logo_sysarel_secondary);
        if(drawableWFLogo != null)
           drawableWFLogo.setColorFilter(context.getResources().getColor(R.color.foreground_secondary), PorterDuff.Mode.MULTIPLY);
        logoPoweredBy.setImageDrawable(drawableWFLogo);

        // Configures the shared panel top bar for this menu: secondary style, a close button on
        // the left, nothing on the right, no logo.
        TopBarView topbar = getPanelTopbar();
        topbar.setBarStyle(TopBarView.BarStyle.SECONDARY);
        topbar.setButtonLeft(TopBarView.ButtonType.CLOSE);
        topbar.setButtonRight(TopBarView.ButtonType.NONE);
        topbar.setLogoEnabled(false);

        // Registered last, after all content is set, so the first layout pass can size the list
        // from the real header and footer positions.
        getRootView().addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom,
                               int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // The listener stays attached to the root view, so it can still fire after destroy() has
        // unbound the views; returning here keeps it away from the bound fields.
        if (!isUiBound()) {
            return;
        }

        final ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) buttonList.getLayoutParams();

        // The list is placed between the header and footer. For example, with the header bottom at
        // 200 and the footer top at 1400, the list gets topMargin 200 and height 1200.
        int padding = menuHeader.getBottom();
        int buttonListHeight = menuFooter.getTop();

        // Only a change is applied: setting the same values requests another layout, which calls
        // this listener again, endlessly.
        if (layoutParams.topMargin == padding && layoutParams.height == buttonListHeight - padding) {
            return;
        }

        layoutParams.topMargin = padding;
        layoutParams.height = buttonListHeight - padding;

        buttonList.setLayoutParams(layoutParams);
    }

    /**
     * Logged-in entry: tracks "Profile" and opens the web page for the quick access destination.
     */
    private ButtonModel getButtonProfile() {
        return new ButtonModel(context.getString(R.string.main_menu_button_profile),
                               () -> {
                                   analytics.trackMenuOptionsChosen("Profile");
                                   trackingManager.trackUiMenuEntrySelected("Profile");
                                   navigateToWeb(WebFragment.Destination.QUICK_ACCESS);
                               });
    }

    @NonNull
    private ButtonModel getButtonReservationHistory() {
        // Posts a panel close event before navigating to the reservation history screen, and both
        // happen only while the base panel fragment is current and an activity exists.
        return new ButtonModel(context.getString(R.string.main_menu_button_reservation_history),
                               () -> {
                                   analytics.trackMenuOptionsChosen("My Reservations");
                                   trackingManager.trackUiMenuEntrySelected("My Reservations");

                                   final AppCompatActivity activity = activityAccessor.getCurrentActivity();
                                   if (isBaseFragment() && activity != null) {
                                       new PanelFragment.EventClose().post();
                                       NavController navController = Navigation.findNavController(activityAccessor.getCurrentActivity(), R.id.nav_host_fragment_panel);
                                       navController.navigate(R.id.action_basePanelFragment_to_reservationHistoryFragment);
                                   }
                               }
        );
    }

    /**
     * FAQ, imprint and info entries share one pattern: track the named option, then open a fixed
     * web destination through navigateToWeb().
     */
    private ButtonModel getButtonFaq() {
        return new ButtonModel(context.getString(R.string.main_menu_button_faq),
                               () -> {
                                   analytics.trackMenuOptionsChosen("FAQ");
                                   trackingManager.trackUiMenuEntrySelected("FAQ");
                                   navigateToWeb(WebFragment.Destination.HELP);
                               });
    }

    private ButtonModel getButtonImprint() {
        return new ButtonModel(context.getString(R.string.main_menu_button_imprint),
                               () -> {
                                   analytics.trackMenuOptionsChosen("Imprint");
                                   trackingManager.trackUiMenuEntrySelected("Imprint");
                                   navigateToWeb(WebFragment.Destination.IMPRINT);
                               });
    }

    private ButtonModel getButtonInfo() {
        return new ButtonModel(context.getString(R.string.main_menu_button_info),
                               () -> {
                                   analytics.trackMenuOptionsChosen("Info");
                                   trackingManager.trackUiMenuEntrySelected("Info");
                                   navigateToWeb(WebFragment.Destination.INFO);
                               });
    }

    @NonNull
    private ButtonModel getButtonRegister() {
        // Only the register and login entries carry an icon; the other entries use the
        // caption-only constructor.
        return new ButtonModel(context.getString(R.string.main_menu_button_register),
                               R.drawable.icon_user_add_secondary,
                               () -> {
                                   analytics.trackMenuOptionsChosen("Register");
                                   trackingManager.trackUiMenuEntrySelected("Register");

                                   final AppCompatActivity activity = activityAccessor.getCurrentActivity();
                                   if (activity != null) {
                                       // The shortRegistration flag picks the flow. When true, the
                                       // native personal-data registration screen is opened; when
                                       // false, the registration web page is opened. Without a
                                       // current activity the click only tracks.
                                       if (remoteConfig.getRemoteConfig().getApp().getShortRegistration()) {
                                           ActivityKt.navigate(
                                               activityAccessor.getCurrentActivity(),
                                               R.id.nav_host_fragment_panel,
                                               R.id.action_basePanelFragment_to_registrationPersonalDataFragment);
                                       } else {
                                           navigateToWeb(WebFragment.Destination.REGISTRATION);
                                       }
                                   }
                               });
    }

    /**
     * Opens the web fragment for the given destination, passing null for the three other
     * arguments. Nothing happens unless the base panel fragment is the current destination.
     */
    private void navigateToWeb(WebFragment.Destination destination) {
        if (isBaseFragment()) {
            final AppCompatActivity activity = activityAccessor.getCurrentActivity();
            // Throws NullPointerException when there is no current activity; isBaseFragment() has
            // the same requirement.
            Objects.requireNonNull(activity);
            NavController navCtrl = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
            NavDirections action =
                    BasePanelFragmentDirections.Companion.actionBasePanelFragmentToWebFragment(
                            null,
                            destination,
                            null,
                            null
                    );
            navCtrl.navigate(action);
        }
    }

    private ButtonModel getButtonLogin() {
        // Logged-out entry: navigates to the login screen first, then posts a close event with
        // true as its argument.
        return new ButtonModel(context.getString(R.string.main_menu_button_login),
                               R.drawable.icon_user_secondary,
                               () -> {
                                   analytics.trackMenuOptionsChosen("Login");
                                   trackingManager.trackUiMenuEntrySelected("Login");

                                   final AppCompatActivity activity = activityAccessor.getCurrentActivity();
                                   if (isBaseFragment() && activity != null) {
                                       NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                                       navController.navigate(R.id.action_basePanelFragment_to_loginFragment);
                                       new PanelFragment.EventClose(true).post();
                                   }
                               });
    }


    private ButtonModel getButtonLogout() {
        return new ButtonModel(
                context.getString(R.string.main_menu_button_logout),
                () -> {
                    // Only the click checks whether an activity exists. The actual logout work is
                    // wrapped in a function so it can be handed to the logout handler.
                    final boolean activityExists = activityAccessor.getCurrentActivity() != null;

                    // Unlike the other entries, tracking happens inside this function together
                    // with the logout. It logs the user out, refreshes the territories and then
                    // rebuilds the menu, so the logged-out entries replace the logged-in ones.
                    final Function0<Unit> executeLogout = () -> {
                        analytics.trackMenuOptionsChosen("Logout");
                        trackingManager.trackUiMenuEntrySelected("Logout");
                        analytics.trackUserLogged(false);
                        trackingManager.trackLogout();
                        userDataProvider.logOut();
                        locationDataProvider.updateTerritories();
                        setupMenu();

                        return Unit.INSTANCE;
                    };

                    // With a current activity, the activity and the logout function go to
                    // logoutHandler; with none, the logout runs immediately.
                    if (activityExists) {
                        logoutHandler.logout(activityAccessor.getCurrentActivity(), executeLogout
                        );
                    } else {
                        executeLogout.invoke();
                    }
                }
        );
    }

    @NonNull
    private ButtonModel getButtonTutorial() {
        // Opens the intro screen. The entry itself is only added when a tutorial is available and
        // the remote intro flag is set.
        return new ButtonModel(context.getString(R.string.main_menu_button_intro),
                               () -> {
                                   analytics.trackMenuOptionsChosen("Intro");
                                   trackingManager.trackUiMenuEntrySelected("Intro");

                                   final AppCompatActivity activity = activityAccessor.getCurrentActivity();
                                   if (isBaseFragment() && activity != null) {
                                       NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                                       navController.navigate(R.id.action_basePanelFragment_to_introFragment);
                                   }
                               }

        );
    }

    @NonNull
    private ButtonModel getButtonPrivacySettings() {
        return new ButtonModel(context.getString(R.string.main_menu_button_privacy),
                               () -> {
                                   analytics.trackMenuOptionsChosen("Privacy");
                                   trackingManager.trackUiMenuEntrySelected("Privacy");

                                   final AppCompatActivity activity = activityAccessor.getCurrentActivity();
                                   if (isBaseFragment() && activity != null) {
                                       NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                                       navController.navigate(R.id.action_basePanelFragment_to_privacySettingsFragment);
                                   }
                               });
    }

    @NonNull
    private ButtonModel getButtonPaymentProfile(String emailAddress) {
        // The e-mail address is captured when the menu is built and passed as the navigation
        // argument to the payment profile overview.
        return new ButtonModel(context.getString(R.string.main_menu_button_payment_profiles),
                               () -> {
                                   analytics.trackMenuOptionsChosen("Payment Profiles");
                                   trackingManager.trackUiMenuEntrySelected("Payment Profiles");

                                   final AppCompatActivity activity = activityAccessor.getCurrentActivity();
                                   if (isBaseFragment() && activity != null) {
                                       NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                                       navController.navigate(
                                            BasePanelFragmentDirections.Companion.actionBasePanelFragmentToPaymentProfileOverviewFragment(
                                                    emailAddress
                                            ));
                                   }
                               });
    }

    @NonNull
    private ButtonModel getButtonSubscriptions() {
        // Tracked as "Membership" while the caption comes from the subscriptions string; it opens
        // the subscription overview.
        return new ButtonModel(context.getString(R.string.main_menu_button_subscriptions),
                () -> {
                    analytics.trackMenuOptionsChosen("Membership");
                    trackingManager.trackUiMenuEntrySelected("Membership");
                    final AppCompatActivity activity = activityAccessor.getCurrentActivity();
                    if (isBaseFragment() && activity != null) {
                        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                        navController.navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToSubscriptionOverview());
                    }
                });
    }

    @NonNull
    private ButtonModel getButtonAdditional1() {
        // The three additional entries each track their own label and open their own custom web
        // destination; each is enabled by its own remote menu flag.
        return new ButtonModel(context.getString(R.string.main_menu_button_additional_item_1),
                               () -> {
                                   analytics.trackMenuOptionsChosen("Additional Item 1");
                                   trackingManager.trackUiMenuEntrySelected("Additional Item 1");

                                   navigateToWeb(WebFragment.Destination.CUSTOM_ADDITIONAL_1);
                               });
    }

    @NonNull
    private ButtonModel getButtonAdditional2() {
        return new ButtonModel(context.getString(R.string.main_menu_button_additional_item_2),
                               () -> {
                                   analytics.trackMenuOptionsChosen("Additional Item 2");
                                   trackingManager.trackUiMenuEntrySelected("Additional Item 2");

                                   navigateToWeb(WebFragment.Destination.CUSTOM_ADDITIONAL_2);
                               });
    }

    @NonNull
    private ButtonModel getButtonAdditional3() {
        return new ButtonModel(context.getString(R.string.main_menu_button_additional_item_3),
                               () -> {
                                   analytics.trackMenuOptionsChosen("Additional Item 3");
                                   trackingManager.trackUiMenuEntrySelected("Additional Item 3");

                                   navigateToWeb(WebFragment.Destination.CUSTOM_ADDITIONAL_3);
                               });
    }

    @NonNull
    private ButtonModel getButtonDebug() {
        // The debug entry does no tracking and navigates straight to the debug menu when the base
        // panel fragment is current.
        return new ButtonModel(context.getString(R.string.main_menu_button_debug),
                               () -> {
                                   if (isBaseFragment()) {
                                       final AppCompatActivity activity = activityAccessor.getCurrentActivity();
                                       Objects.requireNonNull(activity);
                                       final NavController navController =
                                           Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                                       navController.navigate(R.id.action_basePanelFragment_to_debugMenuFragment);
                                   }
                               });
    }

    /**
     * Rebuilds every part of the menu that depends on the user. It runs in onCreate() and again
     * after logout.
     */
    private void setupMenu() {
        setupButtonList();
        setupGreeting();
        setupShareButton();
    }

    private void setupButtonList() {
        // Clearing first means repeated rebuilds replace the entries rather than appending
        // duplicates.
        buttonListAdapter.clear();

        // The user is read once, so every condition below sees the same login state.
        final UserAccount currentUser = currentUserViewModel.getCurrentUser();

        // Order of entries: login and register when logged out, or profile when logged in; then
        // payment profiles, subscriptions and reservation history for logged-in users; then
        // tutorial, FAQ, info, imprint, privacy and additional items as their flags allow; then
        // debug; and logout last when logged in.
        if (currentUser == null) {
            buttonListAdapter.add(getButtonLogin());
            buttonListAdapter.add(getButtonRegister());
        } else {
            buttonListAdapter.add(getButtonProfile());
        }

        if (currentUser != null &&
            remoteConfig.getRemoteConfig().getApp().getNativePayment()) {
            // Needs a logged-in user and the nativePayment flag; the user's e-mail address is read
            // here and fixed into the entry.
            buttonListAdapter.add(getButtonPaymentProfile(currentUser.getPerson().getEmailAddress()));
        }

        if (currentUser != null && remoteConfig.getRemoteConfig().getApp().getSubscriptionPlans()) {
            buttonListAdapter.add(getButtonSubscriptions());
        }

        if (currentUser != null) {
            buttonListAdapter.add(getButtonReservationHistory());
        }

        // Both the local tutorial availability and the remote intro flag must be true.
        if (IntroFragment.isTutorialAvailable(context) && remoteConfig.getRemoteConfig().getApp().getIntro()) {
            buttonListAdapter.add(getButtonTutorial());
        }

        if (remoteConfig.getRemoteConfig().getMenu().getFaq()) {
            buttonListAdapter.add(getButtonFaq());
        }
        if (remoteConfig.getRemoteConfig().getMenu().getInfo()) {
            buttonListAdapter.add(getButtonInfo());
        }
        if (remoteConfig.getRemoteConfig().getMenu().getImprint()) {
            buttonListAdapter.add(getButtonImprint());
        }

        if (remoteConfig.getRemoteConfig().getMenu().getPrivacy()) {
            buttonListAdapter.add(getButtonPrivacySettings());
        }
        if (remoteConfig.getRemoteConfig().getMenu().getAdditionalItem1()) {
            buttonListAdapter.add(getButtonAdditional1());
        }
        if (remoteConfig.getRemoteConfig().getMenu().getAdditionalItem2()) {
            buttonListAdapter.add(getButtonAdditional2());
        }
        if (remoteConfig.getRemoteConfig().getMenu().getAdditionalItem3()) {
            buttonListAdapter.add(getButtonAdditional3());
        }

        // Added in every state, with no condition.
        buttonListAdapter.add(getButtonDebug());

        if (currentUser != null) {
            buttonListAdapter.add(getButtonLogout());
        }
    }

    /**
     * Logged in: the greeting is filled with the user and the credit line is shown with the user's
     * credit. Logged out: the greeting is blanked and the credit line is removed from layout with
     * GONE.
     */
    private void setupGreeting() {
        final UserAccount currentUser = currentUserViewModel.getCurrentUser();

        if (currentUser != null) {
            greeting.setText(textProvider.get(R.string.main_menu_greeting)
                                    .setUser(currentUser)
                                    .toString());
            credit.setVisibility(View.VISIBLE);
            credit.setText(textProvider.get(R.string.main_menu_credits)
                                   .setCredit(currentUser)
                                   .toString());
        } else {
            greeting.setText("");
            credit.setVisibility(View.GONE);
        }
    }

    private void setupShareButton() {
        final UserAccount currentUser = currentUserViewModel.getCurrentUser();
        // All three must hold: the share flag is on, a user is logged in, and the user has a
        // non-empty referral code. A logged-in user with an empty code therefore sees no share
        // button.
        boolean shareShown = remoteConfig.getRemoteConfig().getMenu().getShare()
                && currentUser != null
                && !StringUtils.isNullOrEmpty(currentUser.getReferralCode());

        buttonShare.setVisibility(shareShown ? View.VISIBLE : View.GONE);

        // When hidden, no listener is set; a listener from an earlier rebuild stays attached, but
        // the button is GONE.
        if (!shareShown) {
           return;
        }

        // The user captured here is the one read when the menu was built, and its referral code is
        // read again when the button is clicked.
        buttonShare.setOnClickListener((v -> {
            try {
                analytics.trackShareThisApp();
                trackingManager.trackUiShareWithFriends();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");

                // The sharing message is built from a string resource with the referral code
                // inserted through the text provider, and sent as plain text through the system
                // chooser.
                final String sendText = textProvider
                        .get(R.string.sharing_message)
                        .setShareRef(textProvider,
                                     currentUser.getReferralCode())
                        .toString();
                sendIntent.putExtra(Intent.EXTRA_TEXT, sendText);

                // A NullPointerException anywhere in this block, for example when no activity is
                // current, is logged and not passed on.
                activityAccessor.getCurrentActivity().startActivity(Intent.createChooser(sendIntent, "Share"));
            } catch (NullPointerException e) {
                log.error(e);
            }
        }));
    }

    /**
     * True only when the panel nav host's current destination is the base panel fragment. The
     * navigation actions used by the entries all start from that fragment, and this check stops
     * them from firing elsewhere. It throws NullPointerException when there is no current
     * activity.
     */
    private boolean isBaseFragment() {
        final AppCompatActivity activity = activityAccessor.getCurrentActivity();
        Objects.requireNonNull(activity);
        NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
        return navController.getCurrentDestination().getId() == R.id.basePanelFragment;
    }

    /**
     * Immutable description of one menu entry, read by the adapter when it binds a row.
     */
    private static class ButtonModel {
        @DrawableRes
        private final int icon;
        private final String caption;
        private final Runnable onClick;


        /**
         * Caption-only entries store icon 0, and that value is passed to the item view's setIcon.
         */
        private ButtonModel(String caption, Runnable onClick) {
            this.caption = caption;
            this.onClick = onClick;
            this.icon = 0;
        }

        private ButtonModel(String caption, @DrawableRes int icon, Runnable onClick) {
            this.icon = icon;
            this.caption = caption;
            this.onClick = onClick;
        }
    }

    /**
     * Raw adapter over a mutable list of entries; the controller refills it through clear() and
     * add().
     */
    private static class ButtonListAdapter extends RecyclerView.Adapter {

        private final Context context;
        private final List<ButtonModel> buttonList = new ArrayList<>();

        private ButtonListAdapter(Context context) {
            this.context = context;
        }

        /**
         * notifyDataSetChanged() makes the list redraw every row after emptying.
         */
        private void clear() {
            buttonList.clear();
            notifyDataSetChanged();
        }

        private void add(ButtonModel buttonModel) {
            buttonList.add(buttonModel);
            // Notifies the position of the newly appended entry, which is size minus one; the
            // first add gives position 0.
            notifyItemChanged(buttonList.size() - 1);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // A single view type: each row is a fresh menu item view, full width and as tall as
            // its content.
            PanelControllerMainMenuItem view = PanelControllerMainMenuItem.createView(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                                                               RecyclerView.LayoutParams.WRAP_CONTENT));
            return new ButtonHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final ButtonModel buttonModel = buttonList.get(position);
            final PanelControllerMainMenuItem view = (PanelControllerMainMenuItem) holder.itemView;

            // Icon, caption and click action come straight from the model at this position, so a
            // recycled row shows whatever entry it is bound to next.
            view.setIcon(buttonModel.icon);
            view.setCaption(buttonModel.caption);
            view.setOnClick(buttonModel.onClick);

            // The caption's content description is the menu item string followed by the row
            // position. For the third row, position 2, the string ends in "2", so positions follow
            // the order in which entries were added.
            view.getCaption().setContentDescription(context.getResources().getString(R.string.sideMenuMainMenuItem)
                                                            + position);
        }

        @Override
        public int getItemCount() {
            // The row count is the number of entries added since the last clear().
            return buttonList.size();
        }

        /**
         * Adds nothing; the row view is reached through itemView in onBindViewHolder.
         */
        private static class ButtonHolder extends RecyclerView.ViewHolder {
            private ButtonHolder(@NonNull View itemView) {
                super(itemView);
            }
        }
    }
}
