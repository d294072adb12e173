/*
 * Runs the registration step where a payment method is added: a card form, plus PayPal and Google
 * Pay buttons enabled by local config. The form widget's validity and submit streams drive the
 * submit button and submit(), which stores its pending request in submitSubscription. That field
 * acts as the lock read by validateForm and released by the success and failure handlers.
 * Successful card, PayPal or Google Pay steps navigate to the success screen, while card and
 * Google Pay rejections go through onPaymentMethodStepFailed. Back presses open a skip dialog
 * instead of leaving.
 */
package app.fragment.registration;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import app.api.ApiAdapter;
import app.api.CardPaymentRegistration;
import app.controller.ServiceNotificationHandler;
import app.global.UserDataProvider;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;
import app.util.Util;
import app.view.WidgetInputCardData;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.businesscomponents.payment.PaymentButton;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler;
import com.sysarel.customcomponents.button.FleetFloatingButton;
import com.sysarel.customcomponents.button.paypal.PayPalButton;
import com.sysarel.customcomponents.extension.ActivityKt;
import com.sysarel.customcomponents.extension.ViewKt;
import com.sysarel.customcomponents.infodialog.InfoDialog;
import com.sysarel.customcomponents.loadingview.FleetLoadingView;
import com.sysarel.customcomponents.notificationbanner.FleetBanner;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

public class RegistrationCardDataFragment extends Hilt_RegistrationCardDataFragment {

    /**
     * View references bound by ButterKnife in onViewCreated; they are usable only between that
     * bind and the unbind in onDestroy.
     */
    @BindView(app.R.id.registration_card_content_root) protected ConstraintLayout root;
    @BindView(app.R.id.registration_card_button_back) protected ImageView buttonBack;
    @BindView(app.R.id.widget_card_registration) protected WidgetInputCardData widgetCardPaymentRegistration;
    @BindView(app.R.id.loading_view) protected FleetLoadingView loadingView;
    @BindView(app.R.id.button_submit) protected FleetFloatingButton buttonSubmit;
    @BindView(app.R.id.payPalPaymentButton) protected PayPalButton payPalPaymentButton;
    @BindView(app.R.id.googlePayPaymentButton) protected PaymentButton googlePayPaymentButton;
    @BindView(app.R.id.leftSeparator) protected View leftSeparator;
    @BindView(app.R.id.rightSeparator) protected View rightSeparator;
    @BindView(app.R.id.separatorText) protected TextView separatorText;

    @Inject protected UserDataProvider userDataProvider;
    @Inject protected EventBus bus;
    @Inject protected ApiAdapter api;
    @Inject protected ServiceNotificationHandler serviceNotificationHandler;
    @Inject protected PayPalHandler payPalHandler;

    /**
     * Non-null while a card submission is pending; submit, validateForm and both result handlers
     * read it as the in-flight flag.
     */
    private Disposable submitSubscription;

    /**
     * Created in onCreate and disposed in onDestroy, so the streams added in onViewCreated and in
     * each submit stay subscribed across that span.
     */
    private CompositeDisposable subscriptions;

    private Unbinder unbinder;

    public RegistrationCardDataFragment() {
        super(app.R.layout.fragment_registration_card_data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Screen tracking runs once per fragment creation, not once per view creation.
        analytics.trackScreen("Registration - Payment");
        trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.REGISTRATION_PAYMENT_METHOD);

        subscriptions = new CompositeDisposable();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is tied to the view lifecycle owner, which only exists from onViewCreated
        // on, and it is dropped when the view is destroyed.
        registerOnBackPressedCallback();

        unbinder = ButterKnife.bind(this, view);

        registerOnBackPressedCallback();

        // The main top bar is hidden for this step; a null topbar is tolerated.
        TopBarView topbar = toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN);

        if (topbar != null) {
            topbar.hide();
        }

        // PayPal is offered only when local config enables it. Its result bypasses
        // submitSubscription and the submit button, and its failure shows a banner rather than
        // going through onPaymentMethodStepFailed.
        if (localConfig.isShortNativeRegistrationPayPalPaymentEnabled()) {
            ViewKt.show(payPalPaymentButton);

            payPalPaymentButton.setOnClickListener(v -> {
                loadingView.showProgress();
                payPalHandler.addPayPalPaymentMethod(() -> {
                    loadingView.hideProgress();
                    showRegistrationSuccessfulPanel();

                    return Unit.INSTANCE;
                }, throwable -> {
                    loadingView.hideProgress();
                    ActivityKt.showNotificationBanner(
                            requireActivity(),
                            root,
                            getString(app.R.string.registration_card_data_banner_pay_pal_payment_fail_title),
                            getString(app.R.string.registration_card_data_banner_pay_pal_payment_fail_message),
                            FleetBanner.BannerType.Error.INSTANCE);

                    return Unit.INSTANCE;
                });
            });
        }

