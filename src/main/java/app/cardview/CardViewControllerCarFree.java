/*
 * Builds a detail card for one vehicle: a close button, a scrolling area with two rows of tallies,
 * an optional location widget, and a pair of quick-open and reserve buttons. What the reserve
 * button does depends on whether the user is logged in and on which vehicle the user currently
 * holds. Both rent actions follow the same path. Each builds a fresh terms-of-service sheet into a
 * shared field, stops for a blocked user, and asks the sheet whether it must be shown. It then
 * either opens the sheet, whose callbacks re-enter the same handler, or marks the card as
 * progressing and requests a navigation sequence.
 */
package app.cardview;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.R;
import app.bottomsheet.BottomSheetTermsOfService;
import app.communication.requests.CarReservationHandlingRequest;
import app.handler.ReservationHandler;
import app.util.StringUtils;
import app.view.InfoPrompt;

import java.util.Objects;

import kotlin.Unit;

public class CardViewControllerCarFree extends CardViewControllerBase {

    /**
     * Written by each click handler before openTermsOfService reads it, so openTermsOfService must
     * only run after a handler has assigned it.
     */
    private BottomSheetTermsOfService termsOfService;

    public CardViewControllerCarFree(CardFragment fragment, CardViewModel model) {
        super(fragment, model);
        fragment.setHeaderEnabled(true);
        fragment.setFloatingButtonDisabled(CardFragment.FloatingButtonPosition.RIGHT);
    }

