/*
 * Builds a step card with the sequence's back button, an info text, a duration picker and a
 * primary reserve button. Tapping reserve copies the picker's seconds into the model's
 * create-reservation data, then asks for the next step. The picker reference exists only between
 * onCreateDisplayItems and onDestroy; a tap outside that window does nothing.
 */
package app.cardview;

import app.R;

/**
 * Step of the reservation sequence (when the remote config enables the duration picker): the user
 * picks how long the vehicle is reserved; confirming stores the duration in the reservation to be
 * created and moves on, which after the last step creates the reservation.
 */
public class CardViewControllerReservationDuration extends CardViewControllerBaseSequenceable {

    /**
     * Held so the reserve tap can read the picked value. It is null before the content is built
     * and after onDestroy.
     */
    private CardWidgetDurationPicker durationPicker;

    public CardViewControllerReservationDuration(CardFragment fragment, CardViewModel model,
                                                 CardFragment.NavigationStackItem sequencingData) {
        super(fragment, model, sequencingData);
        fragment.setHeaderEnabled(true);
        fragment.setFloatingButtonDisabled(CardFragment.FloatingButtonPosition.RIGHT);
    }

    @Override
    protected void onCreateDisplayItems(CardContentComposer composer) {
        analytics.trackScreen("Reservation - Duration");

        applySequenceControls(composer);

        composer.addWidget(CardWidgetInfoText.createView(context, textProvider.getStr(R.string.card_reservation_duration_info)));

        durationPicker = CardWidgetDurationPicker.createView(context);
        durationPicker.setContentDescription(context.getString(R.string.vehicleReservationDurationPicker));
        composer.addWidget(durationPicker);

        CardWidgetButton reserveButton = CardWidgetButton.createView(context);
        reserveButton.setContentDescription(context.getString(R.string.vehicleReservationDurationButtonReserve));
        reserveButton.setDisplayMode(CardWidgetButton.DisplayMode.PRIMARY);
        reserveButton.setCaption(R.string.card_reservation_duration_button_reserve);
        reserveButton.setOnClickListener(view -> onClickReserve());
        composer.addWidget(reserveButton);
    }

    private void onClickReserve() {
        // These guards turn a tap on a disabled card, or one arriving after onDestroy, into a
        // no-op.
        if (!isEnabled() || durationPicker == null) {
            return;
        }

        // Stored before requestNext, so whatever runs next already finds the picked duration in
        // the model.
        model.getCreateReservationModel().reservationDurationSeconds = durationPicker.getPickedSeconds();
        requestNext();
    }

    @Override
    protected void onDestroy() {
        durationPicker = null;
    }
}
