/*
 * Runs the sign-up form where a user enters an email, a password, an optional promotion code and
 * accepts the terms, then registers and confirms the account. Each field's listener validates
 * while typing (this sets the valid flag only) and again when editing ends (this also shows icons
 * and errors). Every check ends in validateForm, which enables submit only when all three fields
 * are valid and the terms box is checked. A promotion code is sent for checking 1500 ms after
 * typing stops, and a linked location in the response replaces the default location. Submitting
 * sets global basic-auth credentials, resolves the payment gateway, registers, then opens an email
 * two-factor dialog. While submitSubscription is non-null, form validation and promotion requests
 * are suspended.
 */
package app.fragment.registration;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.fragment.NavHostFragment;

import app.R;
import app.api.ApiAdapter;
import app.controller.PaymentController;
import app.controller.RegistrationController;
import app.fragment.WebFragment;
import app.global.CardPaymentRegistrationProvider;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.CheckpointHandler;
import app.handler.TermsOfServiceHandler;
import app.model.Person;
import app.model.UserAccount;
import app.pushnotification.PushNotificationWrapper;
import app.topbar.TopBarView;
import app.topbar.TopBarView.BarStyle;
import app.tracking.TraceableScreen;
import app.util.Util;
import app.ux.widgets.WidgetInputField;
import app.ux.widgets.WidgetInputField.AppearancePreset;
import app.ux.widgets.WidgetInputField.IconPreset;
import app.ux.widgets.WidgetInputField.InputTypePreset;
import app.ux.widgets.WidgetInputField.KeyboardActionPreset;
import app.ux.widgets.WidgetInputField.Listener;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.sysarel.businesscomponents.registration.PromotionDetailsView;
import com.sysarel.businesscomponents.twofactorauth.TwoFactorAuthEmailDialog;
import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.customcomponents.common.Validator;
import com.sysarel.customcomponents.extension.ActivityKt;
import com.sysarel.customcomponents.notificationbanner.FleetBanner;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.common.FleetError;
import com.sysarel.fleetapi.configuration.ApiConfiguration;
import com.sysarel.fleetapi.configuration.ApiConfiguration.ApiVersion;
import com.sysarel.fleetapi.configuration.Credential.AuthenticationType;
import com.sysarel.fleetapi.model.Auth;
import com.sysarel.fleetapi.model.Plan;
import com.sysarel.fleetapi.model.PromotionCode;
import com.sysarel.fleetapi.model.Template;
import com.sysarel.fleetapi.model.UserAuth;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import kotlin.Pair;
import kotlin.Unit;

/**
 * Personal data signup dialog.
 */
public class RegistrationPersonalDataFragment extends Hilt_RegistrationPersonalDataFragment {
    //region FIELDS

    /**
     * Minimum character length of password.
     */
    public static final int PASSWORD_MIN_LENGTH = 8;

    /**
     * Maximum character length of password.
     */
    private static final int PASSWORD_MAX_LENGTH = 32;

    /**
     * Delay of the promotion code validation.
     */
    private static final int PROMOTION_CODE_VALIDATION_DELAY = 1500;

    /**
     * Backend field name for the email.
     */
    private static final String BACKEND_FIELD_EMAIL = "email";

    /**
     * Backend field name for the password.
     */
    private static final String BACKEND_FIELD_PASSWORD = "password";

    /**
     * Backend field name for promotion code.
     */
    private static final String BACKEND_FIELD_PROMOTION_CODE = "promotionCode";

    /**
     * X offset passed to smoothScrollTo, so showing promotion details scrolls only vertically.
     */
    private static final int SCROLL_TO_LEFT = 0;

    /**
     * View data binder.
     */
    private Unbinder unbinder;

    /**
     * Timer for promotion code.
     */
    private Timer timer;

    /**
     * {@link FormData} object to save and restore form data, between fragment changes.
     */
    private final FormData formData = new FormData();

    /**
     * Model object for promotion code response.
     */
    private PromotionCode promotionCodeResponse = null;

    /**
     * Promotion code.
     */
    private String promotionCode;

    /**
     * Location data provider (component).
     */
    @Inject
    protected LocationDataProvider locationDataProvider;

    /**
     * FleetApi service (component).
     */
    @Inject
    protected FleetAPI fleetAPI;

    /**
     * Registration controller (component).
     */
    @Inject
    protected RegistrationController registrationController;

    /**
     * Payment controller (component).
     */
    @Inject
    protected PaymentController paymentController;

    /**
     * Text sources (component).
     */
    @Inject
    protected TextProvider textProvider;

    /**
     * Push notification service (service).
     */
    @Inject
    protected PushNotificationWrapper pushNotification;

    /**
     * API adapter to access fleetAPI.
     */
    @Inject
    protected ApiAdapter api;

    /**
     * User data provider (component).
     */
    @Inject
    protected UserDataProvider userDataProvider;

    /**
     * Terms of service handler (component).
     */
    @Inject
    protected TermsOfServiceHandler termsOfServiceHandler;

    /**
     * RxJava subscription to submit the registration request.
     */
    private Disposable submitSubscription;

    /**
     * RxJava subscriptions container.
     */
    private CompositeDisposable subscriptions;

    /**
     * Fragment UI layout root.
     */
    @BindView(R.id.registration_content_root)
    protected ConstraintLayout root;

    /**
     * Fragment UI scroll container.
     */
    @BindView(R.id.registration_scroll_view)
    protected ScrollView containerContent;

    /**
     * Input field to enter an Email address.
     */
    @BindView(R.id.input_email)
    protected WidgetInputField inputEmail;

    /**
     * Input field to enter a password.
     */
    @BindView(R.id.input_password)
    protected WidgetInputField inputPassword;

    /**
     * Input field to enter a promotion code.
     */
    @BindView(R.id.input_promotion_code)
    protected WidgetInputField inputPromotionCode;

    /**
     * Button to submit the form and proceed.
     */
    @BindView(R.id.button_submit)
    protected FleetButton buttonSubmit;

    /**
     * Button to login.
     */
    @BindView(R.id.button_login)
    protected TextView buttonLogin;

