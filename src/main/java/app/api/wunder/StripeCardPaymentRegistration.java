/*
 * Registers a payment card with Stripe, records it with the app's backend, and reports the outcome
 * through an observable. Callers call init first, pass user input through updateCard, check it
 * with the validate methods and brand helpers, then call submit and finally destroy. submit
 * fetches a setup-intent client secret from the payment controller and confirms the intent through
 * the Stripe SDK against the current activity. The result comes back as a StripeSetupIntentEvent
 * on the event bus. The Stripe callback then either creates the payment method on the backend or
 * maps the failure to a Response emitted on the current response subject.
 */
package app.api.wunder;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import app.ActivityAccessor;
import app.AppEvent;
import app.R;
import app.api.ApiAdapter;
import app.api.CardPaymentRegistration;
import app.controller.PaymentController;
import app.global.UserDataProvider;
import app.injection.ApplicationModule;
import app.model.UserAccount;

import com.stripe.android.ApiResultCallback;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.Stripe;
import com.stripe.android.StripeError;
import com.stripe.android.exception.StripeException;
import com.stripe.android.model.Card;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.StripeIntent;
import com.sysarel.fleetapi.model.PaymentGateway;
import com.sysarel.fleetapi.model.PaymentMethods;
import com.sysarel.fleetapi.model.PaymentTypes;
import com.sysarel.lib_logger.WunderLogger;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import static app.api.CardPaymentRegistration.PaymentCardErrorField.PAYMENT_CARD_CVC_ERROR;
import static app.api.CardPaymentRegistration.PaymentCardErrorField.PAYMENT_CARD_EXPIRY_DATE_ERROR;
import static app.api.CardPaymentRegistration.PaymentCardErrorField.PAYMENT_CARD_NO_ERROR;
import static app.api.CardPaymentRegistration.PaymentCardErrorField.PAYMENT_CARD_NUMBER_ERROR;

/**
 * Implementation of {@link CardPaymentRegistration} using Stripe as a payment gateway vendor.
 */
@SuppressWarnings({ "KotlinNullnessAnnotation", "CheckResult" })
public class StripeCardPaymentRegistration implements CardPaymentRegistration {

    // Card name stored when no card is available; see getCardName.
    private static final String STRIPE_UNKNOWN_CARD = "unknown card";
    // Stripe error codes that getInvalidField maps to the form field to highlight; a code not
    // listed here maps to no field.
    private static final String STRIPE_ERROR_CARD_DECLINE = "card_declined";
    private static final String STRIPE_ERROR_EXPIRED_CARD = "expired_card";
    private static final String STRIPE_ERROR_INCORRECT_CVC = "incorrect_cvc";
    private static final String STRIPE_ERROR_INSTANT_PAYOUTS_UNSUPPORTED = "instant_payouts_unsupported";
    private static final String STRIPE_ERROR_CARD_DECLINE_RATE_LIMIT_EXCEEDED = "card_decline_rate_limit_exceeded";
    private static final String STRIPE_ERROR_INVALID_EXPIRY_YEAR = "invalid_expiry_year";
    private static final String STRIPE_ERROR_INVALID_EXPIRY_MONTH = "invalid_expiry_month";
    private static final String STRIPE_ERROR_INCORRECT_NUMBER = "incorrect_number";
    private static final String STRIPE_ERROR_INVALID_CVC = "invalid_cvc";

    @Inject
    protected Context context;
    @Inject
    protected ApiAdapter api;
    @Inject
    protected EventBus bus;
    @Inject
    protected ActivityAccessor activityAccessor;
    @Inject
    protected UserDataProvider userDataProvider;
    @Inject
    protected PaymentController paymentController;
    @Inject
    protected WunderLogger log;
    // Holds the controller subscriptions started by submit and by the setup callback; destroy
    // disposes it and sets it to null, so submit must not be called after destroy.
    private CompositeDisposable subscriptions;
    private final PaymentGateway paymentGateway;
    // Replaced on each submit call and never completed; callbacks emit on whichever subject the
    // field holds when they run.
    private PublishSubject<Response> responseSubject;
    // Latest card built from user input; init sets a blank card so the validators and brand
    // helpers work before any input.
    private Card card;
    // Stripe client built in init from the gateway's API key.
    private Stripe stripe;

    /**
     * Constructs an instance of a payment registration.
     * @param paymentGateway Stripe payment gateway provided by the API.
     */
    public StripeCardPaymentRegistration(PaymentGateway paymentGateway) {
        super();
        this.paymentGateway = paymentGateway;
    }

    @Override
    public void init() {
        // Injection must come first because the Stripe client built below needs the injected
        // context.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        subscriptions = new CompositeDisposable();
        stripe = new Stripe(context, paymentGateway.getApiKey());
        card = Card.create("", 0, 0, "");
        // Registers for StripeSetupIntentEvent; destroy unregisters, so each init must be paired
        // with a destroy.
        bus.register(this);
    }

