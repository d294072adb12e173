/*
 * Declares a contract for entering a payment card: the card number, expiry date and CVV are passed
 * to updateCard, checked field by field, and submitted as an observable Response that names any
 * invalid field.
 */
package app.api;

import io.reactivex.Observable;

public interface CardPaymentRegistration {

    void init();

    void updateCard(String cardNumber, String expiryDate, String cvv);

    boolean validateExpiryDate();

    boolean validateNumber();

    boolean validateCvv();

    int getCvvMaxLength();

    int getCardBrandIcon();

    Observable<Response> submit();

    void destroy();

    interface Response extends app.data.models.Response {

        boolean allowSamePaymentMethodRetry();

        PaymentCardErrorField getInvalidField();

    }

    enum PaymentCardErrorField {

        PAYMENT_CARD_NUMBER_ERROR,
        PAYMENT_CARD_EXPIRY_DATE_ERROR,
        PAYMENT_CARD_CVC_ERROR,
        PAYMENT_CARD_NO_ERROR
    }
}
