/*
 * Builds a compact vehicle card: one row of three small tallies, then one action control. A
 * logged-in user gets a swipe control that starts opening the car. Any other user gets a button
 * that navigates to the login screen. The swipe builds a terms-of-service sheet and asks it
 * whether it must be shown. It then either opens the sheet, whose rent callback requests the
 * open-car sequence, or requests that sequence directly with requestOpen as its step.
 */
package app.cardview;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.R;
import app.bottomsheet.BottomSheetTermsOfService;
import app.handler.ReservationHandler;

import java.util.Objects;

import kotlin.Unit;

public class CardViewControllerCarFreeCompact extends CardViewControllerBase {

    private BottomSheetTermsOfService termsOfService;

    public CardViewControllerCarFreeCompact(CardFragment fragment, CardViewModel model) {
        super(fragment, model);
    }

    @Override
    protected void onCreate() {
        // Header and right floating button are set in onCreate rather than in the constructor.
        getFragment().setHeaderEnabled(false);
        getFragment().setFloatingButtonDisabled(CardFragment.FloatingButtonPosition.RIGHT);
    }

    @Override
    protected void onCreateDisplayItems(CardContentComposer composer) {

        analytics.trackScreen("Reservation - Detail");

        composer.addWidget(composer.createSplitView(s -> {
            s.addWidget(CardWidgetTally.createView(context, model, CardWidgetTally.Mode.FUEL_LEVEL_SMALL));
            s.addWidget(CardWidgetTally.createView(context, model, CardWidgetTally.Mode.LOCATION_DISTANCE_SMALL));
            s.addWidget(CardWidgetTally.createView(context, model, CardWidgetTally.Mode.COST_RATE_SMALL));
        }));

        // The login state is read once, while the items are built, so the card does not switch
        // controls if that state changes later.
        if (currentUserViewModel.isUserAuthorized()) {
            CardWidgetSwipeButton swipeButton = CardWidgetSwipeButton.createView(context);
            // The swipe control's callback is onClickNext.
            swipeButton.setListener(this::onClickNext);
            swipeButton.setThumbIcon(R.drawable.icon_vehicle_lock_primary);
            swipeButton.setEnabledCaption(textProvider.getStr(R.string.card_vehicle_detail_button_quick_open));
            composer.addWidget(swipeButton);
        } else {
            CardWidgetButton buttonReservation = CardWidgetButton.createView(context);
            boolean isLoginButtonBold = context.getResources().getBoolean(R.bool.card_car_free_login_button_bold);
            buttonReservation.setDisplayMode(isLoginButtonBold
                    ? CardWidgetButton.DisplayMode.PRIMARY_BOLD : CardWidgetButton.DisplayMode.PRIMARY);
            buttonReservation.setCaption(R.string.card_vehicle_detail_button_goto_reservation);
            buttonReservation.setOnClickListener(v -> {
                AppCompatActivity activity = activityAccessor.getCurrentActivity();
                if (activity != null) {
                    NavController navController = Navigation.findNavController(activity, R.id.nav_host_fragment_panel);
                    navController.navigate(R.id.action_basePanelFragment_to_loginFragment);
                }
            });
            composer.addWidget(buttonReservation);
        }
    }

    private void onClickNext(View v) {
        termsOfService = new BottomSheetTermsOfService(
                BottomSheetTermsOfService.OnNext.RENT,
                model.getVehicleBase(),
                "ToS");

        // Kept as a listener so that the sequence runs requestOpen later, not right away.
        CardFragment.NavigationStackItem.Listener proceedOpen = this::requestOpen;

        termsOfService.needsToShow(needsToShow -> {
            if (Boolean.TRUE.equals(needsToShow)) {
                openTermsOfService();
            } else {
                requestNavigationSequence(
                        model.getControllerSequenceInitiateOpenCar(),
                        proceedOpen
                );
            }
            return Unit.INSTANCE;
        });
    }

    private void requestOpen() {
        // requireNonNull throws if there is no current activity when this runs. Any non-null
        // response is posted on the bus.
        ReservationHandler.INSTANCE.openCar(Objects.requireNonNull(activityAccessor.getCurrentActivity()),
                model.getBeforeOpenCarModel(),
                true,
                (result, response) -> {
                    if (response != null) {
                        bus.post(response);
                    }
                    return Unit.INSTANCE;
                },
                log
        );
    }

    private void openTermsOfService() {

        analytics.trackScreen("Terms of Service Sheet");

        termsOfService.setListener(new BottomSheetTermsOfService.Listener() {

            @Override
            public void onNextReserve() {

            }

            @Override
            public void onNextRent() {
                // Requests the same open-car sequence as the path that skips the sheet.
                requestNavigationSequence(
                        model.getControllerSequenceInitiateOpenCar(),
                        () -> requestOpen()
                );
            }
        });

        bottomSheetManager.create(termsOfService, false);
    }
}
