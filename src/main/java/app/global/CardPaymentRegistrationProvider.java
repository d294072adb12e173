/*
 * Keeps one process-wide card-payment registration for the current payment gateway and rebuilds it
 * only when the gateway id changes or none exists.
 */
package app.global;

import android.text.TextUtils;

import app.api.CardPaymentRegistration;
import app.api.wunder.StripeCardPaymentRegistration;

import com.sysarel.fleetapi.model.PaymentGateway;

public class CardPaymentRegistrationProvider {
    public static final String GATEWAY_STRIPE = "Stripe";
    private static PaymentGateway currentPaymentGateway;
    private static CardPaymentRegistration cardPaymentRegistration;

    public static CardPaymentRegistration getCardPaymentRegistration() {
        return cardPaymentRegistration;
    }

    public static void setCardPaymentRegistration(PaymentGateway paymentGateway) {
        // The early return needs both an existing registration and an unchanged gateway id; while
        // the registration is null, every call re-examines the gateway. paymentGateway must be
        // non-null, since its id and name are read.
        if (cardPaymentRegistration != null && paymentGateway.getId() == currentPaymentGateway.getId()) {
            return;
        }
        currentPaymentGateway = paymentGateway;
        // Only a gateway named exactly "Stripe" with a non-empty API key produces a registration.
        // A "Stripe" gateway with an empty key, or any other name, leaves the getter returning
        // null.
        if (GATEWAY_STRIPE.equals(paymentGateway.getName()) && !TextUtils.isEmpty(currentPaymentGateway.getApiKey())) {
            cardPaymentRegistration = new StripeCardPaymentRegistration(currentPaymentGateway);
        } else {
            cardPaymentRegistration = null;
        }
    }
}
