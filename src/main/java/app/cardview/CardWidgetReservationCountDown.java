/*
 * Shows the time left on the model's current reservation and asks the card to close when there is
 * no reservation or the time has run out. While the view is attached, timer updates come from
 * reservation-time events for the same model. closeCard posts a close event, unregisters from the
 * bus and clears the model, so later events are ignored. The first update happens once both
 * binding and the model exist, whichever comes second.
 */
package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import app.R;
import app.global.TimeManager;
import app.model.Reservation;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.lib_logger.WunderLogger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Displays the count down of the user's current reservation.
 *
 * The card is closed when there is no current reservation or the count down has run out.
 */
@AndroidEntryPoint
public class CardWidgetReservationCountDown extends Hilt_CardWidgetReservationCountDown implements CardWidget {
	public CardWidgetReservationCountDown(Context context) {
		this(context, null);
	}

	public CardWidgetReservationCountDown(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Inject protected EventBus bus;
	@Inject protected WunderLogger log;
	@Inject protected FleetFormat fleetFormat;

	@BindView(R.id.reservation_timer) protected TextView reservationTimer;
	@BindView(R.id.info_text) protected TextView infoText;

	private CardViewModel model;
	private Unbinder unbinder;

	public static CardWidgetReservationCountDown createView(Context context, CardViewModel model) {
		CardWidgetReservationCountDown view = (CardWidgetReservationCountDown) LayoutInflater.from(context).inflate(R.layout.card_widget_reservation_count_down, null);
		view.setModel(model);
		return view;
	}

	/**
	 * The timer updates only when the views are bound and a model is present. Inflation runs
	 * onFinishInflate before createView calls this, so in createView the first update comes from
	 * this call.
	 */
	public void setModel(CardViewModel model) {
		this.model = model;
		if ((unbinder != null) && (model != null)) {
			updateTimer();
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// In edit mode no binding happens, so unbinder stays null and setModel never updates the
		// timer.
		if (isInEditMode()) {
			return;
		}
		unbinder = ButterKnife.bind(this);
		// This re-applies a model set before inflation finished; when none was set, the model is
		// null and nothing happens.
		setModel(this.model);
	}

	@Override
	public void onAttachedToCard() {
		bus.register(this);
	}

	@Override
	public void onDetachedFromCard() {
		bus.unregister(this);
	}

	private void updateTimer() {
		Reservation reservation = model.getCurrentReservation();
		if (reservation == null) {
			//Close when there is no current reservation
			closeCard();
			return;
		}

		Long timer = TimeManager.getReservationRunTime(reservation, log);
		if ((timer == null) || (timer <= 0)) {
			//Close after the countdown reached zero.
			closeCard();
			return;
		}

		reservationTimer.setText(fleetFormat.formatDuration(timer));
	}

	/**
	 * Unregistering stops further time events. Clearing the model makes onTimeChanged's identity
	 * check fail for any event already queued.
	 */
	private void closeCard() {
		bus.post(new CardFragment.EventClose());
		bus.unregister(this);
		this.model = null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onTimeChanged(CardViewModel.EventReservationTimeChanged e) {
		// The comparison is by reference, so only events carrying this exact model object refresh
		// the timer.
		if (model == e.model)
			updateTimer();
	}
}
