/*
 * Builds the card number, expiry and CVC form from its inflated layout, and holds a card
 * registration only while the view is attached. Every keystroke pushes all three entries into the
 * registration through updateCard and recomputes one combined validity, which isValid emits
 * without repeats. Leaving a field also paints each field's result. The registration is fetched in
 * onAttachedToWindow and released in onDetachedFromWindow, so validate and submit see null outside
 * that span and then report the form invalid or fail. Server-side rejections come back through the
 * invalidate methods, which mark one field and force the form invalid.
 */
package app.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import app.R;
import app.api.CardPaymentRegistration;
import app.databinding.WidgetInputCardRegistrationBinding;
import app.global.CardPaymentRegistrationProvider;
import app.ux.widgets.WidgetInputField;
import app.ux.widgets.WidgetInputField.AppearancePreset;
import app.ux.widgets.WidgetInputField.IconPreset;
import app.ux.widgets.WidgetInputField.InputTypePreset;
import app.ux.widgets.WidgetInputField.KeyboardActionPreset;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import io.reactivex.subjects.PublishSubject;

/**
 * The payment card form of the registration: card number, expiry date (MM/YY) and CVC. Each
 * entry is checked by the card registration of the configured payment gateway
 * ({@link CardPaymentRegistrationProvider}); {@link #isValid()} tells whether all three are valid,
 * and {@link #submit()} hands the card to that registration.
 */
public class WidgetInputCardData extends LinearLayout {

    /**
     * Only digits can be typed (see the allowed set below), so the whole length goes to digits
     * with no room taken by spaces.
     */
    static final int CARD_NUMBER_MAX_LENGTH = 19;
    /**
     * MM/YY is 2 + 1 + 2 = 5 characters, and the field's max length is the same, so a complete
     * date fills the field exactly.
     */
    static final int EXPIRY_DATE_LENGTH = 5;
    /**
     * Used by both the allowed character set and the regex in isExpiryDateComplete; a slash has no
     * special meaning in a Java regex, so it is matched literally.
     */
    private static final String EXPIRY_DATE_SEPARATOR = "/";

    private WidgetInputCardRegistrationBinding binding;
    /**
     * These three fields are set in onFinishInflate, and validate and invalidate dereference them
     * without checks, so those calls must come after inflation.
     */
    private WidgetInputField inputCardNumber;
    private WidgetInputField inputExpiryDate;
    private WidgetInputField inputCvv;

    /**
     * Null before attach, after detach, and when no card gateway is configured. updateCard
     * dereferences it directly, so it is only reached after a null check in validate or submit.
     */
    private CardPaymentRegistration registration;

    /**
     * Starting at false gives a new subscriber to isValid an immediate answer before any input,
     * because a BehaviorSubject replays its latest value.
     */
    private final BehaviorSubject<Boolean> validSubject = BehaviorSubject.createDefault(false);
    /**
     * Nothing is replayed, so only subscribers present when the Done key is pressed hear it.
     */
    private final PublishSubject<Boolean> submittedSubject = PublishSubject.create();

    public WidgetInputCardData(Context context) {
        super(context);
    }

