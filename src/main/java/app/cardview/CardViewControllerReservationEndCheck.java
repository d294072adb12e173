/*
 * Builds a card with a back navigation button, an info text, and a split row holding a back button
 * and a confirm button. Confirm starts a cancel request for the reservation; back asks to navigate
 * back. The activity indicator controller watches requests to the reservation-end URL. Both
 * buttons follow onInterfaceAccessChanged, which enables or disables them together.
 */
package app.cardview;

import app.R;
import app.communication.requests.CarReservationHandlingRequest;

/**
 * Asks whether the reservation shall really be cancelled. Confirming ends the reservation at the
 * back end, keeping the card busy until the answer arrives (a cancelled reservation closes the
 * card); going back returns to the reservation.
 */
public class CardViewControllerReservationEndCheck extends CardViewControllerBase {

    /**
     * Kept as fields so onInterfaceAccessChanged can toggle them. They are null before the content
     * is built and after onDestroy.
     */
    private CardWidgetButton confirmButton;
    private CardWidgetButton backButton;

    public CardViewControllerReservationEndCheck(CardFragment fragment, CardViewModel model) {
        super(fragment, model);
        fragment.setHeaderEnabled(true);
        fragment.setFloatingButtonDisabled(CardFragment.FloatingButtonPosition.RIGHT);
    }

    @Override
    protected void onCreateDisplayItems(CardContentComposer composer) {
        analytics.trackScreen("Reservation - Cancel Check");

        composer.addWidget(CardWidgetNavigationButton.createView(context, getFragment(), CardWidgetNavigationButton.Mode.BACK));
        composer.addWidget(CardWidgetInfoText.createView(context, textProvider.getStr(R.string.card_reservation_end_check_info)));

        backButton = CardWidgetButton.createView(context);
        backButton.setContentDescription(context.getString(R.string.vehicleReservationEndCheckButtonBack));
        backButton.setDisplayMode(CardWidgetButton.DisplayMode.SECONDARY);
        backButton.setCaption(R.string.card_reservation_end_check_button_back);
        // isEnabled is checked at tap time, because the card may have been disabled after the
        // button was drawn.
        backButton.setOnClickListener(view -> {
            if (isEnabled()) {
                requestNavigationBack();
            }
        });

        confirmButton = CardWidgetButton.createView(context);
        confirmButton.setContentDescription(context.getString(R.string.vehicleReservationEndCheckButtonConfirm));
        confirmButton.setDisplayMode(CardWidgetButton.DisplayMode.ADVERSARY);
        confirmButton.setCaption(R.string.card_reservation_end_check_button_confirm);
        confirmButton.setOnClickListener(view -> onClickConfirm());

        // Back is added first and confirm second, which sets their order in the split row.
        composer.addWidget(composer.createSplitView(splitView -> {
            splitView.addWidget(backButton);
            splitView.addWidget(confirmButton);
        }));

        // The end request drives the card's activity indicator and locks the buttons meanwhile.
        getActivityIndicatorController().setUrlSignatureToMonitor(R.string.url_sub_reservation_end);
    }

    private void onClickConfirm() {
        // A tap while the card is disabled sends no request.
        if (!isEnabled()) {
            return;
        }

        // This method only starts the request; no result is handled here.
        new CarReservationHandlingRequest().cancelReservation();
    }

    @Override
    protected void onInterfaceAccessChanged(boolean accessEnabled) {
        // The null checks cover calls before the buttons exist or after onDestroy has cleared
        // them.
        if (confirmButton != null) {
            confirmButton.setEnabled(accessEnabled);
        }
        if (backButton != null) {
            backButton.setEnabled(accessEnabled);
        }
    }

    @Override
    protected void onDestroy() {
        confirmButton = null;
        backButton = null;
    }
}