    @Override
    public void updateCard(String cardNumber, String expiryDateString, String cvv) {
        // Expiry is read as month/year. For example, "07/25" gives month 7 and year 25, while "07"
        // or "07/" gives month 7 and year 0. An empty string gives both 0 because split returns
        // one empty element. A non-numeric part makes parseInt throw NumberFormatException to the
        // caller.
        final String[] expiryCharacters = expiryDateString.split("/");
        int expiryMonth = 0;
        int expiryYear = 0;
        if (expiryCharacters.length > 0 && !TextUtils.isEmpty(expiryCharacters[0])) {
            expiryMonth = Integer.parseInt(expiryCharacters[0]);
        }
        if (expiryCharacters.length > 1 && !TextUtils.isEmpty(expiryCharacters[1])) {
            expiryYear = Integer.parseInt(expiryCharacters[1]);
        }
        card = Card.create(cardNumber, expiryMonth, expiryYear, cvv);
    }

    @Override
    public boolean validateNumber() {
        return card.validateNumber();
    }

    @Override
    public boolean validateExpiryDate() {
        return card.validateExpiryDate();
    }

    @Override
    public boolean validateCvv() {
        return card.validateCVC();
    }

    // The maximum CVC length follows the brand that Stripe infers from the entered number.
    @Override
    public int getCvvMaxLength() {
        return card.getBrand().getMaxCvcLength();
    }

    @Override
    public int getCardBrandIcon() {
        return card.getBrand().getIcon();
    }

    @Override
    public Observable<Response> submit() {
        // Each call starts a new subject, which is returned so the caller can listen for this
        // submission's responses.
        responseSubject = PublishSubject.create();
        subscriptions.add(
                getStripeClientSecret().subscribe(
                        this::setupIntent,
                        e -> {
                            log.error(e);
                            // Failing to get the client secret reports the generic submit error
                            // and does not allow retrying with the same card.
                            onPaymentMethodStepFailed(false, getErrorMessage());
                        }));
        return responseSubject;
    }

    @Override
    public void destroy() {
        // Unregistering stops further setup results from reaching this object, whose subscriptions
        // field is set to null below.
        bus.unregister(this);
        subscriptions.dispose();
        subscriptions.clear();
        subscriptions = null;
    }

    private String getErrorMessage() {
        return context.getResources().getString(R.string.registration_error_submit_request);
    }

    // Errors are logged here as well; they still reach the error handler in submit.
    private Observable<String> getStripeClientSecret() {
        return paymentController.getStripeClientSecret()
                .doOnError(e -> log.error(e));
    }

    private void setupIntent(String stripeClientSecret) {
        // Parameters are copied from the card last set by updateCard.
        PaymentMethodCreateParams.Card.Builder builder = new PaymentMethodCreateParams.Card.Builder()
                .setNumber(card.getNumber())
                .setExpiryMonth(card.getExpMonth())
                .setExpiryYear(card.getExpYear())
                .setCvc(card.getCvc());
        UserAccount user = userDataProvider.getCurrentUser();
        // Only the signed-in user's email is sent as a billing detail; with no current user the
        // email is null.
        PaymentMethod.BillingDetails billingDetails = new PaymentMethod.BillingDetails.Builder()
                .setEmail(user != null ? user.getPerson().getEmailAddress() : null)
                .build();
        // Confirmation needs an activity to host Stripe's flow; without one it is skipped, and the
        // result callback does not run for this submission.
        if (card != null && activityAccessor.getCurrentActivity() != null) {
            ConfirmSetupIntentParams confirmParams =
                    ConfirmSetupIntentParams.create(
                            PaymentMethodCreateParams.create(builder.build(), billingDetails),
                            stripeClientSecret);
            stripe.confirmSetupIntent(activityAccessor.getCurrentActivity(), confirmParams);
        }
    }

    // Runs on the main thread when a StripeSetupIntentEvent is posted. It hands the event's
    // request code and result intent to Stripe, which parses the setup result and calls the
    // callback below.
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStripeSetupIntentEvent(StripeSetupIntentEvent event) {
        stripe.onSetupResult(event.requestCode, event.data, getSetupResultCallback());
    }