    public WidgetInputCardData(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WidgetInputCardData(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The binding looks up child views, which exist only once inflation has finished, so this
        // cannot run in the constructors.
        binding = WidgetInputCardRegistrationBinding.bind(this);
        inputCardNumber = binding.inputCardNumber.getRoot();
        inputExpiryDate = binding.inputExpiryDate.getRoot();
        inputCvv = binding.inputCvv.getRoot();

        setupField(inputCardNumber, R.string.registration_card_data_label_card_number,
                R.string.registration_card_data_hint_card_number, KeyboardActionPreset.ACTION_NEXT);
        inputCardNumber.setMaxLength(CARD_NUMBER_MAX_LENGTH);
        inputCardNumber.setAllowedCharSet("0123456789");

        setupField(inputExpiryDate, R.string.registration_card_data_label_expiry_date,
                R.string.registration_card_data_hint_expiry_date, KeyboardActionPreset.ACTION_NEXT);
        inputExpiryDate.setMaxLength(EXPIRY_DATE_LENGTH);
        // Nothing inserts the separator; the user types it. So 12/26 counts as complete and 1226
        // never does.
        inputExpiryDate.setAllowedCharSet("0123456789" + EXPIRY_DATE_SEPARATOR);

        setupField(inputCvv, R.string.registration_card_data_label_cvv,
                R.string.registration_card_data_hint_cvv, KeyboardActionPreset.ACTION_DONE);
        // No length limit is set here; validate applies the registration's CVC limit on every
        // check.
        inputCvv.setAllowedCharSet("0123456789");
        // The Done key of the last field asks the host to submit the form.
        inputCvv.setActionListener((v, actionId, event) -> {
            if (actionId == KeyboardActionPreset.ACTION_DONE.value) {
                // This only signals the host; the host decides whether to call submit, which does
                // its own registration check.
                submittedSubject.onNext(true);
                return true;
            }
            return false;
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A fresh registration is fetched on every attach; with none available, the form stays
        // invalid.
        registration = CardPaymentRegistrationProvider.getCardPaymentRegistration();
        if (registration != null) {
            registration.init();
        }
        // This runs once on attach so that validity reflects any text already in the fields,
        // without painting per-field results.
        validate(false);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Destroying and dropping the registration makes a later submit fail with the
        // IllegalStateException instead of using a released registration; a re-attach fetches a
        // new one.
        if (registration != null) {
            registration.destroy();
            registration = null;
        }
    }

    private void setupField(WidgetInputField field, int caption, int hint, KeyboardActionPreset action) {
        field.setAppearance(AppearancePreset.INACTIVE);
        field.setInputType(InputTypePreset.NUMBER);
        field.setCaption(getContext().getString(caption));
        field.setHint(getContext().getString(hint));
        field.setAction(action);
        field.setListener(new WidgetInputField.Listener() {
            @Override
            public void onEditText(WidgetInputField inputField) {
                // Each edit revalidates quietly: the combined validity may change, but field
                // colours and icons do not.
                validate(false);
            }

            @Override
            public void afterTextChanged(WidgetInputField inputField) {
            }

            @Override
            public void onBeginEditing(WidgetInputField inputField) {
                // Entering a field clears any earlier message and icon, including one set by the
                // invalidate methods.
                inputField.setInfo(null);
                inputField.setIcon(IconPreset.NONE);
                inputField.setAppearance(AppearancePreset.NEUTRAL);
            }

            @Override
            public void onEndEditing(WidgetInputField inputField) {
                // Leaving one field paints all three results, but showResult skips whichever field
                // now has focus and any empty one.
                validate(true);
            }
        });
    }

    /**
     * Emits whether all three entries are valid, now and on every change.
     */
    public Observable<Boolean> isValid() {
        // Repeats are dropped: the values true, true, false reach subscribers as true, false.
        return validSubject.distinctUntilChanged();
    }

    /**
     * Emits when the user submits the form from the keyboard.
     */
    public Observable<Boolean> formSubmitted() {
        return submittedSubject;
    }

    /**
     * Registers the entered card with the payment gateway. Without a card registration (no
     * payment gateway configured for cards) the result is an error.
     */
    public Observable<CardPaymentRegistration.Response> submit() {
        if (registration == null) {
            // The failure is returned as an error stream rather than thrown, so the caller handles
            // it in its subscriber.
            return Observable.error(new IllegalStateException("No card payment registration available"));
        }
        // Pushes the current text right before sending, so the registration submits exactly what
        // the fields show.
        updateCard();
        return registration.submit();
    }

    public void invalidateCardNumberField(@Nullable String message) {
        invalidate(inputCardNumber, message);
    }

    public void invalidateExpiryDateField(@Nullable String message) {
        invalidate(inputExpiryDate, message);
    }

    public void invalidateCvcField(@Nullable String message) {
        invalidate(inputCvv, message);
    }

    private void invalidate(WidgetInputField field, @Nullable String message) {
        // Unlike showResult, this paints the field even when it has focus or is empty.
        field.setValid(false);
        field.setInfo(message);
        field.setIcon(IconPreset.ERROR);
        field.setAppearance(AppearancePreset.INVALID);
        // Forces the form invalid until the next edit or field exit recomputes validity from the
        // registration, which may set it back to true.
        validSubject.onNext(false);
    }

    private String getInput(WidgetInputField field) {
        String input = field.getInput();
        // A null entry reads as empty, so the registration and the TextUtils checks never receive
        // null.
        return input != null ? input : "";
    }

    /**
     * An expiry date is taken as MM/YY: two digits, the separator, two digits.
     */
    static boolean isExpiryDateComplete(String expiryDate) {
        // Exactly two digits, the separator, then two digits: 12/26 passes, while 1/26 and 12/2
        // fail. The month's range is not checked here.
        return expiryDate.matches("\\d{2}" + EXPIRY_DATE_SEPARATOR + "\\d{2}");
    }

    private void updateCard() {
        String expiryDate = getInput(inputExpiryDate);
        // An incomplete date is sent as empty, so the registration never sees a partial value such
        // as 12/.
        registration.updateCard(getInput(inputCardNumber),
                isExpiryDateComplete(expiryDate) ? expiryDate : "",
                getInput(inputCvv));
    }

    /**
     * Checks the three entries with the card registration. With updateGui the fields show their
     * result (an empty field stays neutral); while typing only the form's validity is updated.
     */
    private void validate(boolean updateGui) {
        if (registration == null) {
            validSubject.onNext(false);
            return;
        }

        updateCard();
        // The three checks read the card just passed in by updateCard, so updateCard must come
        // first.
        boolean isNumberValid = registration.validateNumber();
        boolean isExpiryDateValid = registration.validateExpiryDate();
        boolean isCvvValid = registration.validateCvv();

        inputCardNumber.setValid(isNumberValid);
        inputExpiryDate.setValid(isExpiryDateValid);
        inputCvv.setValid(isCvvValid);
        // The CVC limit is reapplied on every check, so it follows whatever the registration
        // reports for the card just entered.
        inputCvv.setMaxLength(registration.getCvvMaxLength());

        if (updateGui) {
            showResult(inputCardNumber, isNumberValid);
            showResult(inputExpiryDate, isExpiryDateValid);
            showResult(inputCvv, isCvvValid);
            // For a valid number, the brand icon replaces the VALID icon that showResult set just
            // before.
            if (isNumberValid) {
                inputCardNumber.setIcon(registration.getCardBrandIcon());
            }
        }

        // The form is valid only when all three checks pass.
        validSubject.onNext(isNumberValid && isExpiryDateValid && isCvvValid);
    }

    private void showResult(WidgetInputField field, boolean isValid) {
        // A focused field is still being typed into, and an empty one has not been filled yet;
        // both keep their current look.
        if (field.hasFocus() || TextUtils.isEmpty(getInput(field))) {
            return;
        }
        field.setIcon(isValid ? IconPreset.VALID : IconPreset.ERROR);
        field.setAppearance(isValid ? AppearancePreset.VALID : AppearancePreset.INVALID);
    }
}
