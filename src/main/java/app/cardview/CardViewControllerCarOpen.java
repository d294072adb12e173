/*
 * Builds and drives the in-ride card: vehicle name and type, fuel level, driven duration, an
 * optional safety-instructions link, an optional fuel PIN, a park/unpark button and a swipe-to-end
 * slider. On creation it may run a navigation sequence once per reservation, remembered through a
 * reservation id kept in shared preferences. Parking and ending the ride both go through
 * checkIfVehicleIsInTerritory, which shows a territory dialog and runs the requested action only
 * from the dialog callbacks that call hideBottomDialog. Recurrent model updates start when the
 * card finishes appearing and stop in onDestroy, which also drops the button references.
 */
package app.cardview;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.Navigation;

import app.R;
import app.communication.requests.CarReservationHandlingRequest;
import app.fragment.BasePanelFragmentDirections;
import app.fragment.WebFragment;
import app.model.Reservation;
import app.model.UserAccount;
import app.vehicle.VehicleBase;

import com.google.android.gms.maps.model.LatLng;
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsBottomSheet;
import com.sysarel.businesscomponents.bottomsheet.HardwareActionsConfig;
import com.sysarel.businesscomponents.territories.component.TerritoriesValueDialog;
import com.sysarel.businesscomponents.territories.data.TriggerType;
import com.sysarel.businesscomponents.territories.dto.TerritoriesDto;

import java.util.Objects;

import kotlin.Unit;

public class CardViewControllerCarOpen extends CardViewControllerBase {
    /**
     * Preference key holding the id of the last reservation whose after-open-car sequence
     * finished, compared with the current reservation in triggerAfterOpenCarSequenceIfNeeded.
     */
    private static final String SHARED_PREF_RESERVATION_ID = "car.reservation.after.open.checked.reservation.id";
    /**
     * Fragment-manager tag used when showing the hardware actions bottom sheet from the right
     * floating button.
     */
    private final String hardwareActionTag = "hardware_actions_car_open";
    /**
     * The button fields are created in onCreateDisplayItems and set to null in onDestroy, so code
     * using them outside that window checks for null first.
     */
    private CardWidgetButton buttonPark;
    private CardWidgetSwipeButton buttonEnd;
    private CardWidgetSafetyInstructions buttonSafetyInstructions;

    /**
     * Fragment card container, used as the parent for the position-not-available banner and passed
     * into TerritoriesDto.
     */
    private final View view;

    public CardViewControllerCarOpen(CardFragment cardFragment, CardViewModel model) {
        super(cardFragment, model);
        cardFragment.setHeaderEnabled(true);
        setupFloatingButtons(cardFragment);
        view = cardFragment.cardContainer;
    }