    private ApiResultCallback<SetupIntentResult> getSetupResultCallback() {
        return new ApiResultCallback<SetupIntentResult>() {
            @Override
            public void onSuccess(SetupIntentResult result) {
                SetupIntent setupIntent = result.getIntent();
                StripeIntent.Status status = setupIntent.getStatus();
                // A succeeded setup intent is recorded with the backend. The request carries the
                // card name, the gateway id, the credit card payment type id and the payment
                // method id that Stripe returned.
                if (status == StripeIntent.Status.Succeeded) {
                    subscriptions.add(
                            paymentController.createPaymentMethod(
                                    new PaymentMethods(
                                            null, null,
                                            getCardName(card),
                                            null,
                                            Long.valueOf(paymentGateway.getId()),
                                            1,
                                            Long.valueOf(PaymentTypes.CREDIT_CARD.getPaymentTypeId()),
                                            null,
                                            setupIntent.getPaymentMethodId()))
                                .subscribe(
                                        paymentMethods -> onPaymentMethodStepSuccessful(),
                                        e -> {
                                            log.error(e);
                                            onPaymentMethodStepFailed(false, getErrorMessage());
                                        }));
                } else if (status == StripeIntent.Status.RequiresPaymentMethod) {
                    SetupIntent.Error error = result.getIntent().getLastSetupError();
                    String errorMessage = error != null ? error.getMessage() : null;
                    if (errorMessage != null) {
                        log.error(errorMessage);
                    }
                    onPaymentMethodStepFailed(false, errorMessage);
                } else {
                    // Any other status fails with a null message.
                    onPaymentMethodStepFailed(false, null);
                }
            }

            @Override
            public void onError(Exception e) {
                log.error(e);
                String message = context.getResources()
                        .getString(R.string.registration_error_submit_request);
                if (e instanceof StripeException) {
                    StripeError stripeError = ((StripeException) e).getStripeError();
                    if (stripeError != null) {
                        PaymentCardErrorField invalidField = getInvalidField(stripeError);
                        String errorMessage = stripeError.getMessage();
                        onPaymentMethodStepFailed(true, errorMessage, invalidField);
                    } else {
                        onPaymentMethodStepFailed(true, message);
                    }
                } else {
                    onPaymentMethodStepFailed(true, message);
                }
            }
        };
    }

    // Success carries an empty message and no invalid field.
    private void onPaymentMethodStepSuccessful() {
        responseSubject.onNext(new Response() {
            @Override
            public boolean isSuccessful() {
                return true;
            }

            @Override
            public String getMessage() {
                return "";
            }

            @Override
            public boolean allowSamePaymentMethodRetry() {
                return false;
            }

            @Override
            public PaymentCardErrorField getInvalidField() {
                return PAYMENT_CARD_NO_ERROR;
            }
        });
    }

    // Failure with no specific card field to highlight.
    private void onPaymentMethodStepFailed(final boolean allowSamePaymentMethodRetry,
            final String error) {
        onPaymentMethodStepFailed(allowSamePaymentMethodRetry, error, PAYMENT_CARD_NO_ERROR);
    }

    private void onPaymentMethodStepFailed(final boolean allowSamePaymentMethodRetry,
            final String error, final PaymentCardErrorField field) {
        responseSubject.onNext(new Response() {
            @Override
            public boolean isSuccessful() {
                return false;
            }

            @Override
            public String getMessage() {
                return error;
            }

            @Override
            public boolean allowSamePaymentMethodRetry() {
                return allowSamePaymentMethodRetry;
            }

            @Override
            public PaymentCardErrorField getInvalidField() {
                return field;
            }
        });
    }

    // Builds a name from the card's brand, a space and its last four digits.
    private String getCardName(Card card) {
        return card != null ? card.getBrand() + " " + card.getLast4()
                : STRIPE_UNKNOWN_CARD;
    }

    // Maps a Stripe error code to the field to highlight; for example, "expired_card" gives the
    // expiry date field, and a null or unlisted code gives no error field.
    private PaymentCardErrorField getInvalidField(StripeError error) {
        PaymentCardErrorField invalidField = PAYMENT_CARD_NO_ERROR;
        String code = error.getCode();
        if (code == null) {
            return PAYMENT_CARD_NO_ERROR;
        } else
            switch (code) {
                case STRIPE_ERROR_CARD_DECLINE:
                case STRIPE_ERROR_CARD_DECLINE_RATE_LIMIT_EXCEEDED:
                case STRIPE_ERROR_INSTANT_PAYOUTS_UNSUPPORTED:
                case STRIPE_ERROR_INCORRECT_NUMBER:
                    invalidField = PAYMENT_CARD_NUMBER_ERROR;
                    break;
                case STRIPE_ERROR_EXPIRED_CARD:
                case STRIPE_ERROR_INVALID_EXPIRY_MONTH:
                case STRIPE_ERROR_INVALID_EXPIRY_YEAR:
                    invalidField = PAYMENT_CARD_EXPIRY_DATE_ERROR;
                    break;
                case STRIPE_ERROR_INVALID_CVC:
                case STRIPE_ERROR_INCORRECT_CVC:
                    invalidField = PAYMENT_CARD_CVC_ERROR;
                    break;
            }
        return invalidField;
    }

    @SuppressWarnings("DeclarationOrder")
    public static class StripeSetupIntentEvent extends AppEvent {

        private final int requestCode;
        private final Intent data;

        public StripeSetupIntentEvent(int requestCode, Intent data) {
            super();
            this.requestCode = requestCode;
            this.data = data;
        }
    }
}