    /**
     * Checkbox to accept the terms and conditions.
     */
    @BindView(R.id.checkbox_terms_and_conditions)
    protected CheckBox checkBoxTermsAndConditions;

    /**
     * Label to accept the terms and conditions and privacy policy.
     */
    @BindView(R.id.checkbox_terms_and_conditions_text)
    protected TextView checkBoxTermsAndConditionsText;

    /**
     * Container for promotion code details / information.
     */
    @BindView(R.id.container_promotion_details)
    protected PromotionDetailsView containerPromotionDetails;

    /**
     * Progress indicator.
     */
    @BindView(R.id.loading_indicator)
    protected ProgressBar loadingIndicator;

    //endregion

    //region CONSTRUCTOR

    public RegistrationPersonalDataFragment() {
        // The layout resource id goes to the superclass constructor, and the @BindView fields
        // bound in onViewCreated refer to views in this layout.
        super(R.layout.fragment_registration_personal_data);
    }

    //endregion

    //region OVERRIDDEN METHODS

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The superclass must run first because the analytics and tracking objects used just below
        // are read right after it.
        super.onCreate(savedInstanceState);

        // Screen and registration-start tracking runs once per fragment instance, not once per
        // view, so returning from the terms page does not count a new start.
        analytics.trackScreen("Registration");
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.REGISTRATION_SIGN_UP);

        analytics.trackStartRegistration();
        trackingManager.trackStartRegistration();

        // Created here and disposed in onDestroy, so subscriptions live as long as the fragment
        // instance, which can be longer than its view.
        subscriptions = new CompositeDisposable();
        // Marks the user as registering; within this class the flag is cleared only in
        // showLoginPanel.
        userDataProvider.setInRegistrationProcess(true);
        // Without navigation arguments, promotionCode stays null and the promotion field starts
        // with no prefilled code.
        if (getArguments() != null) {
            promotionCode = RegistrationPersonalDataFragmentArgs.fromBundle(getArguments()).getPromotionCode();
        }
    }

    /**
     * Binding, setup and restore run in this order because setupUi and restoreData read the bound
     * fields and rely on the listeners that setupUi installs.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Required super call before binding views.
        super.onViewCreated(view, savedInstanceState);
        // Fills every @BindView field from the inflated view; without this, all later widget
        // access would dereference null.
        unbinder = ButterKnife.bind(this, view);

        // Null check guards the post call in case the details view was not bound.
        if (containerPromotionDetails != null) {
            // Posting defers closeView until the view is attached, so the details panel starts
            // collapsed.
            containerPromotionDetails.post(() -> containerPromotionDetails.closeView());
        }

        // Configures the shared top bar before the form widgets are set up.
        setupTopBar();
        // Padding is applied before the form is filled in.
        addPadding();
        // Installs the listeners and presets; must run before restoreData so that restored values
        // pass through the same validation.
        setupUi();
        // On first creation nothing is saved, so this returns at once; after a return from another
        // screen it puts the earlier entries back.
        formData.restoreData();
    }

    /**
     * Leaving the screen, for example to open the terms page, first captures the form.
     */
    @Override
    public void onPause() {
        // Standard lifecycle call before saving.
        super.onPause();
        // Captures the form before the view can be destroyed, so restoreData in the next
        // onViewCreated can refill it.
        formData.saveData();
        // Hides any open keyboard as the screen loses focus.
        Util.hideKeyboard(requireActivity(), root);
    }

    /**
     * Releases everything this fragment started: subscriptions, controller requests, the debounce
     * timer and the view binding.
     */
    @Override
    public void onDestroy() {
        // Superclass cleanup runs before this class's own.
        super.onDestroy();

        // unsubscribe and free RxJava subscriptions
        if (subscriptions != null) {
            // Disposing cancels an in-flight submit chain so its callbacks cannot touch widgets
            // afterwards.
            subscriptions.dispose();
            // Nulled after disposal so a second onDestroy call skips this block.
            subscriptions = null;
        }

        // Cancels requests that the registration controller started for submitRegistration.
        registrationController.disposeRequests();

        // A pending timer task would call requireActivity, which throws once the fragment is
        // detached, so it is cancelled here.
        if (timer != null) {
            // Cancelling drops any task still scheduled on this timer.
            timer.cancel();
            // Cleared so no later code cancels a finished timer.
            timer = null;
        }

        // unbind ButterKnife
        if (unbinder != null) {
            // Releases the ButterKnife view references.
            unbinder.unbind();
        }
    }

    //endregion

    //region PRIVATE METHODS

    /**
     * Setups the user interface.
     */
    private void setupUi() {
        // setup input field: email
        inputEmail.setAppearance(AppearancePreset.INACTIVE);
        // Email keyboard type for the address field.
        inputEmail.setInputType(InputTypePreset.EMAIL);
        // Caption and hint come from string resources.
        inputEmail.setCaption(getResources().getString(R.string.registration_personal_data_label_email));
        // Hint text shown while the field is empty.
        inputEmail.setHint(getResources().getString(R.string.registration_personal_data_hint_email));
        // Info text below the field; validation errors overwrite it.
        inputEmail.setInfo(getString(R.string.registration_personal_data_info_email));
        // While typing, only the valid flag and submit state follow the input; error styling waits
        // until editing ends, so the field does not flash red on every keystroke.
        inputEmail.setListener(new Listener() {
            // Each keystroke updates the valid flag without changing visuals.
            @Override
            public void onEditText(WidgetInputField inputField) {
                // Passing false keeps the icon and appearance unchanged while the user types.
                validateEmail(false);
            }

            // Focus clears any error look from the last check.
            @Override
            public void onBeginEditing(WidgetInputField inputField) {
                // Removes a leftover error icon when focus returns.
                inputField.setIcon(IconPreset.NONE);
                // Neutral styling while the field is being edited.
                inputField.setAppearance(AppearancePreset.NEUTRAL);
            }

            // Leaving the field triggers the visible check.
            @Override
            public void onEndEditing(WidgetInputField inputField) {
                // Passing true shows the error icon and invalid styling for a bad address.
                validateEmail(true);
            }

            // No action is needed after a text change for this field.
            @Override
            public void afterTextChanged(WidgetInputField inputField) {
            }
        });

        // setup input field: password
        inputPassword.setAppearance(AppearancePreset.INACTIVE);
        inputPassword.setInputType(InputTypePreset.HIDDEN_PASSWORD);
        inputPassword.setCaption(getResources().getString(R.string.registration_personal_data_label_password));
        inputPassword.setHint(getResources().getString(R.string.registration_personal_data_hint_password));
        inputPassword.setInfo(getString(R.string.registration_personal_data_info_password));
        // Mirrors the email listener, but on focus it also restores the reveal or hide toggle for
        // a non-empty password.
        inputPassword.setListener(new Listener() {
            // Keystrokes update the flag only.
            @Override
            public void onEditText(WidgetInputField inputField) {
                // Passing false updates the flag only; the visibility toggle is still refreshed
                // inside validatePassword.
                validatePassword(false);
            }

            // On focus the field turns neutral and the eye icon matches the current visibility.
            @Override
            public void onBeginEditing(WidgetInputField inputField) {
                // Neutral look while editing.
                inputField.setAppearance(AppearancePreset.NEUTRAL);

                // An empty password gets no visibility toggle, since there is nothing to reveal.
                if (TextUtils.isEmpty(inputField.getInput())) {
                    inputField.setIcon(IconPreset.NONE);
                } else {
                    // Hidden text offers REVEAL and visible text offers HIDE, so the icon always
                    // names the action it will perform.
                    if (inputField.getInputType() == InputTypePreset.HIDDEN_PASSWORD) {
                        // Hidden text, so the icon offers to reveal it.
                        inputField.setIcon(IconPreset.REVEAL, getPasswordRevealListener());
                    } else {
                        // Visible text, so the icon offers to hide it.
                        inputField.setIcon(IconPreset.HIDE, getPasswordHideListener());
                    }
                }
            }

            // Leaving the field shows length errors.
            @Override
            public void onEndEditing(WidgetInputField inputField) {
                // Passing true shows the length error if the password is out of range.
                validatePassword(true);
            }

            // No action is needed after a text change for this field.
            @Override
            public void afterTextChanged(WidgetInputField inputField) {
            }
        });

        // setup input field: promotion code
        inputPromotionCode.setInput(promotionCode);
        // Starts inactive, like the other fields.
        inputPromotionCode.setAppearance(AppearancePreset.INACTIVE);
        // Plain text keyboard for the code.
        inputPromotionCode.setInputType(InputTypePreset.TEXT);
        // Marks the field as optional; the code is still checked whenever it is non-empty.
        inputPromotionCode.setOptional(true);
        // Caption for the promotion code field.
        inputPromotionCode.setCaption(getString(R.string.registration_personal_data_label_promotion_code));
        // Hint text for the promotion code field.
        inputPromotionCode.setHint(getResources().getString(R.string.registration_personal_data_hint_promotion_code));
        // Default info text; validatePromotionCode and the focus handler restore this same string.
        inputPromotionCode.setInfo(getString(R.string.registration_personal_data_info_promotion_code));
        // The last field's keyboard shows a Done action.
        inputPromotionCode.setAction(KeyboardActionPreset.ACTION_DONE);
        // Done acts as submit only when the form is already valid; the event is consumed either
        // way, and other actions are passed on by returning false.
        inputPromotionCode.setActionListener((v, actionId, event) -> {
            // Only the Done action is handled here.
            if (actionId == KeyboardActionPreset.ACTION_DONE.value) {
                // A disabled submit button means the form is incomplete, so Done does nothing.
                if (buttonSubmit.isEnabled()) {
                    // Runs the same path as tapping submit.
                    buttonSubmit.performClick();
                }
                // Consumes the Done event even when nothing was submitted.
                return true;
            }
            // Other keyboard actions keep their default handling.
            return false;
        });

        // Edits mark a non-empty code invalid at once, and the server check is delayed by a timer
        // that later edits cancel, so only a pause in typing sends a request.
        inputPromotionCode.setListener(new Listener() {
            // Runs on every keystroke in the code field.
            @Override
            public void onEditText(WidgetInputField inputField) {
                // A non-empty code is flagged invalid here until a server response says otherwise,
                // which keeps submit disabled meanwhile.
                validatePromotionCode(false);
                // Drops the check scheduled by the previous change.
                if (timer != null) {
                    // Cancels only the timer this field currently holds.
                    timer.cancel();
                }
                // Clearing the code also unchecks the terms box, because the terms shown may
                // depend on the code's linked location.
                if (TextUtils.isEmpty(inputField.getInput())) {
                    // Forces the user to accept the terms again.
                    checkBoxTermsAndConditions.setChecked(false);
                }
            }

            // Focus restores the default info text, which an earlier error may have replaced.
            @Override
            public void onBeginEditing(WidgetInputField inputField) {
                // Puts back the default info text.
                inputField.setInfo(getString(R.string.registration_personal_data_info_promotion_code));
                // Removes the valid or error icon while editing.
                inputField.setIcon(IconPreset.NONE);
                // Neutral styling while editing.
                inputField.setAppearance(AppearancePreset.NEUTRAL);
            }

            // Leaving the field checks the code at once, without waiting for the timer.
            @Override
            public void onEndEditing(WidgetInputField inputField) {
                // Passing true sends the server request for a non-empty code.
                validatePromotionCode(true);
            }

            // Schedules the delayed server check after a text change.
            @Override
            public void afterTextChanged(WidgetInputField inputField) {
                // A new Timer is created for each change and replaces the field, so cancel calls
                // reach only the most recent one.
                timer = new Timer();
                // The task fires once, PROMOTION_CODE_VALIDATION_DELAY (1500) ms after scheduling.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        // Timer tasks run on a background thread, so the widget updates are moved
                        // to the UI thread.
                        requireActivity().runOnUiThread(() -> {
                            // Sends the validation request if the code is non-empty and no submit
                            // is running.
                            validatePromotionCode(true);
                        });
                    }
                }, PROMOTION_CODE_VALIDATION_DELAY);
            }
        });

        // A code received through navigation arguments is checked right away instead of waiting
        // for user input.
        if(!TextUtils.isEmpty(promotionCode)){
            // Immediate check for the prefilled code.
            validatePromotionCode(true);
        }

        // setup Terms and conditions checkbox
        checkBoxTermsAndConditionsText.setText(
                textProvider.get(R.string.registration_personal_data_label_accept_terms_and_privacy).toSpannableString());
        // Tapping the label opens the terms page instead of toggling the box.
        checkBoxTermsAndConditionsText.setOnClickListener((v) -> showTermsAndConditionsWebPage());
        // Every check or uncheck recomputes whether submit is allowed.
        checkBoxTermsAndConditions.setOnCheckedChangeListener((v, isChecked) -> validateForm());

        // setup submit button
        buttonSubmit.setEnabled(false);
        // Starts disabled; only validateForm enables it.
        buttonSubmit.setOnClickListener(v -> submit());

        // setup login button
        buttonLogin.setOnClickListener(v -> showLoginPanel());

        // setup clicking on empty parts of root to hide keyboard and clear focus
        root.setOnClickListener(v -> {
            // Tapping empty space removes focus from all three fields, which fires their
            // end-editing checks, and closes the keyboard.
            inputEmail.clearFocus();
            // Clears password focus.
            inputPassword.clearFocus();
            // Clears promotion code focus.
            inputPromotionCode.clearFocus();
            // Hides the keyboard after focus is gone.
            Util.hideKeyboard(requireActivity(), root);
        });
    }

    /**
     * Setup top bar.
     */
    private void setupTopBar() {
        // The main top bar may be absent, in which case styling is skipped.
        TopBarView topbar = getToolbarAccessor().getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
        // Styling is applied only when the bar exists.
        if (topbar != null) {
            // Plain bar style on this screen.
            topbar.setBarStyle(BarStyle.PLAIN);
            // Close button on the left.
            topbar.setButtonLeft(TopBarView.ButtonType.CLOSE);
            // No right button.
            topbar.setButtonRight(TopBarView.ButtonType.NONE);
            // Logo hidden.
            topbar.setLogoEnabled(false);
        }
    }

    /**
     * Submits the form and sends the request.
     * <p>
     * This method configures the API service with user-given credentials. Subsequent API calls
     * will use those credentials.
     */
    private void submit() {
        // if a request is already in progress or completed, return
        if (submitSubscription != null) {
            // A non-null subscription means a submit is still running, which blocks double taps;
            // it is cleared once the two-factor dialog opens or the request fails.
            return;
        }

        // Shows progress on the button while the chain runs.
        buttonSubmit.setLoading(true);

        // Reads the current field values.
        String email = inputEmail.getInput();
        // Password read in plain form for the credentials.
        String password = inputPassword.getInput();
        // Reads the current field value, not the field set from navigation arguments.
        String promotionCode = inputPromotionCode.getInput();

        // configure fleetAPI to use the new credentials for subsequent requests
        ApiConfiguration.INSTANCE.setAuthentication(ApiVersion.VERSION_3, AuthenticationType.BASIC,
                Util.encryptCredentials(email, password, requireActivity(), log));
        // If neither a linked promotion location nor a default location exists, registration is
        // not sent; a banner appears and submit is disabled.
        Integer locationId = getLocationId();
        // Registration runs only with a location id.
        if (locationId != null) {
            // The gateway lookup never fails the chain, so registration always follows it.
            submitSubscription = getConfiguredPaymentGateway()
                    .subscribe(success -> registrationController.submitRegistration(email, password, promotionCode, locationId, (customer) -> {
                                // Registration succeeded, so button progress stops before the
                                // dialog opens.
                                buttonSubmit.setLoading(false);

                                // The dialog receives the registered email for the second factor.
                                TwoFactorAuthEmailDialog dialog = new TwoFactorAuthEmailDialog(email);
                                // Cancelling the dialog leaves the user unauthenticated.
                                dialog.setCancelCallback(() -> {
                                    // Cancelling the dialog removes the globally set credentials,
                                    // so later API calls do not run as the unconfirmed user.
                                    ApiConfiguration.INSTANCE.clearAuthentication();
                                    // The callback returns null.
                                    return null;
                                });
                                // Shown in the parent fragment manager with success and error
                                // handlers.
                                dialog.show(
                                        getParentFragmentManager(),
                                        auth -> {
                                            // Gson serializes auth.getUser() and parses it back,
                                            // copying fields with matching JSON names into
                                            // UserAccount and Person.
                                            UserAccount userAccount = new Gson().fromJson(new Gson().toJson(auth.getUser()), UserAccount.class);
                                            // Same round trip, this time into a Person.
                                            Person person = new Gson().fromJson(new Gson().toJson(auth.getUser()), Person.class);
                                            // Attaches the person to the account.
                                            userAccount.setPerson(person);
                                            // Auth data from the confirmed session.
                                            Auth userAuth = auth.getAuth();
                                            // The confirmed session's token is stored on the
                                            // account.
                                            userAccount.setAccessTokenV4(userAuth.getToken());

                                            // Publishes the user and moves on to the next screen.
                                            onRegistrationStepSuccessful(userAccount);
                                            // Checkpoint handling starts only after the user is
                                            // fully confirmed.
                                            CheckpointHandler.INSTANCE.init(fleetAPI);
                                            // Kotlin callback return value.
                                            return Unit.INSTANCE;
                                        },
                                        e -> {
                                            // A failed confirmation keeps submit disabled until a
                                            // field change revalidates the form.
                                            buttonSubmit.setEnabled(false);
                                            // Shows field errors or a toast and clears the submit
                                            // lock.
                                            showErrorMessage(e);
                                            // Kotlin callback return value.
                                            return Unit.INSTANCE;
                                        }
                                );
                                // Releases the submit lock once the dialog is shown, so validation
                                // and a later submit work again.
                                if (submitSubscription != null) {
                                    // Disposes the finished chain.
                                    submitSubscription.dispose();
                                    // Nulling the field is what actually releases the lock.
                                    submitSubscription = null;
                                }
                                // Kotlin callback return value.
                                return Unit.INSTANCE;
                            }, fleetError -> {
                                // Registration failure; showErrorMessage also clears the lock.
                                showErrorMessage(fleetError);
                                // Kotlin callback return value.
                                return Unit.INSTANCE;
                            })
                    );
            // Keyboard closes while the request is pending.
            Util.hideKeyboard(requireActivity(), root);
            // Added to the container so onDestroy can cancel it.
            subscriptions.add(submitSubscription);
        } else {
            // No location is available, so a generic error banner is shown.
            ActivityKt.showNotificationBanner(requireActivity(), root, getString(R.string.alert_error_title), getString(R.string.default_error_message), FleetBanner.BannerType.Error.INSTANCE);
            // Closes the keyboard so the banner is visible.
            Util.hideKeyboard(requireActivity(), root);
            // Disabled until the form is revalidated.
            buttonSubmit.setEnabled(false);
        }
    }

    /**
     * Picks the location linked to the current promotion code, otherwise the default location,
     * otherwise null. For example, a non-empty code whose response links location 42 gives 42; an
     * empty code gives the default location's id.
     */
    private Integer getLocationId() {
        // An empty field ignores any earlier response, so clearing the code falls back to the
        // default location.
        Integer locationId = inputPromotionCode.getInput().isEmpty() || promotionCodeResponse == null || promotionCodeResponse.getLinkedLocation() == null ?
                null :
                promotionCodeResponse.getLinkedLocation().getLocationId();
        // Falls back to the default location when no linked location applies.
        if (locationId == null) {
            // Both locations missing gives null, which blocks submit and opens the terms page
            // without a template.
            locationId = locationDataProvider.getDefaultLocation() != null ?
                    locationDataProvider.getDefaultLocation().getLocationId() :
                    null;
        }
        // May be null.
        return locationId;
    }

    /**
     * Requests promotionCode validation.
     */
    private void requestPromotionCodeValidation() {
        // No code checks while a submit runs, so the code sent cannot change under it.
        if (submitSubscription != null) {
            return;
        }
        // Indicator shown here is hidden by both result handlers.
        enableLoading(true);
        // Sends the field's current text.
        String promotionCode = inputPromotionCode.getInput();
        // PromotionDetailsView performs the request and reports the parsed response or a
        // FleetError.
        containerPromotionDetails.processPromotionCode(promotionCode, (promotionCodeResponse) -> {
            // Success handler; the response may be null.
            onPromotionCodeValidationSuccessful(promotionCodeResponse);
            // Kotlin callback return value.
            return Unit.INSTANCE;
        }, (error) -> {
            // Failure handler with the FleetError.
            onPromotionCodeValidationFailed(error);
            // Kotlin callback return value.
            return Unit.INSTANCE;
        });
    }

    /**
     * Emits true whether or not a gateway is found; on success the gateway is stored in
     * CardPaymentRegistrationProvider, which later decides whether the card screen follows.
     */
    private Observable<Boolean> getConfiguredPaymentGateway() {
        // Looks up the gateway by this provider name.
        return paymentController.getPaymentGateway("Stripe")
                .map(paymentGateway -> {
                    // Stores the gateway globally; onRegistrationStepSuccessful reads it.
                    CardPaymentRegistrationProvider.setCardPaymentRegistration(paymentGateway);
                    // The value is fixed and not used by the caller.
                    return true;
                })
                .onErrorReturn(error -> true);
    }

    //region FORM VALIDATION

    /**
     * Validates the email address.
     *
     * @param updateGUI true if the GUI shall be updated based on validation result, false if not.
     */
    private void validateEmail(boolean updateGUI) {
        // Reads the current address.
        String email = inputEmail.getInput();
        // An empty address gets no error look, and the method returns before the validator runs.
        if (TextUtils.isEmpty(email)) {
            // No icon for an empty field.
            inputEmail.setIcon(IconPreset.NONE);
            // Neutral while focused, inactive otherwise.
            inputEmail.setAppearance(
                    inputEmail.hasFocus() ? AppearancePreset.NEUTRAL : AppearancePreset.INACTIVE);
            // The submit state is still recomputed for an empty field.
            validateForm();
            // Stops before the validator for an empty address.
            return;
        }

        // Validator.INSTANCE.isEmailValid decides the format.
        boolean valid = Validator.INSTANCE.isEmailValid(email);
        // The flag is set regardless of updateGUI, so submit follows each keystroke while visuals
        // wait for end of editing.
        inputEmail.setValid(valid);

        // Visual feedback only when asked.
        if (updateGUI) {
            // A valid address clears any error styling.
            if (valid) {
                // No icon for a valid address.
                inputEmail.setIcon(IconPreset.NONE);
                // Neutral while focused, inactive otherwise.
                inputEmail.setAppearance(inputEmail.hasFocus() ?
                        AppearancePreset.NEUTRAL : AppearancePreset.INACTIVE);
            } else {
                // Error icon for an invalid address.
                inputEmail.setIcon(IconPreset.ERROR);
                // Invalid styling for a bad address.
                inputEmail.setAppearance(AppearancePreset.INVALID);
            }
        }

        // Recomputes the submit state after every check.
        validateForm();
    }

    /**
     * Validates the password field.
     *
     * @param updateGUI true if the GUI shall be updated based on validation result, false if not.
     */
    private void validatePassword(boolean updateGUI) {
        // Reads the current password.
        String password = inputPassword.getInput();

        // An empty password gets no toggle and no length error.
        if (TextUtils.isEmpty(password)) {
            // No icon for an empty field.
            inputPassword.setIcon(IconPreset.NONE);
            // Neutral while focused, inactive otherwise.
            inputPassword.setAppearance(
                    inputPassword.hasFocus() ? AppearancePreset.NEUTRAL : AppearancePreset.INACTIVE);
            // The submit state is still recomputed.
            validateForm();
            // Stops before the length check.
            return;
        }

        // The visibility toggle is refreshed even when updateGUI is false, so it appears with the
        // first typed character.
        if (inputPassword.getInputType() == InputTypePreset.HIDDEN_PASSWORD) {
            // Hidden text, so the icon offers reveal.
            inputPassword.setIcon(IconPreset.REVEAL, getPasswordRevealListener());
        } else {
            // Visible text, so the icon offers hide.
            inputPassword.setIcon(IconPreset.HIDE, getPasswordHideListener());
        }

        // check password length
        boolean valid = true;
        // Set only when the length check fails.
        String errorMessage = null;
        // Valid lengths are 8 to 32 inclusive: 7 characters fail, 8 and 32 pass, 33 fails.
        if (password.length() < PASSWORD_MIN_LENGTH || password.length() > PASSWORD_MAX_LENGTH) {
            // Out-of-range length.
            valid = false;

            // A single message covers both too short and too long.
            errorMessage = getString(R.string.registration_personal_data_error_password_length);
        }

        // The flag updates regardless of updateGUI.
        inputPassword.setValid(valid);

        // Visual feedback only when asked.
        if (updateGUI) {
            // A valid password keeps its toggle.
            if (valid) {
                // show password visibility toggle
                if (inputPassword.getInputType() == InputTypePreset.HIDDEN_PASSWORD) {
                    // Restores the toggle that the ERROR icon replaced.
                    inputPassword.setIcon(IconPreset.REVEAL, getPasswordRevealListener());
                } else {
                    // Visible text, so the icon offers hide.
                    inputPassword.setIcon(IconPreset.HIDE, getPasswordHideListener());
                }

                // Neutral while focused, inactive otherwise.
                inputPassword.setAppearance(inputPassword.hasFocus() ? AppearancePreset.NEUTRAL : AppearancePreset.INACTIVE);
            } else {
                // The error icon replaces the toggle.
                inputPassword.setIcon(IconPreset.ERROR);
                // Invalid styling for a bad length.
                inputPassword.setAppearance(AppearancePreset.INVALID);

                // The length message replaces the info text below the field.
                inputPassword.setInfo(errorMessage);
            }
        }

        // Recomputes the submit state.
        validateForm();
    }

    /**
     * Validates the Promotion code field.
     *
     * @param updateGUI true if a validation request shall be sent for a non-empty promotion code, false if not.
     */
    private void validatePromotionCode(boolean updateGUI) {
        // A non-empty code counts as invalid until a server response confirms it; the request is
        // sent only when updateGUI is true.
        if (!TextUtils.isEmpty(inputPromotionCode.getInput()) && submitSubscription == null) {
            // Invalid until confirmed.
            inputPromotionCode.setValid(false);
            // Disables submit while the code is unconfirmed.
            validateForm();
            // Only visible checks send the request.
            if (updateGUI) {
                // Server check for the code.
                requestPromotionCodeValidation();
            }
            // The rest handles an empty field or a running submit.
            return;
        }

        // During a submit, the details panel stays open.
        if (submitSubscription == null) {
            // An empty code has no details to show.
            containerPromotionDetails.closeView();
        }

        // An empty field shows no icon.
        if (TextUtils.isEmpty(inputPromotionCode.getInput())) {
            // No icon for an empty code.
            inputPromotionCode.setIcon(IconPreset.NONE);
        } else if (submitSubscription != null) {
            // During a submit the code was already accepted, so it keeps the valid icon.
            inputPromotionCode.setIcon(IconPreset.VALID);
        }
        // Neutral while focused, inactive otherwise.
        inputPromotionCode.setAppearance(
                inputPromotionCode.hasFocus() ? AppearancePreset.NEUTRAL : AppearancePreset.INACTIVE);
        // Restores the default info text.
        inputPromotionCode.setInfo(getString(R.string.registration_personal_data_info_promotion_code));
        // Recomputes the submit state.
        validateForm();
    }

    /**
     * Validates the form as a whole.
     * <p>
     * Will enable/disable the button next/continue.
     */
    private void validateForm() {
        // During a submit, the button keeps its loading state and is not re-enabled by field
        // changes.
        if (submitSubscription == null) {
            // All four conditions must hold; the promotion flag is false for any non-empty code
            // that has not been confirmed.
            boolean valid = inputEmail.isValid()
                    && inputPassword.isValid()
                    && inputPromotionCode.isValid()
                    && checkBoxTermsAndConditions.isChecked();
            // The button follows the combined result.
            buttonSubmit.setEnabled(valid);
        }
    }

    /**
     * Scrolls the content down to the bottom of the password field so the promotion code details
     * come into view.
     */
    private void showPromotionCodeDetails() {
        // Posting waits for the details view to be laid out, then scrolls so the bottom edge of
        // the password field reaches the top of the viewport.
        containerPromotionDetails.post(() -> containerContent.smoothScrollTo(SCROLL_TO_LEFT, inputPassword.getBottom()));
    }

    /**
     * Listener for password visibility toggle.
     *
     * @return The listener.
     */
    private View.OnClickListener getPasswordHideListener() {
        // Hides the password and swaps the icon back to REVEAL; each listener builds the other on
        // click, so the toggle can repeat.
        return view -> {
            // Icon switches back to reveal.
            inputPassword.setIcon(IconPreset.REVEAL, getPasswordRevealListener());
            // Masks the password text.
            inputPassword.setInputType(InputTypePreset.HIDDEN_PASSWORD);
        };
    }

    /**
     * Listener for password visibility toggle.
     *
     * @return The listener.
     */
    private View.OnClickListener getPasswordRevealListener() {
        // Shows the password and swaps the icon to HIDE.
        return view -> {
            // Icon switches to hide.
            inputPassword.setIcon(IconPreset.HIDE, getPasswordHideListener());
            // Shows the password in plain text.
            inputPassword.setInputType(InputTypePreset.VISIBLE_PASSWORD);
        };
    }

    //endregion

    //region FRAGMENT NAVIGATION

    /**
     * Triggers the steps necessary for post-registration.
     *
     * @param user Object that represents the registered user.
     */
    private void onRegistrationStepSuccessful(UserAccount user) {
        // The login event is posted, then the user is stored as current.
        new UserDataProvider.UserLogInEvent(user).post();
        // Stores the confirmed user as the current user.
        userDataProvider.setCurrentUser(user);

        // Tracks the end of registration.
        analytics.trackEndRegistration();
        // Matching tracking manager event.
        trackingManager.trackEndRegistration();

        // Send registration time to pushNotification service
        pushNotification.addSegment(new Pair<>("registrationTimestamp", String.valueOf(Calendar.getInstance().getTimeInMillis())));

        // set state variable for controlling the request state to completed
        if (submitSubscription != null) {
            // Releases the submit lock before navigating.
            submitSubscription.dispose();
            // Cleared so a later submit is not blocked.
            submitSubscription = null;
        }

        // show next fragment
        if (CardPaymentRegistrationProvider.getCardPaymentRegistration() != null) {
            // A gateway stored during submit leads to card entry.
            showCardRegistrationPanel();
        } else {
            // Without a gateway, registration ends on the success screen.
            showRegistrationSuccessfulPanel();
        }
    }

    /**
     * Steps to execute after the promotion code validation request was finished (success or fail).
     */
    private void onPromotionCodeValidationRequestFinished() {
        // Shared end step for both outcomes: hides the indicator and recomputes the submit state.
        enableLoading(false);
        // Applies the new valid flag to the submit button.
        validateForm();
    }

    /**
     * Handles successful response for promotion code validation.
     *
     * @param promotionCode Response object holding promotion code.
     */
    private void onPromotionCodeValidationSuccessful(PromotionCode promotionCode) {
        // Stored even when null; getLocationId reads it for the linked location.
        this.promotionCodeResponse = promotionCode;
        // A null response changes only the stored value and the loading state.
        if (promotionCode != null) {
            // The server's verdict becomes the field flag.
            boolean valid = promotionCode.getValid();
            // Valid only if the server says so.
            inputPromotionCode.setValid(valid);
            // Any response unchecks the terms box, because the terms page depends on the location
            // that this code may link.
            checkBoxTermsAndConditions.setChecked(false);

            // A code the server accepts.
            if (valid) {
                // Plans attached to the accepted code.
                List<Plan> plans = promotionCode.getPlans();
                // Stays null when no plan exists.
                String planDescription = null;
                // Only the first plan is shown; an empty list gives null.
                Plan plan = plans.size() > 0 ? plans.get(0) : null;

                if (plan != null) {
                    // Description of the first plan.
                    planDescription = plan.getPlanDescription();
                }

                // Valid icon for an accepted code.
                inputPromotionCode.setIcon(IconPreset.VALID);
                // Neutral while focused, inactive otherwise.
                inputPromotionCode.setAppearance(
                        inputPromotionCode.hasFocus() ? AppearancePreset.NEUTRAL : AppearancePreset.INACTIVE);
                // The info text shows the first plan's description.
                inputPromotionCode.setInfo(planDescription);

                // A code accepted without any plan is still treated as an error.
                if (plan == null) {
                    // Nothing to show, so the details panel is closed.
                    containerPromotionDetails.closeView();
                    // Sets the flag back to false with an error message.
                    inputPromoCodeError(getString(R.string.registration_personal_data_error_promotion_code_invalid));
                } else {
                    // Scrolls to the details panel.
                    showPromotionCodeDetails();
                }
            } else {
                // A rejected code closes the details panel.
                containerPromotionDetails.closeView();
                // Shows the invalid code message.
                inputPromoCodeError(getString(R.string.registration_personal_data_error_promotion_code_invalid));
            }
        }

        // Runs on every path, including a null response.
        onPromotionCodeValidationRequestFinished();
    }

    /**
     * Marks the code invalid and shows the given message in place of the info text.
     */
    private void inputPromoCodeError(String message) {
        // Keeps submit disabled.
        inputPromotionCode.setValid(false);
        // Error icon.
        inputPromotionCode.setIcon(IconPreset.ERROR);
        // Invalid styling.
        inputPromotionCode.setAppearance(AppearancePreset.INVALID);
        // Message below the field.
        inputPromotionCode.setInfo(message);
    }

    /**
     * Handles failed promotion code validation requests.
     *
     * @param error The fleetAPI error that describes what went wrong.
     */
    private void onPromotionCodeValidationFailed(FleetError error) {
        // A failed check also unchecks the terms box.
        checkBoxTermsAndConditions.setChecked(false);
        // The server's message is shown as the field error.
        String errorMessage = error.getMessage();

        // Logs the failure message.
        log.error(errorMessage);

        // Shows the error on the field.
        inputPromoCodeError(errorMessage);

        // Hides the indicator.
        enableLoading(false);
        // Hides the indicator again and recomputes the submit state.
        onPromotionCodeValidationRequestFinished();
    }

    /**
     * Enables/disables the loading indicator.
     *
     * @param enabled true if the loading indicator shall be shown, false if it shall be hidden.
     */
    private void enableLoading(boolean enabled) {
        // GONE rather than INVISIBLE, so the indicator takes no space when hidden.
        loadingIndicator.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Opens the login panel.
     */
    private void showLoginPanel() {
        // Leaving for login ends the registration state.
        userDataProvider.setInRegistrationProcess(false);
        // Navigates to the login screen.
        NavHostFragment.findNavController(this).navigate(R.id.action_registrationPersonalDataFragment_to_loginFragment);
    }

    /**
     * Opens the card registration panel.
     */
    private void showCardRegistrationPanel() {
        // Navigates to card entry.
        NavHostFragment.findNavController(this).navigate(R.id.action_registrationPersonalDataFragment_to_registrationCardDataFragment);
    }

    /**
     * Opens the registration successful panel.
     */
    private void showRegistrationSuccessfulPanel() {
        // Navigates to the success screen.
        NavHostFragment.findNavController(this).navigate(R.id.action_registrationPersonalDataFragment_to_registrationSuccessfulFragment);
    }

    /**
     * Opens the terms and conditions of service web page.
     */
    private void showTermsAndConditionsWebPage() {
        // With a location, terms are loaded for that location; otherwise a generic terms page
        // opens.
        if (getLocationId() != null) {
            // Location id for the terms request.
            Integer locationId = getLocationId();
            // The template from the response is passed to the web page; a failure shows an error
            // banner.
            termsOfServiceHandler.getTermsOfServiceForLocation(
                    locationId,
                    tosDto -> {
                        // Opens the page with the location template.
                        openTosWithLocation(tosDto.getTemplate());
                        // Kotlin callback return value.
                        return Unit.INSTANCE;
                    },
                    error -> {
                        // Terms failed to load; generic error banner.
                        ActivityKt.showNotificationBanner(requireActivity(), root, getString(R.string.alert_error_title), getString(R.string.default_error_message), FleetBanner.BannerType.Error.INSTANCE);
                        // Kotlin callback return value.
                        return Unit.INSTANCE;
                    }
            );
        } else {
            // No location available.
            openTosWithNoLocation();
        }
    }

    /**
     * Opens the terms page with a null template.
     */
    private void openTosWithNoLocation() {
        // Navigates to the web page.
        NavHostFragment.findNavController(this).navigate(
                RegistrationPersonalDataFragmentDirections.Companion.actionRegistrationPersonalDataFragmentToWebFragment(
                        null,
                        WebFragment.Destination.REGISTRATION_TERMS_OF_SERVICE,
                        null,
                        null
                )
        );
    }

    /**
     * Passes the location's template to the terms web page.
     */
    private void openTosWithLocation(Template template) {
        // Navigates to the web page with the template.
        NavHostFragment.findNavController(this).navigate(
                RegistrationPersonalDataFragmentDirections.Companion.actionRegistrationPersonalDataFragmentToWebFragment(
                        null,
                        WebFragment.Destination.REGISTRATION_TERMS_OF_SERVICE,
                        null,
                        template
                )
        );
    }

    //endregion

    //region ERROR HANDLING

    /**
     * Displays an error message for the failed request.
     *
     * @param error The fleetAPI error that describes what went wrong.
     */
    private void showErrorMessage(FleetError error) {
        // Field errors from the server are shown on the matching inputs; without them, a generic
        // toast appears.
        if (error.getMessages() != null) {
            // Marks the affected fields.
            highlightErrorFields(error.getMessages());
        } else {
            // No field detail, so a generic toast is shown.
            Toast.makeText(requireContext(), getString(R.string.registration_error_submit_request), Toast.LENGTH_LONG).show();
        }

        // set state variable for controlling the request state to completed
        if (submitSubscription != null) {
            // Releases the submit lock so the user can correct the form and submit again.
            submitSubscription.dispose();
            // Cleared so a new submit is allowed.
            submitSubscription = null;
        }

        // Stops button progress.
        buttonSubmit.setLoading(false);
        // Disabled until a later field check re-enables it.
        buttonSubmit.setEnabled(false);
    }

    /**
     * Maps backend field names to inputs; unknown keys and null messages are skipped.
     */
    private void highlightErrorFields(Map<String, String> errorFields) {
        // For example, the entry email to "already taken" shows "already taken" on the email
        // field.
        for (Map.Entry<String, String> error : errorFields.entrySet()) {
            // Backend field name.
            String fieldName = error.getKey();
            // Stays null for unknown field names.
            WidgetInputField inputField = null;
            // Matches against the three backend field constants.
            switch (fieldName) {
                // Email errors go to the email field.
                case BACKEND_FIELD_EMAIL:
                    // Email input.
                    inputField = inputEmail;
                    // Ends the email case.
                    break;
                // Password errors go to the password field.
                case BACKEND_FIELD_PASSWORD:
                    // Password input.
                    inputField = inputPassword;
                    // Ends the password case.
                    break;
                // Promotion code errors go to the code field.
                case BACKEND_FIELD_PROMOTION_CODE:
                    // Promotion code input.
                    inputField = inputPromotionCode;
                    // Ends the promotion code case.
                    break;
            }

            // Server message for this field.
            String errorDescription = error.getValue();
            // Skips unmatched names and missing messages.
            if (inputField != null && errorDescription != null) {
                // Message replaces the info text.
                inputField.setInfo(errorDescription);
                // Error icon.
                inputField.setIcon(IconPreset.ERROR);
                // Invalid styling.
                inputField.setAppearance(AppearancePreset.INVALID);
            }
        }
    }

    //endregion

    //endregion

    //region HELPER CLASSES

    /**
     * Helper class to save and restore form data from the fragment.
     *
     * This class will read and write directly from the user interface elements.
     *
     * @see #saveData() This method will save data from the UI.
     * @see #restoreData() This method will restore data to the UI.
     */
    private class FormData {
        /**
         * Last saved email.
         */
        private String email;
        /**
         * Last saved password.
         */
        private String password;
        /**
         * Last saved code.
         */
        private String promotionCode;
        /**
         * Last saved checkbox state.
         */
        private boolean termsAndConditionsAccepted;
        /**
         * False until the first pause, so the first view creation restores nothing.
         */
        private boolean dataSaved;

        /**
         * Stores the form data.
         */
        private void saveData() {
            // Copies each widget value.
            email = inputEmail.getInput();
            // Saved password.
            password = inputPassword.getInput();
            // Saved code.
            promotionCode = inputPromotionCode.getInput();
            // Saved checkbox state.
            termsAndConditionsAccepted = checkBoxTermsAndConditions.isChecked();
            // Enables later restores.
            dataSaved = true;
        }

        /**
         * Restores the form data on the interface if any data is previously saved.
         */
        private void restoreData() {
            // Nothing has been saved yet.
            if (!dataSaved) {
                // Keeps setupUi's values on first creation.
                return;
            }

            // Values go back before the checks so they validate what is shown.
            inputEmail.setInput(email);
            // Restores the password.
            inputPassword.setInput(password);
            // Overrides any code prefilled from navigation arguments.
            inputPromotionCode.setInput(promotionCode);
            // Setting the box fires its listener, which runs validateForm.
            checkBoxTermsAndConditions.setChecked(termsAndConditionsAccepted);
            // Visible checks restore error styling.
            validateEmail(true);
            // Same for the password.
            validatePassword(true);
            // A non-empty code is sent for checking again, and its response unchecks the restored
            // terms box.
            validatePromotionCode(true);
        }
    }

    //endregion
}