    @Override
    protected void onCreateDisplayItems(CardContentComposer composer) {
        analytics.trackScreen("Reservation - In Ride");
        composer.addScrollView(v -> {
            v.addWidget(composer.createSplitView(splitView -> {
                final CardWidgetTally vehicleName = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.VEHICLE_NAME);
                vehicleName.setContentDescription(context.getString(R.string.vehicleOpenCardVehicleName));
                final CardWidgetTally vehicleType = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.VEHICLE_TYPE);
                vehicleType.setContentDescription(context.getString(R.string.vehicleOpenCardVehicleType));
                splitView.addWidget(vehicleName);
                splitView.addWidget(vehicleType);
            }));
            v.addWidget(composer.createSplitView(splitView -> {
                CardWidgetTally fuelLevel = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.FUEL_LEVEL);
                fuelLevel.setContentDescription(context.getString(R.string.vehicleOpenCardFuelLevel));
                CardWidgetTally drivenDuration = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.DRIVEN_DURATION);
                drivenDuration.setContentDescription(context.getString(R.string.vehicleOpenCardDrivenDuration));
                splitView.addWidget(fuelLevel);
                splitView.addWidget(drivenDuration);
            }));
            // Safety instructions are added, preceded by a spacer, only when the remote config
            // card widgets flag enables them.
            if (remoteConfig.getRemoteConfig().getCardWidgets().getSafetyInstructions()) {
                buttonSafetyInstructions = CardWidgetSafetyInstructions.createView(context);
                buttonSafetyInstructions.setContentDescription(context.getString(R.string.vehicleOpenCardButtonSafetyInstructions));
                setupButtonSafetyInstructions(buttonSafetyInstructions);
                v.addWidget(CardWidgetSpace.createView(context));
                v.addWidget(buttonSafetyInstructions);
            }
            // The fuel PIN tally appears when the vehicle has a refuel PIN, otherwise when the
            // reservation has a fuel card PIN; with neither, this split view gets no widget.
            v.addWidget(composer.createSplitView(splitView -> {
                VehicleBase vehicleBase = model.getVehicleBase();
                Reservation currentReservation = model.getCurrentReservation();
                if (vehicleBase != null && !TextUtils.isEmpty(vehicleBase.getRefuelPin())) {
                    CardWidgetTally fuelPin = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.FUEL_PIN);
                    splitView.addWidget(fuelPin);
                } else if (currentReservation != null && !TextUtils.isEmpty(currentReservation.getFuelCardPin())) {
                    CardWidgetTally fuelPin = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.FUEL_PIN);
                    splitView.addWidget(fuelPin);
                }
            }));
            buttonPark = CardWidgetButton.createView(context);
            buttonPark.setContentDescription(context.getString(R.string.vehicleOpenCardButtonPark));
            // Caption, icon and click action are chosen once here from the reservation's park mode
            // state at build time.
            setupButtonCarLockUnlock(buttonPark);
            buttonEnd = CardWidgetSwipeButton.createView(context);
            buttonEnd.setContentDescription(context.getString(R.string.vehicleOpenCardButtonEnd));
            buttonEnd.thumbIcon.setContentDescription(context.getString(R.string.vehicleOpenCardButtonSlideIcon));
            // Completing the swipe starts endReservation; when the ride is not ended,
            // checkIfVehicleIsInTerritory resets the slider so it can be swiped again.
            buttonEnd.setListener(view -> endReservation());
            buttonEnd.setThumbIcon(R.drawable.icon_vehicle_lock_primary);
            buttonEnd.setEnabledCaption(textProvider.getStr(R.string.card_in_ride_slider_end_ride));
            // In compact mode the end slider is created but not added, and the park button is
            // added only while park mode is already enabled, which is its icon-only unlock
            // variant.
            if (!context.getResources().getBoolean(R.bool.config_card_in_ride_compact_buttons)) {
                v.addWidget(composer.createSplitView(splitView -> {
                    splitView.addWidget(buttonPark);
                    splitView.addWidget(buttonEnd);
                    splitView.setItemWidth(R.dimen.card_button_width_small, 0);
                }));
            } else {
                if (model.getCurrentReservation() != null && model.getCurrentReservation().isParkModeEnabled()) {
                    v.addWidget(buttonPark);
                }
            }
        });
        // Registers the end-reservation and car lock begin/end request URLs with the activity
        // indicator controller.
        getActivityIndicatorController().setUrlSignatureToMonitor(R.string.url_sub_reservation_end);
        getActivityIndicatorController().setUrlSignatureToMonitor(R.string.url_sub_car_lock_begin);
        getActivityIndicatorController().setUrlSignatureToMonitor(R.string.url_sub_car_lock_end);
    }

    @Override
    protected void onInterfaceAccessChanged(boolean accessEnabled) {
        // Null checks cover calls made before onCreateDisplayItems or after onDestroy.
        if (buttonPark != null) {
            buttonPark.setEnabled(accessEnabled);
        }
        if (buttonEnd != null) {
            buttonEnd.setEnabled(accessEnabled);
        }
    }

    @Override
    public void onCreate() {
        triggerAfterOpenCarSequenceIfNeeded();
    }

    @Override
    protected void onFinishAppearing() {
        model.startRecurrentUpdates();
    }

    @Override
    public void onDestroy() {
        model.stopRecurrentUpdates();
        buttonPark = null;
        buttonEnd = null;
    }

    private void setupButtonSafetyInstructions(final CardWidgetSafetyInstructions button) {
        // requireNonNull throws if the tap arrives while no current activity is available.
        button.setOnClickListener(view -> Navigation.findNavController(Objects.requireNonNull(activityAccessor.getCurrentActivity()), R.id.nav_host_fragment_panel)
                .navigate(BasePanelFragmentDirections.Companion.actionBasePanelFragmentToWebFragment(null, WebFragment.Destination.SAFETY_INSTRUCTIONS, null, null)));
    }

    /**
     * With park mode off, the button reads park and, after the optional reach check and the
     * territory check, locks the car; with park mode on, it is an icon-only caution button that
     * unlocks after the optional unpark reach check, with no territory check. With no reservation
     * only the display mode is set and no listener is attached.
     */
    private void setupButtonCarLockUnlock(final CardWidgetButton button) {
        button.setDisplayMode(CardWidgetButton.DisplayMode.PRIMARY);
        Reservation reservation = model.getCurrentReservation();
        if (reservation == null) return;
        if (!reservation.isParkModeEnabled()) {
            button.setCaption(R.string.card_in_ride_button_park_mode);
            button.setIcon(R.drawable.icon_vehicle_parking_secondary);
            button.setContentMode(CardWidgetButton.ContentMode.CAPTION_AND_ICON);
            button.setDisplayMode(CardWidgetButton.DisplayMode.PRIMARY);
            button.setOnClickListener(view -> {
                // The reach check applies only when its remote config flag is on; park and unpark
                // share the same distance threshold in meters.
                if (remoteConfig.getRemoteConfig().getVehicle().getParkDistanceCheck() && !locationDataProvider.isWithinReach(model.getVehicleBase(), remoteConfig.getRemoteConfig().getVehicle().getParkAndUnparkDistanceCheckMeters()))
                    showNotInReachPopup();
                else
                    checkIfVehicleIsInTerritory(TriggerType.PARK_VEHICLE, model.getCreateReservationModel().vehicleBase.getPosition(), () -> {
                        new CarReservationHandlingRequest().lockCar();
                    });
            });
        } else {
            button.setIcon(R.drawable.icon_vehicle_lock_secondary);
            button.setDisplayMode(CardWidgetButton.DisplayMode.CAUTION);
            button.setContentMode(CardWidgetButton.ContentMode.ICON_ONLY);
            button.setOnClickListener(view -> {
                if (remoteConfig.getRemoteConfig().getVehicle().getUnparkDistanceCheck() && !locationDataProvider.isWithinReach(model.getVehicleBase(), remoteConfig.getRemoteConfig().getVehicle().getParkAndUnparkDistanceCheckMeters()))
                    showNotInReachPopup();
                else
                    new CarReservationHandlingRequest().unlockCar();
            });
        }
    }

    private void setupFloatingButtons(final CardFragment cardFragment) {
        // The right floating button is disabled first and re-enabled only when multiple hardware
        // buttons are enabled, after the config's reservation state is set to CAR_OPEN.
        cardFragment.setFloatingButtonDisabled(CardFragment.FloatingButtonPosition.RIGHT);
        hardwareActionsConfig.setReservationState(HardwareActionsConfig.ReservationState.CAR_OPEN);
        if (hardwareActionsConfig.isMultipleHardwareButtonEnabled()) {
            cardFragment.setFloatingButtonEnabled(CardFragment.FloatingButtonPosition.RIGHT).setOnClickListener(view -> {
                UserAccount user = currentUserViewModel.getCurrentUser();
                // The sheet is shown only for a user with a non-null, non-zero reservation id and
                // an activity to host it; otherwise the tap does nothing.
                if (user != null && user.getReservationId() != null && user.getReservationId() != 0 && activityAccessor.getCurrentActivity() != null) {
                    analytics.trackScreen("Hardware Actions");
                    HardwareActionsBottomSheet hardwareActionBottomSheet = new HardwareActionsBottomSheet(hardwareActionsConfig, user.getUserId(), user.getReservationId());
                    hardwareActionBottomSheet.show(activityAccessor.getCurrentActivity().getSupportFragmentManager(), hardwareActionTag);
                }
            });
        }
    }

    private void endReservation() {
        // Once the territory dialog lets the action run, the reservation is cancelled only if no
        // other reservation-state-altering request is already in progress.
        checkIfVehicleIsInTerritory(TriggerType.RETURN_VEHICLE, model.getCreateReservationModel().vehicleBase.getPosition(), () -> {
            if (!CarReservationHandlingRequest.isReservationStateAlteringRequestRunning(context))
                new CarReservationHandlingRequest().cancelReservation();
        });
    }

    /**
     * Needs a current activity and a vehicle position; without either it resets the end slider and
     * returns without running the action. The slider reset also happens when this is reached from
     * the park button.
     */
    private void checkIfVehicleIsInTerritory(TriggerType triggerType, LatLng vehiclePosition, ActionInterface actionInterface) {
        AppCompatActivity currentActivity = activityAccessor.getCurrentActivity();
        if (currentActivity == null) {
            buttonEnd.reset();
            return;
        }
        if (vehiclePosition == null) {
            showPositionNotAvailableBanner(currentActivity, (ViewGroup) view);
            buttonEnd.reset();
            return;
        }

        // The dialog is attached directly to the activity's content FrameLayout rather than shown
        // as a separate window.
        TerritoriesValueDialog territoriesValueDialog = new TerritoriesValueDialog(currentActivity);
        ((FrameLayout) activityAccessor.getCurrentActivity().findViewById(android.R.id.content)).addView(territoriesValueDialog);

        // Currency stays empty when there is no current reservation.
        String currency = "";
        if (model.getCurrentReservation() != null)
            currency = model.getCurrentReservation().getCurrencySymbol();

        // Of the three callbacks, the first hides the dialog and runs the action, the second does
        // the same and also resets the slider, and the third only resets the slider, so the action
        // does not run. The language id comes from the current user.
        territoriesValueDialog.showValueDialogIfIsInArea(new TerritoriesDto(vehiclePosition, triggerType, currency, view), () -> {
            hideBottomDialog(territoriesValueDialog, actionInterface);
            return Unit.INSTANCE;
        }, () -> {
            hideBottomDialog(territoriesValueDialog, actionInterface);
            if (buttonEnd != null) {
                buttonEnd.reset();
            }
            return Unit.INSTANCE;
        }, () -> {
            if (buttonEnd != null) {
                buttonEnd.reset();
            }
            return Unit.INSTANCE;
        }, currentUserViewModel.getCurrentUser().getLanguageId());
    }

    private interface ActionInterface {
        void responseAction();
    }

    /**
     * Hides the dialog before running the action, so the action starts with the dialog already
     * dismissed.
     */
    private void hideBottomDialog(TerritoriesValueDialog bottomSheet, ActionInterface actionInterface) {
        bottomSheet.hideDialog();
        actionInterface.responseAction();
    }

    /**
     * Example: with nothing stored the read value is 0; for reservation 42 the sequence runs, and
     * on completion 42 is stored, so re-creating the card for reservation 42 skips it while
     * reservation 43 runs it again. A missing reservation gives id 0 and nothing runs.
     */
    private void triggerAfterOpenCarSequenceIfNeeded() {
        SharedPreferences sp = context.getSharedPreferences("com.zipp.android", Context.MODE_PRIVATE);
        final long checkedReservationId = sp.getLong(SHARED_PREF_RESERVATION_ID, 0);
        Reservation reservation = model.getCurrentReservation();
        long reservationId = reservation != null ? reservation.getId() : 0;
        if (reservationId > 0 && checkedReservationId != reservationId) {
            requestNavigationSequence(model.getControllerSequenceAfterOpenCar(), () -> {
                sp.edit()
                        .putLong(SHARED_PREF_RESERVATION_ID, reservationId) // Mark the processing as complete so the after open car sequence is not run again for this reservation
                        .apply();

                // After the id is stored, navigation returns to the current controller.
                requestNavigationCurrent();
            });
        }
    }
}