        if (localConfig.isShortNativeRegistrationGooglePayEnabled()) {
            ViewKt.show(googlePayPaymentButton);
            googlePayPaymentButton.init();

            // The two separator lines and the separator text appear only while the Google Pay
            // method reports itself visible.
            subscriptions.add(
                    googlePayPaymentButton.getPaymentType()
                            .getPaymentMethod()
                            .getVisibilitySubject()
                            .subscribe(
                                    this::showSeparatorIfVisible,
                                    log::error
                            )
            );

            // Each emission is the outcome of sending Google Pay data. True navigates through
            // onPaymentMethodStepSuccessful. False takes the failure path with retry off and no
            // field, so the submit button is disabled and a toast shows the Google Pay error text.
            subscriptions.add(
                    googlePayPaymentButton.getSendPaymentDataSubject()
                            .subscribe(
                                    paymentSentSuccessfully -> {
                                        if (paymentSentSuccessfully) {
                                            onPaymentMethodStepSuccessful();
                                        } else {
                                            onPaymentMethodStepFailed(
                                                    false,
                                                    getString(app.R.string.registration_card_data_google_pay_error)
                                            );
                                        }
                                    },
                                    log::error
                            )
            );
        } else {
            // With Google Pay disabled the button is hidden and never initialised, so neither
            // Google Pay stream is subscribed.
            ViewKt.hide(googlePayPaymentButton);
        }

        // Each validity change of the card form reaches validateForm, which ignores it while a
        // submission is pending.
        subscriptions.add(widgetCardPaymentRegistration.isValid()
                .subscribe(
                        this::validateForm,
                        log::error
                )
        );

        // A submit coming from inside the form is routed through the button, so it obeys the same
        // enabled gate and click listener.
        subscriptions.add(widgetCardPaymentRegistration.formSubmitted()
                .subscribe(
                        submitted -> {
                            if (buttonSubmit.isEnabled()) {
                                buttonSubmit.performClick();
                            }
                        },
                        log::error
                )
        );

        // The button starts disabled and becomes enabled only once the form first reports itself
        // valid.
        buttonSubmit.setEnabled(false);
        buttonSubmit.setOnClickListener(v -> submit());

