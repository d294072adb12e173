/*
 * Shows a one-line banner for the signed-in user's verification or account state, with a colored
 * background, an optional icon and a click action. On attach the view registers on the EventBus,
 * binds its views and strings, renders the current user and creates an InvoicePayment whose
 * callback opens payment authorization; login and logout events render again, and detach
 * unregisters. update maps the first matching account state to text, icon, color and action, and
 * keeps two SharedPreferences flags so each approved banner stays until the user closes it. The
 * actions navigate within the panel's navigation host: video verification after a permission
 * request, the QUICK_ACCESS web page, or the payment authorization page with a bearer header.
 */
package app.view;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentOnAttachListener;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.ActivityAccessor;
import app.R;
import app.fragment.BasePanelFragmentDirections;
import app.fragment.WebFragment;
import app.global.CurrentUserViewModel;
import app.global.UserDataProvider;
import app.handler.PaymentHandler;
import app.handler.PermissionHandler;
import app.model.UserAccount;
import app.model.VideoVerificationModel;
import app.permissions.Permission;
import app.pushnotification.PushNotificationWrapper;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.payment.InvoicePayment;
import com.sysarel.lib_logger.WunderLogger;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class UserVerificationBannerView extends Hilt_UserVerificationBannerView {
    /**
     * Set once the user closes the approved banner for video or custom verification, so it is not
     * shown again; the other states of the same kind reset them to false.
     */
    private static final String PREFERENCE_KEY_VERIFICATION_VIDEO_APPROVED = "video.approved";
    private static final String PREFERENCE_KEY_VERIFICATION_CUSTOM_APPROVED = "custom.approved";

    /**
     * State names matched against the user account with hasState; the custom states follow the
     * same four stages.
     */
    public static final String VERIFICATION_APPROVED = "video_verification_approved";

    public static final String VERIFICATION_NOT_ENROLLED = "video_verification_not_enrolled";

    public static final String VERIFICATION_PENDING = "video_verification_pending";

    public static final String VERIFICATION_REJECTED = "video_verification_rejected";
    private static final String EMAIL_UNVERIFIED = "email_unverified";
    private static final String REGISTRATION_INCOMPLETE = "registration_incomplete";
    private static final String PAYMENT_METHOD_DECLINED = "payment_method_declined";
    private static final String CUSTOM_VERIFICATION_APPROVED = "custom_verification_approved";
    private static final String CUSTOM_VERIFICATION_NOT_ENROLLED = "custom_verification_not_enrolled";
    private static final String CUSTOM_VERIFICATION_PENDING = "custom_verification_pending";
    private static final String CUSTOM_VERIFICATION_REJECTED = "custom_verification_rejected";

    @Inject
    protected ActivityAccessor activityAccessor;

    @Inject
    protected CustomerConfiguration remoteConfig;

    @Inject
    protected EventBus bus;

    @Inject
    protected CurrentUserViewModel currentUserViewModel;

    @Inject
    protected UserDataProvider userDataProvider;

    @Inject
    protected SharedPreferences sharedPreferences;

    @Inject
    protected PushNotificationWrapper pushNotification;

    @Inject
    protected WunderLogger log;

    @BindView(R.id.verification_banner_image)
    protected ImageView image;

    @BindView(R.id.description)
    protected TextView description;

    @BindView(R.id.toolbar_background)
    protected View background;

    @BindString(R.string.user_verification_banner_state_not_enrolled)
    protected String unverifiedText;

    @BindString(R.string.user_verification_banner_state_pending)
    protected String pendingText;

    @BindString(R.string.user_verification_banner_state_verified)
    protected String verifiedText;

    @BindString(R.string.user_verification_banner_state_rejected)
    protected String rejectedText;

    @BindString(R.string.user_verification_banner_state_payment_authorization_pending)
    protected String paymentAuthorizationText;
    @BindString(R.string.user_verification_banner_state_email_unverified)
    protected String emailUnverifiedText;

    @BindString(R.string.user_verification_banner_registration_incomplete)
    protected String incompleteText;

    @BindString(R.string.user_verification_banner_payment_method_declined)
    protected String declinedPaymentMethodText;

    @BindString(R.string.user_verification_banner_device_not_supported)
    protected String notSupportedText;

    /**
     * Created on attach. The payment banner's action reads this field when clicked, not when the
     * banner is built, so the field is set by then even though the first update runs before it.
     */
    private InvoicePayment invoicePayment;

    /**
     * OPEN and CLOSE choose the icon beside the text; NONE hides it.
     */
    private enum ImageStyle {
        CLOSE,
        OPEN,
        NONE
    }

    /**
     * Each shorter constructor chains to the three-argument one with a null attribute set and
     * style 0.
     */
    public UserVerificationBannerView(Context context) {
        this(context, null);
    }

    public UserVerificationBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserVerificationBannerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // In the layout editor preview none of the setup below runs.
        if (isInEditMode()) return;

        // Registering here and unregistering in onDetachedFromWindow tie the subscription to
        // attachment, so a re-attached view registers again.
        bus.register(this);
        // Views and strings must be bound before update, which writes to them.
        ButterKnife.bind(this);

        update(userDataProvider.getCurrentUser());

        // The callback opens the payment authorization page.
        invoicePayment = PaymentHandler.INSTANCE.createPayment(activityAccessor.getCurrentActivity(),() -> {
            openPaymentAuthorization();
            // The callback has a Kotlin function type, so it has to return Unit explicitly.
            return Unit.INSTANCE;
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops event delivery to a view that is no longer attached.
        bus.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataChanged(UserDataProvider.UserLogInEvent event) {
        update(event.user());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogout(UserDataProvider.UserLogOutEvent event) {
        // A logout event carrying a null user hides the banner.
        update(event.user());
    }

    /**
     * Picks the first matching state in a fixed order, so an unverified email, for example, hides
     * every verification banner. An approved banner appears only while its flag is false; closing
     * it stores true and runs update again, which falls through to the next matching state or
     * hides the banner. Example: states {video_verification_approved} with the flag false show the
     * positive banner; a click stores true, and the second pass matches nothing and hides it.
     */
    private void update(@Nullable UserAccount user) {
        if (user == null) {
            hideBanner();
            return;
        }

        // One editor serves the whole call and is captured by the close actions, which use it
        // later.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        boolean isVerified = sharedPreferences.getBoolean(PREFERENCE_KEY_VERIFICATION_VIDEO_APPROVED, false);
        boolean isCustomVerificationApproved = sharedPreferences.getBoolean(PREFERENCE_KEY_VERIFICATION_CUSTOM_APPROVED, false);

        if (user.hasState(EMAIL_UNVERIFIED)) {
            showBanner(emailUnverifiedText, ImageStyle.NONE, R.color.user_verification_banner_negative, null);
        } else if (user.isPaymentAuthorizationRequired()) {
            // Payment authorization ranks above every verification state but below an unverified
            // email.
            showBanner(paymentAuthorizationText, ImageStyle.OPEN, R.color.user_verification_banner_negative, () -> PaymentHandler.INSTANCE.checkAuthorizationPayment(invoicePayment));
        } else if (user.hasState(REGISTRATION_INCOMPLETE)) {
            showBanner(incompleteText, ImageStyle.OPEN, R.color.user_verification_banner_negative, () -> openProfile());
        } else if (user.hasState(PAYMENT_METHOD_DECLINED)) {
            showBanner(declinedPaymentMethodText, ImageStyle.OPEN, R.color.user_verification_banner_negative, () -> openProfile());
        } else if (user.hasState(VERIFICATION_APPROVED) && !isVerified) {
            // Runs on every update while the approved banner is showing, not just once per
            // approval.
            pushNotification.addSegment(new Pair<>("verificationTimestamp", String.valueOf(Calendar.getInstance().getTimeInMillis())));
            showBanner(verifiedText, ImageStyle.CLOSE, R.color.user_verification_banner_positive, () -> {
                hideBanner();
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so the update call below already reads true.
                setPreference(editor, PREFERENCE_KEY_VERIFICATION_VIDEO_APPROVED, true);
                update(user);
            });
        } else if (user.hasState(VERIFICATION_NOT_ENROLLED)) {
            // Any non-approved video state resets the flag, so a later approval shows the positive
            // banner again.
            setPreference(editor, PREFERENCE_KEY_VERIFICATION_VIDEO_APPROVED, false);
            showBanner(unverifiedText, ImageStyle.OPEN, R.color.user_verification_banner_neutral, () -> openVideoVerification());
        } else if (user.hasState(VERIFICATION_PENDING)) {
            setPreference(editor, PREFERENCE_KEY_VERIFICATION_VIDEO_APPROVED, false);
            showBanner(pendingText, ImageStyle.NONE, R.color.user_verification_banner_neutral, null);
        } else if (user.hasState(VERIFICATION_REJECTED)) {
            setPreference(editor, PREFERENCE_KEY_VERIFICATION_VIDEO_APPROVED, false);
            showBanner(rejectedText, ImageStyle.OPEN, R.color.user_verification_banner_negative, () -> openVideoVerification());
        } else if (user.hasState(CUSTOM_VERIFICATION_APPROVED) && !isCustomVerificationApproved) {
            pushNotification.addSegment(new Pair<>("verificationTimestamp", String.valueOf(Calendar.getInstance().getTimeInMillis())));
            showBanner(verifiedText, ImageStyle.CLOSE, R.color.user_verification_banner_positive, () -> {
                hideBanner();
                setPreference(editor, PREFERENCE_KEY_VERIFICATION_CUSTOM_APPROVED, true);
                update(user);
            });
        } else if (user.hasState(CUSTOM_VERIFICATION_NOT_ENROLLED)) {
            setPreference(editor, PREFERENCE_KEY_VERIFICATION_CUSTOM_APPROVED, false);
            // Custom verification states lead to the QUICK_ACCESS web page through openProfile
            // instead of to video verification.
            showBanner(unverifiedText, ImageStyle.OPEN, R.color.user_verification_banner_neutral, () -> openProfile());
        } else if (user.hasState(CUSTOM_VERIFICATION_PENDING)) {
            setPreference(editor, PREFERENCE_KEY_VERIFICATION_CUSTOM_APPROVED, false);
            showBanner(pendingText, ImageStyle.NONE, R.color.user_verification_banner_neutral, null);
        } else if (user.hasState(CUSTOM_VERIFICATION_REJECTED)) {
            setPreference(editor, PREFERENCE_KEY_VERIFICATION_CUSTOM_APPROVED, false);
            showBanner(rejectedText, ImageStyle.OPEN, R.color.user_verification_banner_negative, () -> openProfile());
        } else {
            // Reached when no state matches, or when an approved state was already closed.
            hideBanner();
        }
    }

    private void showBanner(CharSequence text, ImageStyle style, @ColorRes int colorRes, @Nullable Runnable onClick) {
        UserVerificationBannerView.this.setVisibility(View.VISIBLE);
        description.setText(text);
        // Passing null clears the previous state's action, so a banner without an action does
        // nothing when clicked.
        UserVerificationBannerView.this.setOnClickListener((onClick != null) ? view -> onClick.run() : null);
        background.setBackgroundResource(colorRes);
        setImage(style);
    }

    private void setImage(ImageStyle style) {
        // Made visible first so that an earlier NONE style does not leave the icon hidden.
        image.setVisibility(View.VISIBLE);
        switch (style) {
            case OPEN:
                image.setImageResource(R.drawable.icon_detail_distance_driven_secondary);
                break;

            case CLOSE:
                image.setImageResource(R.drawable.icon_navigation_close_secondary);
                break;

            case NONE:
                image.setVisibility(View.GONE);
                break;
        }
    }

    private void hideBanner() {
        UserVerificationBannerView.this.setVisibility(View.GONE);
        // Also removes the action, so a hidden banner keeps no callback from its last state.
        UserVerificationBannerView.this.setOnClickListener(null);
    }

    private void setPreference(SharedPreferences.Editor editor, String key, boolean value) {
        editor.putBoolean(key, value);
        editor.apply();
    }

    private void openVideoVerification() {
        try {

            // Hidden before the permission request; a later update shows it again if the state
            // still matches.
            hideBanner();

            PermissionHandler.INSTANCE.requestDetailedPermissions(Permission.VideoVerification.INSTANCE,() -> {

                // Navigation needs a current activity; without one the callback does nothing.
                if (activityAccessor.getCurrentActivity() != null) {
                    NavController navController = Navigation.findNavController(activityAccessor.getCurrentActivity(), R.id.nav_host_fragment_panel);
                    navController.navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToFragmentVideoVerification(new VideoVerificationModel(0,new ArrayList<>())));
                }
                return Unit.INSTANCE;
            });

        } catch (ClassCastException e) {
            log.error(e.toString(), e);
        }
    }

    /**
     * Opens the web page for the QUICK_ACCESS destination in the panel's navigation host.
     */
    private void openProfile() {
        NavController navController = Navigation.findNavController(activityAccessor.getCurrentActivity(), R.id.nav_host_fragment_panel);
        navController.navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToWebFragment(null, WebFragment.Destination.QUICK_ACCESS,null,null));
    }

    private void openPaymentAuthorization() {
        Map<String, String> map = new HashMap<>();
        // Sends the current user's access token as a bearer token.
        map.put("Authorization", "Bearer " + userDataProvider.getCurrentUser().getAccessTokenV1());

        try {
            // Passes the header to the web page opened below, once it attaches to the panel's
            // fragment manager; any failure is only logged and navigation goes on.
            FragmentManager panelFragments = activityAccessor.getCurrentActivity().getSupportFragmentManager()
                    .findFragmentById(R.id.nav_host_fragment_panel).getChildFragmentManager();
            // The listener removes itself at the first WebFragment that attaches, so later web
            // pages do not get the token; adding it before navigate makes sure that attach is
            // seen.
            panelFragments.addFragmentOnAttachListener(new FragmentOnAttachListener() {
                @Override
                public void onAttachFragment(@NonNull FragmentManager fragmentManager, @NonNull Fragment fragment) {
                    if (fragment instanceof WebFragment) {
                        fragmentManager.removeFragmentOnAttachListener(this);
                        ((WebFragment) fragment).setHeader(map);
                    }
                }
            });
        } catch (Exception e) {
            log.error(e.toString(),e);
        }

        // Runs whether or not the listener could be registered.
        NavController navControllerAuth = Navigation.findNavController(activityAccessor.getCurrentActivity(), R.id.nav_host_fragment_panel);
        navControllerAuth.navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToWebFragment(null, WebFragment.Destination.PAYMENT_AUTHORIZATION,null,null));
    }
}
