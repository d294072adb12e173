/*
 * Builds the card for a reserved car that is not yet opened: vehicle name and type, reservation
 * countdown, location, and cancel and next buttons. Next resets the before-open questions, runs
 * the initiate-open-car navigation sequence and then opens the car through ReservationHandler. The
 * response is posted to the event bus, and a failure navigates back. Cancel pushes the reservation
 * end check controller, and the card closes itself when a reservation time event arrives with no
 * current reservation.
 */
package app.cardview;

import app.R;
import app.handler.ReservationHandler;
import app.model.UserAccount;

import com.sysarel.businesscomponents.bottomsheet.HardwareActionsBottomSheet;
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsConfig;

import java.util.Objects;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CardViewControllerCarReserved extends CardViewControllerBase {
    /**
     * Fragment-manager tag used when showing the hardware actions bottom sheet.
     */
    private final String hardwareActionTag = "hardware_actions_car_reserved";

    public CardViewControllerCarReserved(CardFragment cardFragment, CardViewModel model) {
        super(cardFragment, model);
        cardFragment.setHeaderEnabled(true);
        setupFloatingButtons(cardFragment);
    }

    @Override
    protected void onCreateDisplayItems(CardContentComposer composer) {
        analytics.trackScreen("Reservation - Countdown");
        composer.addScrollView(v -> {
            v.addWidget(composer.createSplitView(splitView -> {
                final CardWidgetTally vehicleName = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.VEHICLE_NAME);
                vehicleName.setContentDescription(context.getString(R.string.vehicleReservedCardVehicleName));
                final CardWidgetTally vehicleType = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.VEHICLE_TYPE);
                vehicleType.setContentDescription(context.getString(R.string.vehicleReservedCardVehicleType));
                // Name and type are placed at fixed positions 0 and 1 instead of being appended.
                splitView.setItem(vehicleName, 0);
                splitView.setItem(vehicleType, 1);
            }));
            v.addWidget(CardWidgetReservationCountDown.createView(context, model));
            v.addWidget(CardWidgetLocation.createView(context, model.getVehicleBase(), true));

            CardWidgetButton goButton = CardWidgetButton.createView(context);
            goButton.setContentDescription(context.getString(R.string.vehicleReservedCardButtonNext));
            goButton.setDisplayMode(CardWidgetButton.DisplayMode.PRIMARY);
            goButton.setCaption(R.string.card_reservation_countdown_button_next);
            goButton.setOnClickListener(view -> onOpenButtonClicked());
            CardWidgetButton cancelButton = CardWidgetButton.createView(context);
            cancelButton.setContentDescription(context.getString(R.string.vehicleReservedCardButtonCancel));
            cancelButton.setCaption(textProvider.getStr(R.string.card_reservation_countdown_button_cancel));
            cancelButton.setDisplayMode(CardWidgetButton.DisplayMode.ADVERSARY);
            cancelButton.setOnClickListener(view -> requestNavigationPush(CardViewControllerReservationEndCheck.class));

            // Cancel is added before next, so it takes the first slot of the split view.
            v.addWidget(composer.createSplitView(splitView -> {
                splitView.addWidget(cancelButton);
                splitView.addWidget(goButton);
            }));
        });
    }

    private void setupFloatingButtons(final CardFragment cardFragment) {
        // The right floating button is re-enabled only for vehicles that support greet and only
        // when multiple hardware buttons are enabled for the PRE_RESERVATION state.
        cardFragment.setFloatingButtonDisabled(CardFragment.FloatingButtonPosition.RIGHT);
        hardwareActionsConfig.setReservationState(HardwareActionsConfig.ReservationState.PRE_RESERVATION);
        if (model.getVehicleBase() != null && model.getVehicleBase().isGreetSupported() && hardwareActionsConfig.isMultipleHardwareButtonEnabled()) {
            cardFragment.setFloatingButtonEnabled(CardFragment.FloatingButtonPosition.RIGHT).setOnClickListener(view -> {
                UserAccount user = currentUserViewModel.getCurrentUser();
                // Without a non-null, non-zero reservation id on the current user, the tap does
                // nothing.
                if (user != null && user.getReservationId() != null && user.getReservationId() != 0) {
                    analytics.trackScreen("Hardware Actions");
                    HardwareActionsBottomSheet hardwareActionBottomSheet = new HardwareActionsBottomSheet(hardwareActionsConfig, user.getUserId(), user.getReservationId());
                    hardwareActionBottomSheet.show(activityAccessor.getCurrentActivity().getSupportFragmentManager(), hardwareActionTag);
                }
            });
        }
    }

    private void onOpenButtonClicked() {
        // Ignored while the controller is disabled. The questions form is reset so answers from an
        // earlier attempt are not reused, and requestOpen runs only when the sequence completes.
        if (!isEnabled()) return;
        model.getBeforeOpenCarQuestions().resetForm();
        requestNavigationSequence(model.getControllerSequenceInitiateOpenCar(), this::requestOpen);
    }

    private void requestOpen() {
        // Activity state is reported as busy before the open-car request starts.
        onActivityStateChanged(true);
        ReservationHandler.INSTANCE.openCar(Objects.requireNonNull(activityAccessor.getCurrentActivity()), model.getBeforeOpenCarModel(), false, (isSuccess, openCarResponse) -> {
            // Failure navigates back out of the sequence; a non-null response is still posted to
            // the bus in that case too.
            if (!isSuccess) {
                requestNavigationBack();
            }

            if (openCarResponse != null) {
                bus.post(openCarResponse);
            }

            return Unit.INSTANCE;
        }, log);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTimeChanged(CardViewModel.EventReservationTimeChanged event) {
        if (event.model.getCurrentReservation() == null) {
            requestNavigationClose();
        }
    }
}