        // Tapping outside the fields drops focus and hides the keyboard.
        root.setOnClickListener(v -> {
            widgetCardPaymentRegistration.clearFocus();
            Util.hideKeyboard(requireActivity(), root);
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        Util.hideKeyboard(requireActivity(), root);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // clear() after dispose() leaves the disposed container empty; any later add() to it would
        // be disposed at once.
        subscriptions.dispose();
        subscriptions.clear();

        // The pending request is also held in subscriptions, but it is nulled here so the field no
        // longer reports a pending submit.
        if (submitSubscription != null) {
            submitSubscription.dispose();
            submitSubscription = null;
        }

        // unbinder stays null if the view was never created, because onViewCreated is where it is
        // set.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * For as long as the view lives, back presses open the skip confirmation instead of navigating
     * back.
     */
    private void registerOnBackPressedCallback() {
        requireActivity()
                .getOnBackPressedDispatcher()
                .addCallback(
                        getViewLifecycleOwner(),
                        new OnBackPressedCallback(true) {
                            @Override
                            public void handleOnBackPressed() {
                                showAlert();
                            }
                        }
                );
    }

    /**
     * Each predicate lambda captures the same flag, so all three views always end up with the same
     * visibility.
     */
    private void showSeparatorIfVisible(boolean isPaymentMethodVisible) {
        ViewKt.showIf(rightSeparator, view -> isPaymentMethodVisible);
        ViewKt.showIf(leftSeparator, view -> isPaymentMethodVisible);
        ViewKt.showIf(separatorText, view -> isPaymentMethodVisible);
    }

    private void submit() {
        // Repeated clicks or form submits while a request is pending are ignored.
        if (submitSubscription != null) {
            return;
        }

        loadingView.showProgress();

        // The local variable keeps the handle for adding it to subscriptions. The field is
        // assigned only when subscribe() returns, so a stream that already ended there is undone
        // below.
        Disposable disposable = submitSubscription = widgetCardPaymentRegistration.submit()
                .subscribe(
                        response -> {
                            // Success navigates away; a rejection passes the response's retry
                            // flag, message and invalid field to the failure handler.
                            if (response.isSuccessful()) {
                                onPaymentMethodStepSuccessful();
                            } else {
                                onPaymentMethodStepFailed(
                                        response.allowSamePaymentMethodRetry(),
                                        response.getMessage(),
                                        response.getInvalidField()
                                );
                            }
                        },
                        throwable -> {
                            // On error the lock is released and the spinner hidden, but the button
                            // is left as it was, so a retry is possible if it was enabled.
                            log.error(throwable);

                            submitSubscription = null;
                            loadingView.hideProgress();
                        }
                );
        if (disposable.isDisposed()) {
            submitSubscription = null;
        }

        // Adding the request to subscriptions lets onDestroy cancel one that is still pending;
        // finished entries remain in the container.
        subscriptions.add(disposable);
        Util.hideKeyboard(requireActivity(), root);
    }

    private void validateForm(boolean isFormValid) {
        // While a submission is pending, validity changes leave the button alone so that the
        // result handlers decide its state.
        if (submitSubscription == null) {
            buttonSubmit.setEnabled(isFormValid);
        }
    }

    /**
     * Releases the submit lock before navigating, so nothing still counts as pending.
     */
    private void onPaymentMethodStepSuccessful() {
        if (submitSubscription != null) {
            submitSubscription.dispose();
            submitSubscription = null;
        }

        showRegistrationSuccessfulPanel();
    }

    /**
     * Overload for failures that name no field, which routes them to the toast branch.
     */
    private void onPaymentMethodStepFailed(boolean enableRetry, String errorMessage) {
        onPaymentMethodStepFailed(
                enableRetry,
                errorMessage,
                CardPaymentRegistration.PaymentCardErrorField.PAYMENT_CARD_NO_ERROR
        );
    }

    /**
     * The button first takes enableRetry, then any field error disables it regardless and marks
     * that field. Example: enableRetry true with PAYMENT_CARD_CVC_ERROR ends with the button
     * disabled and the message on the CVC field. With PAYMENT_CARD_NO_ERROR the button ends
     * enabled and the message is toasted. invalidField must not be null, since a switch on a null
     * enum throws NullPointerException.
     */
    private void onPaymentMethodStepFailed(boolean enableRetry, String errorMessage,
            CardPaymentRegistration.PaymentCardErrorField invalidField) {
        loadingView.hideProgress();

        if (submitSubscription != null) {
            submitSubscription.dispose();
            submitSubscription = null;
        }

        buttonSubmit.setEnabled(enableRetry);

        switch (invalidField) {
            case PAYMENT_CARD_NUMBER_ERROR:
                widgetCardPaymentRegistration.invalidateCardNumberField(errorMessage);
                buttonSubmit.setEnabled(false);
                break;
            case PAYMENT_CARD_EXPIRY_DATE_ERROR:
                widgetCardPaymentRegistration.invalidateExpiryDateField(errorMessage);
                buttonSubmit.setEnabled(false);
                break;
            case PAYMENT_CARD_CVC_ERROR:
                widgetCardPaymentRegistration.invalidateCvcField(errorMessage);
                buttonSubmit.setEnabled(false);
                break;
            case PAYMENT_CARD_NO_ERROR:
                // A null message skips the toast, leaving only the change to the button state.
                if (errorMessage != null) {
                    Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show();
                }

                break;
            default:
                break;
        }
    }

    private void showRegistrationSuccessfulPanel() {
        NavHostFragment.findNavController(this)
                .navigate(app.R.id.action_registrationCardDataFragment_to_registrationSuccessfulFragment);
    }

    /**
     * Asks the user to confirm skipping the payment step; only the leave button carries an action.
     */
    private void showAlert() {
        InfoDialog.ActionButton cancelButton = new InfoDialog.ActionButton(
                getString(app.R.string.registration_card_data_skip_alert_button_cancel)
        );

        InfoDialog.ActionButton leaveButton = new InfoDialog.ActionButton(
                getString(app.R.string.registration_card_data_skip_alert_button_leave),
                v -> {
                    // Leaving clears the in-registration flag, records the skip, shows the service
                    // notification and pops back one destination.
                    userDataProvider.setInRegistrationProcess(false);
                    trackingManager.trackUiRegistrationPaymentMethodSkipped();
                    serviceNotificationHandler.showServiceNotification(requireActivity());
                    Navigation.findNavController(requireView()).popBackStack();

                    return Unit.INSTANCE;
                }

        );

        new InfoDialog(
                getString(app.R.string.registration_card_data_skip_alert_title),
                getString(app.R.string.registration_card_data_skip_alert_info)
        ).show(
                getParentFragmentManager(),
                leaveButton,
                cancelButton
        );
    }
}
