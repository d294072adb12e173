/*
 * Shows the summary of one finished reservation: a personalised title, its cost, driven distance
 * and duration. onCreate registers with the event bus, records the screen with both trackers and
 * loads the reservation whose id came in the arguments. onViewCreated binds the views, fills them
 * through setupView and styles the main top bar. Remote configuration decides whether the cost and
 * distance rows are visible. While registered, each reservation update event reloads the same
 * reservation by id and fills the views again, until onDestroy unregisters.
 */
package app.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.R;
import app.global.CurrentUserViewModel;
import app.global.ReservationDataProvider;
import app.global.TextProvider;
import app.model.Reservation;
import app.topbar.TopBarView;
import app.tracking.TraceableScreen;
import app.util.Util;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.customcomponents.button.FleetButton;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@AndroidEntryPoint
public class ReservationConclusionFragment extends Hilt_ReservationConclusionFragment {

  @BindView(R.id.button_close)
  protected FleetButton buttonClose;

  @BindView(R.id.label_title)
  protected TextView labelTitle;

  @BindView(R.id.label_cost)
  protected TextView labelCost;

  @BindView(R.id.label_duration)
  protected TextView labelDuration;

  @BindView(R.id.label_distance)
  protected TextView labelDistance;

  @BindView(R.id.reservation_conclusion_distance_container)
  protected RelativeLayout distanceContainer;

  @BindView(R.id.reservation_conclusion_price_container)
  protected RelativeLayout priceContainer;

  @Inject
  protected EventBus bus;

  @Inject
  protected TextProvider textProvider;

  @Inject
  protected CurrentUserViewModel currentUserViewModel;

  @Inject
  protected ReservationDataProvider reservationProvider;

  @Inject
  protected FleetFormat fleetFormat;

  /**
   * Set in onCreate from the argument id and replaced on each update event. It stays null if the
   * id was -1.
   */
  private Reservation reservation;

  public ReservationConclusionFragment() {
    super(R.layout.fragment_reservation_conclusion);
  }

  @Override
  public void onCreate(@Nullable final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Registration lasts until onDestroy, so update events can arrive at any point in the
    // fragment's lifetime.
    bus.register(this);
    analytics.trackScreen("Reservation - Summary");
    trackingManager.trackUiScreen(TraceableScreen.ScreenIdentifier.TRIP_CONCLUSION);
    // requireArguments throws if the fragment was created without arguments. -1 is the only value
    // treated as no reservation.
    final long reservationId = requireArguments().getLong("reservationId");
    if (reservationId == -1) {
      // On this path reservation stays null, so setupView later stops at its first read and only
      // logs the NullPointerException.
      back();
      log.error("Could not open reservation conclusions. ReservationID was not available.");
    } else {
      reservation = reservationProvider.getReservation((int) reservationId);
    }
  }

  @Override
  public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Views must be bound before any label below is touched. The unbinder is handed to the base
    // class.
    setUnbinder(ButterKnife.bind(this, view));
    labelTitle.setText(textProvider.get(R.string.reservation_summary_title)
        .setUser(currentUserViewModel.getCurrentUser()).toString());

    buttonClose.setContentDescription(getString(R.string.rideSummaryButtonDismiss));
    buttonClose.setOnClickListener(v -> closePanels());

    setupView(reservation);
    // The top bar may be absent, in which case only the content is set up and the bar styling is
    // skipped.
    final TopBarView toolbar = toolbarAccessor.getTopbar(TopBarView.TopbarAccessor.Place.MAIN);
    if (toolbar != null) {
      toolbar.setBarStyle(TopBarView.BarStyle.SECONDARY);
      toolbar.setButtonLeft(TopBarView.ButtonType.NONE);
      toolbar.setButtonRight(TopBarView.ButtonType.NONE);
      toolbar.setLogoEnabled(true);
    }
    addPadding();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    bus.unregister(this);
  }

  private void setupView(Reservation reservation){
        // Any null along the way aborts the remaining steps and is only logged; this covers the
        // reservation, a configuration section or a view. Labels already set keep their text.
        try {
            labelCost.setText(fleetFormat.formatPrice(reservation.getCost(), reservation.getCurrencySymbol()));
            priceContainer.setVisibility(remoteConfig.getRemoteConfig().getReservation().getTotalCost() ? View.VISIBLE : View.GONE);

            Util.setDistanceText(labelDistance, reservation.getDrivenDistance());
            distanceContainer.setVisibility(remoteConfig.getRemoteConfig().getReservation().getDistance() ? View.VISIBLE : View.GONE);

            // Duration is the span in milliseconds from the successful open to the synchronized
            // end, or 0 when either time is missing. For example, an open at 10:00:00 and an end
            // at 10:25:00 give 1,500,000 ms.
            Date endTime = reservation.getSynchronizedEndTime();
            Date startTime = reservation.getOpenCallSuccessfulTime();
            long duration = 0;
            if (endTime != null && startTime != null) {
                duration = endTime.getTime() - startTime.getTime();
            }
            labelDuration.setText(fleetFormat.formatDuration(duration));
        }
        catch (NullPointerException e)
        {
            log.error(e);
        }
  }

  /**
   * Runs on the main thread because it updates views. It reacts to every update event regardless
   * of which reservation changed. It reuses the id of the reservation already held, so it relies
   * on onCreate having loaded one.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventReservationChange(
      final ReservationDataProvider.ReservationDataUpdateEvent reservationDataUpdateEvent) {
    reservation = reservationProvider.getReservation((int) reservation.getId());
    setupView(reservation);
  }
}
