/*
 * Shows three helmet-count tiles, saves the chosen count on the after-open car model, and then
 * either moves to the next step or starts a helmet check. The check runs only when fewer than two
 * helmets were picked and a current reservation exists. When the check finishes, whether it
 * succeeds or fails, the reservation issue card is pushed. Before branching, a callback that calls
 * requestNext is stored in HelmetCheckHandler's companion, so the issue card can resume this
 * sequence later.
 */
package app.cardview;

import app.R;
import app.handler.HelmetCheckHandler;
import app.injection.ApplicationModule;

import kotlin.Unit;

/**
 * The card view controller handling the helmet check process
 */
public class CardViewControllerHelmetCheck extends CardViewControllerBaseSequenceable {

  /** The minimal recommended number of helmets */
  private final static int SUFFICIENT_HELMET_COUNT = 2;

  /**
   * Created in the constructor and released in onDestroy, so it lives exactly as long as this
   * controller.
   */
  private final HelmetCheckHandler handler;

  public CardViewControllerHelmetCheck(CardFragment fragmentController, CardViewModel viewModel, CardFragment.NavigationStackItem sequenceHandler) {
    super(fragmentController, viewModel, sequenceHandler);
    handler = new HelmetCheckHandler();

    fragmentController.setHeaderEnabled(true);
    fragmentController.setFloatingButtonDisabled(CardFragment.FloatingButtonPosition.RIGHT);

    ApplicationModule.getAggregatorEntryPoint().inject(this);
  }

  @Override
  protected void onCreateDisplayItems(CardContentComposer composer) {
    analytics.trackScreen("Reservation - Vehicle Check");
    composer.addWidget(CardWidgetSpace.createView(context));
    composer.addWidget(CardWidgetInfoText.createView(context, textProvider.getStr(R.string.card_after_open_check_info)));
    CardWidgetTileButtons tileButtons = CardWidgetTileButtons.createView(context);
    tileButtons.setListener(this::onSelectItem);
    // Tile positions must match getHelmetCount: index 0 is two helmets, 1 is one, 2 is none.
    tileButtons.setImage(R.drawable.icon_vehicle_helmet_check_selection_2, 0);
    tileButtons.setImage(R.drawable.icon_vehicle_helmet_check_selection_1, 1);
    tileButtons.setImage(R.drawable.icon_vehicle_helmet_check_selection_0, 2);
    tileButtons.setContentDescription(context.getString(R.string.vehicleCheckButtonTwoHelmets), 0);
    tileButtons.setContentDescription(context.getString(R.string.vehicleCheckButtonOneHelmet), 1);
    tileButtons.setContentDescription(context.getString(R.string.vehicleCheckButtonNoHelmet), 2);
    composer.addWidget(tileButtons);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    handler.onDestroy();
  }


  private void onSelectItem(int index) {
    int helmetCount = getHelmetCount(index);
    // Stored statically and replaced on every selection, so the issue card's continue button
    // resumes this controller's sequence; it is set before branching so it exists whenever that
    // card appears.
    HelmetCheckHandler.Companion.setRequestNext(() -> {
      requestNext();
      return Unit.INSTANCE;
    });
    model.getAfterOpenCarModel().helmetCount = helmetCount;

    // Index 1 gives 1 helmet, which is below 2, so a check is sent if a reservation exists; index
    // 0 gives 2 and goes straight to requestNext; with no reservation even 0 helmets goes on.
    if (helmetCount < SUFFICIENT_HELMET_COUNT && model.getCurrentReservation() != null) {
      // The same method is passed for both outcomes, so a failed check also leads to the issue
      // card.
      handler.sendHelmetCheck(model.getCurrentReservation().getId(), this::onHelmetCheckDone, this::onHelmetCheckDone);
    } else {
      requestNext();
    }
  }

  private Unit onHelmetCheckDone() {
    requestNavigationPush(CardViewControllerReservationIssueHandling.class);
    return Unit.INSTANCE;
  }

  private int getHelmetCount(int selectedIndex) {
    switch (selectedIndex) {
      case 0: return 2;
      case 1: return 1;
      case 2: return 0;
      // Any index outside 0 to 2 counts as no helmets, which takes the check branch.
      default: return 0;
    }
  }

}
