package app.cardview;

import app.R;
import app.communication.requests.CarReservationHandlingRequest;
import app.global.ReservationDataProvider;
import app.handler.HelmetCheckHandler;
import app.injection.ApplicationModule;

import javax.inject.Inject;

/**
* The CardViewController handling incoming Reservation issue
 * showing the Inquiry and if the given Reservation shall be canceled or not
*/
public class CardViewControllerReservationIssueHandling extends CardViewControllerBase {

    //<editor-fold desc="Members">
    //----------------------------------------------------------------------------------------------

    @Inject protected ReservationDataProvider reservationDataProvider;

    /** Button to continue the given Reservation */
    private CardWidgetButton buttonRemain;
    /** Button to leave the Reservation */
    private CardWidgetButton buttonEnd;

    //----------------------------------------------------------------------------------------------
    //</editor-fold>


    //<editor-fold desc="Lifecycle">
    //----------------------------------------------------------------------------------------------

    public CardViewControllerReservationIssueHandling(CardFragment fragmentController, CardViewModel viewModel) {
        super(fragmentController, viewModel);

        ApplicationModule.getAggregatorEntryPoint().inject(this);
    }

    //----------------------------------------------------------------------------------------------
    //</editor-fold>


    //<editor-fold desc="Overrides">
    //----------------------------------------------------------------------------------------------

    /**
     * Custom handler when setting up the Card Views
     * @param composer The composer object for composing the card view
     */
    @Override
    protected void onCreateDisplayItems(CardContentComposer composer) {
        composer.addWidget(CardWidgetSpace.createView(context));
        composer.addWidget(CardWidgetInfoText.createView(context, textProvider.getStr(R.string.card_after_open_check_cancel_alert_info)));

        buttonRemain = CardWidgetButton.createView(context);
        buttonRemain.setContentDescription(context.getString(R.string.vehicleReservationIssueCardContinueButton));
        buttonRemain.setDisplayMode(CardWidgetButton.DisplayMode.PRIMARY);
        buttonRemain.setCaption(R.string.card_after_open_check_cancel_alert_button_continue);
        // Continuing pops this card first, then runs the stored continue action of the helmet
        // check card.
        buttonRemain.setOnClickListener(v -> {
            requestNavigationBack();
            HelmetCheckHandler.Companion.getRequestNext().invoke();
        });

        buttonEnd = CardWidgetButton.createView(context);
        buttonEnd.setContentDescription(context.getString(R.string.vehicleReservationIssueCardCancelButton));
        buttonEnd.setDisplayMode(CardWidgetButton.DisplayMode.ADVERSARY);
        buttonEnd.setCaption(R.string.card_after_open_check_cancel_alert_button_cancel);
        buttonEnd.setOnClickListener(v -> onLeaveButtonClicked());

        composer.addWidget(composer.createSplitView(v -> {
            v.addWidget(buttonRemain);
            v.addWidget(buttonEnd);
        }));

        // Ties the activity indicator to the reservation end request started by the leave button.
        getActivityIndicatorController().setUrlSignatureToMonitor(R.string.url_sub_reservation_end);
    }

    /**
     * Custom handler if the accessibility of the interface elements
     * has been enabled or disabled
     * @param enabled Flag if accessibility will be enabled
     */
    @Override
    protected void onInterfaceAccessChanged(boolean enabled) {
        // Buttons are null before the display items are built and after onDestroy, hence the null
        // checks.
        if (buttonRemain != null) { buttonRemain.setEnabled(enabled); }
        if (buttonEnd    != null) { buttonEnd   .setEnabled(enabled); }
    }

    @Override
    public void onDestroy() {
        // References are cleared before super.onDestroy so later access changes skip the released
        // widgets.
        this.buttonRemain = null;
        this.buttonEnd = null;
        super.onDestroy();
    }

    //----------------------------------------------------------------------------------------------
    //</editor-fold>


    //<editor-fold desc="Click Listeners">
    //----------------------------------------------------------------------------------------------

    /**
     * Handler when the leave button has been clicked
     */
    public void onLeaveButtonClicked() {
        // A second tap while a state-altering request is running is ignored, so the cancel is not
        // sent twice.
        if (CarReservationHandlingRequest.isReservationStateAlteringRequestRunning(context)) {
            return;
        }
        // The flag is set before the cancel starts, so it is already in place when the request
        // result comes back.
        this.reservationDataProvider.setLastReservationCanceledInHelmetCheck(true);
        new CarReservationHandlingRequest().cancelReservation();
    }

    //----------------------------------------------------------------------------------------------
    //</editor-fold>

}