    @Override
    protected void onCreateDisplayItems(CardContentComposer composer) {

        analytics.trackScreen("Reservation - Detail");

        // close button
        composer.addWidget(composer.createSplitView(v -> {
            // The close button goes into slot 1 of its split view.
            CardWidgetNavigationButton buttonClose = CardWidgetNavigationButton.createView(context,
                    getFragment(), CardWidgetNavigationButton.Mode.CLOSE);
            v.setItem(buttonClose, 1);
        }));

        composer.addScrollView(scrollView -> {
            // first tally row
            scrollView.addWidget(composer.createSplitView(s -> {
                CardWidgetTally tallyVehicleName = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.VEHICLE_NAME);
                tallyVehicleName.setContentDescription(context.getString(R.string.vehicleRentCardVehicleName));
                CardWidgetTally tallyVehicleType = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.VEHICLE_TYPE);
                tallyVehicleType.setContentDescription(context.getString(R.string.vehicleRentCardVehicleType));
                s.addWidget(tallyVehicleName);
                s.addWidget(tallyVehicleType);
            }));

            // second tally row
            boolean hasPricing = !StringUtils.isNullOrEmpty(model.getVehicleBase().getPricingTime());
            scrollView.addWidget(composer.createSplitView(s -> {
                CardWidgetTally tallyFuelLevel = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.FUEL_LEVEL);
                tallyFuelLevel.setContentDescription(context.getString(R.string.vehicleRentCardFuelLevel));
                s.addWidget(tallyFuelLevel);
                if (hasPricing) {
                    CardWidgetTally tallyCostRate = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.COST_RATE);
                    tallyCostRate.setContentDescription(context.getString(R.string.vehicleRentCardCoastRate));
                    s.addWidget(tallyCostRate);
                } else {
                    CardWidgetTally tallyLocationDistance = CardWidgetTally.createView(context, model, CardWidgetTally.Mode.LOCATION_DISTANCE);
                    tallyLocationDistance.setContentDescription(context.getString(R.string.vehicleRentCardDistance));
                    s.addWidget(tallyLocationDistance);
                }
            }));

            // location information
            if (remoteConfig.getRemoteConfig().getCardWidgets().getAddress()) {
                scrollView.addWidget(CardWidgetLocation.createView(context, model.getVehicleBase(), hasPricing));
            }

            // buttons
            scrollView.addWidget(composer.createSplitView(buttonsSplit -> {
                CardWidgetButton buttonQuickOpen = CardWidgetButton.createView(context);
                buttonQuickOpen.setContentDescription(context.getString(R.string.vehicleRentCardButtonRent));
                buttonQuickOpen.setCaption(R.string.card_vehicle_detail_button_quick_open);
                // True only when remote reservation is off and local quick rental is on. In that
                // case quick open becomes the primary button and reserve becomes the secondary
                // one.
                boolean reservationDisabled = !remoteConfig.getRemoteConfig().getReservation().getEnabled() && localConfig.isQuickRentalEnabled();
                buttonQuickOpen.setDisplayMode(reservationDisabled
                        ? CardWidgetButton.DisplayMode.PRIMARY
                        : CardWidgetButton.DisplayMode.SECONDARY);
                buttonQuickOpen.setOnClickListener(v -> onClickOpenCar());

                CardWidgetButton buttonReserve = CardWidgetButton.createView(context);
                buttonReserve.setContentDescription(context.getString(R.string.vehicleRentCardButtonReserve));
                buttonReserve.setDisplayMode(reservationDisabled
                        ? CardWidgetButton.DisplayMode.SECONDARY
                        : CardWidgetButton.DisplayMode.PRIMARY);
                // Insertion order sets the slot indexes that setupButtons uses: quick open is slot
                // 0 and reserve is slot 1.
                buttonsSplit.addWidget(buttonQuickOpen);
                buttonsSplit.addWidget(buttonReserve);

                setupButtons(buttonReserve, buttonsSplit);
            }));
        });
    }

    private void openTermsOfService() {

        analytics.trackScreen("Terms of Service Sheet");

        termsOfService.setListener(new BottomSheetTermsOfService.Listener() {

            @Override
            public void onNextReserve() {
                onClickBeginReservation();
            }

            @Override
            public void onNextRent() {
                onClickOpenCar();
            }
        });

        bottomSheetManager.create(termsOfService, false);
    }

    private void setupButtons(CardWidgetButton buttonReserve, CardWidgetSplitView splitViewButtons) {
        // Starts with quick open hidden and all of the weight on reserve. This layout stays for a
        // logged-out user and for a user who holds another vehicle.
        splitViewButtons.setHidden(true, 0);
        splitViewButtons.setWeights(0.0f, 1.0f);
        if (currentUserViewModel.isUserAuthorized()) {
            currentUserViewModel.getCurrentVehicle(reservedVehicle -> {
                // A user who holds no vehicle, or holds this same vehicle, gets both buttons. With
                // reservation off and quick rental on, the weights become 1/0, so only quick open
                // shows. With both on, the weights become 0.5/0.5. In any other case the 0/1
                // weights stay.
                if (reservedVehicle == null || reservedVehicle.equals(model.getVehicleBase())) {
                    updateUICarStateFree(buttonReserve);
                    splitViewButtons.setHidden(false, 0);
                    if (!remoteConfig.getRemoteConfig().getReservation().getEnabled() && localConfig.isQuickRentalEnabled()) {
                        splitViewButtons.setWeights(1.0f, 0.0f);
                    } else if (remoteConfig.getRemoteConfig().getReservation().getEnabled() && localConfig.isQuickRentalEnabled()) {
                        splitViewButtons.setWeights(0.5f, 0.5f);
                    }
                } else {
                    // The user holds a different vehicle, so reserve becomes a shortcut that posts
                    // an event to show that vehicle.
                    buttonReserve.setCaption(R.string.card_vehicle_detail_button_goto_reservation);
                    buttonReserve.setContentDescription(context.getString(R.string.vehicleRentCardButtonGoToReservation));
                    buttonReserve.setOnClickListener(v -> {
                        analytics.trackReservedButton();
                        trackingManager.trackUiReservationButton();
                        bus.post(new CardFragment.EventShowVehicle(reservedVehicle));
                    });
                    buttonReserve.setEnabled(true);
                    buttonReserve.setClickable(true);
                }
            });
        } else {
            updateUILoginButton(buttonReserve);
        }
    }

    private void updateUILoginButton(CardWidgetButton buttonReserve) {
        // A boolean resource chooses between the bold and the normal primary style.
        boolean isLoginButtonBold = context.getResources().getBoolean(R.bool.card_car_free_login_button_bold);
        buttonReserve.setDisplayMode(isLoginButtonBold
                ? CardWidgetButton.DisplayMode.PRIMARY_BOLD : CardWidgetButton.DisplayMode.PRIMARY);
        buttonReserve.setCaption(R.string.card_vehicle_detail_button_goto_login);
        buttonReserve.setOnClickListener(v -> {
            AppCompatActivity activity = activityAccessor.getCurrentActivity();
            // With no current activity the click does nothing.
            if (activity != null) {
                NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                navController.navigate(R.id.action_basePanelFragment_to_loginFragment);
            }
        });
    }

    private void updateUICarStateFree(CardWidgetButton buttonReserve) {
        buttonReserve.setCaption(R.string.card_vehicle_detail_button_reserve);
        buttonReserve.setOnClickListener(v -> {
            analytics.trackReservedButton();
            trackingManager.trackUiReservationButton();
            onClickBeginReservation();
        });
        buttonReserve.setEnabled(true);
        buttonReserve.setClickable(true);
    }

    // handle reserve option
    private void onClickBeginReservation() {
        // Returns early while the card is disabled. A new sheet is built on every click rather
        // than reused.
        if (!isEnabled()) {
            return;
        }
        // recreate the BottomSheet for each click
        termsOfService = new BottomSheetTermsOfService(
                BottomSheetTermsOfService.OnNext.RESERVE,
                model.getVehicleBase(), "ToS");

        if (currentUserViewModel.isUserBlocked()) {
            showUserBlockedPopup();
        } else {
            termsOfService.needsToShow(needsToShow -> {
                // A null answer counts the same as false, so the flow goes on without showing the
                // sheet.
                if (Boolean.TRUE.equals(needsToShow)) {
                    openTermsOfService();
                } else {
                    // Progress is set here, but only on the path that skips the sheet.
                    setProgressing(true);
                    requestNavigationSequence(
                            model.getControllerSequenceCreateReservation(),
                            () -> new CarReservationHandlingRequest().createReservation(model.getCreateReservationModel())
                    );
                }
                return Unit.INSTANCE;
            });
        }
    }

    private void onClickOpenCar() {
        // Tracking runs before the isEnabled check, so taps on a disabled card are still counted.
        // Re-entry from the sheet's onNextRent records them again.
        analytics.trackQuickOpenButton();
        trackingManager.trackUiQuickOpenButton();
        if (!isEnabled()) {
            return;
        }
        // recreate the BottomSheet for each click
        termsOfService = new BottomSheetTermsOfService(
                BottomSheetTermsOfService.OnNext.RENT,
                model.getVehicleBase(),
                "ToS");

        if (currentUserViewModel.isUserBlocked()) {
            showUserBlockedPopup();
        } else {
            termsOfService.needsToShow(needsToShow -> {
                if (Boolean.TRUE.equals(needsToShow)) {
                    openTermsOfService();

                } else {
                    setProgressing(true);
                    requestNavigationSequence(
                            model.getControllerSequenceInitiateOpenCar(),
                            () -> ReservationHandler.INSTANCE.openCar(Objects.requireNonNull(activityAccessor.getCurrentActivity()),
                                    model.getBeforeOpenCarModel(),
                                    true,
                                    (result, response) -> {
                                        if (response != null) {
                                            bus.post(response);
                                        }
                                        return Unit.INSTANCE;
                                    },
                                    log
                            )
                    );
                }
                return Unit.INSTANCE;
            });
        }
    }

    private void showUserBlockedPopup() {
        // The message comes from textProvider with the current user's blocking reason filled in.
        // The single button dismisses the dialog.
        new InfoPrompt.Builder(activityAccessor.getCurrentActivity(),
                context.getResources().getString(R.string.alert_error_title),
                textProvider.get(R.string.error_message_user_blocked).setBlockingReason(currentUserViewModel.getCurrentUser()).toString())
                .setPrimaryAction(R.string.alert_error_button_dismiss, Dialog::dismiss)
                .create().show();
    }
}
