/*
 * Shows a vehicle's address and, optionally, its distance from the user, and opens walking
 * navigation to the vehicle when tapped. createView stores the distance flag and then runs
 * setupView, which binds the views and fills both labels from the vehicle. While attached to a
 * card, the view listens on the event bus and reruns setupView on each user position update, so
 * the distance label follows the user. onAttachedToCard registers and onDetachedFromCard
 * unregisters, so the two calls should alternate.
 */
package app.cardview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import app.ActivityAccessor;
import app.R;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.vehicle.VehicleBase;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.gms.maps.model.LatLng;
import com.sysarel.lib_logger.WunderLogger;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Displays GPS address and distance between user location and GPS.
 */
@AndroidEntryPoint
public class CardWidgetLocation extends Hilt_CardWidgetLocation implements CardWidget {
	public CardWidgetLocation(Context context) {
		this(context, null);
	}

	public CardWidgetLocation(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Inject protected EventBus bus;
	@Inject protected Context context;
	@Inject protected TextProvider textProvider;
	@Inject protected LocationDataProvider locationProvider;
	@Inject protected ActivityAccessor activityAccessor;
	@Inject protected WunderLogger log;

	@BindView(R.id.label_address) protected TextView labelAddress;
	@BindView(R.id.label_distance) protected TextView labelDistance;

	private VehicleBase vehicleBase;
	private boolean showDistance;
	private Unbinder unbinder;

	/**
	 * showDistance must be set before setupView, because setupView reads it to decide whether the
	 * distance label is shown.
	 */
	public static CardWidgetLocation createView(Context context, VehicleBase vehicleBase, boolean showDistance) {
		CardWidgetLocation view = (CardWidgetLocation) LayoutInflater.from(context).inflate(R.layout.card_widget_location, null);
		view.showDistance = showDistance;
		view.setupView(vehicleBase);
		return view;
	}

	@Override
	public void onAttachedToCard() {
		bus.register(this);
	}

	@Override
	public void onDetachedFromCard() {
		bus.unregister(this);
	}

	/**
	 * Unbinding happens only here, not on detach, so the bound labels remain usable across
	 * repeated attach and detach.
	 */
	@Override
	protected void finalize() throws Throwable {
		if (unbinder != null) {
			unbinder.unbind();
		}
		super.finalize();
	}

	/**
	 * A null vehicle returns before binding, so the labels are never bound and no click listener
	 * is installed.
	 */
	private void setupView(VehicleBase vehicleBase) {
		if (vehicleBase == null) {
			log.error("Unable to setup view; vehicle is null!");
			return;
		}

		this.vehicleBase = vehicleBase;

		// This runs again on every position update; each bind replaces the unbinder kept from the
		// previous one.
		unbinder = ButterKnife.bind(this);

		if (context.getResources().getBoolean(R.bool.config_card_location_show_address)) {
			// If the address chain throws a NullPointerException, the error is logged and the
			// label is shown with this empty caption.
			String field_caption = "";
			try {
				field_caption = vehicleBase.getAddress().format(getContext().getResources().getString(R.string.card_widget_location_address));
			} catch (NullPointerException e) {
				log.error(e);
			}
			labelAddress.setText(field_caption);
			labelAddress.setVisibility(VISIBLE);
		} else {
			labelAddress.setVisibility(GONE);
		}

		if (showDistance) {
			// A null distance hides the label. Otherwise the [DISTANCE] placeholder in the string
			// resource is replaced by the provider's formatted distance.
			Double distance = locationProvider.getDistanceMetersFromUser(vehicleBase.getPosition());
			labelDistance.setVisibility(distance == null ? GONE : VISIBLE);
			if (distance != null) {
				final String distance_caption = textProvider
					.getStr(R.string.card_widget_location_distance)
					.replace("[DISTANCE]", locationProvider.formatDistance(distance));
				labelDistance.setText(distance_caption);
			}
		} else {
			labelDistance.setVisibility(GONE);
		}

		// Setting the listener on each refresh replaces the earlier one instead of adding another.
		setOnClickListener(this::onClickGotoMap);
	}

	private void onClickGotoMap(View v) {
		if (vehicleBase == null) {
			log.error("Unable to navigate to vehicle; vehicle is null!");
			return;
		}

		LatLng latLng = vehicleBase.getPosition();
		// For a position of 52.5, 13.4 this gives "google.navigation:q=52.5,13.4&mode=w", where
		// mode=w asks Google Maps for walking directions.
		Uri uri = Uri.parse("google.navigation:q=" + latLng.latitude + "," + latLng.longitude + "&mode=w");
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// The intent is restricted to the Google Maps package, so when no activity resolves it,
		// resolveActivity returns null and the tap does nothing.
		intent.setPackage("com.google.android.apps.maps");
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (intent.resolveActivity(context.getPackageManager()) != null) {
			// The navigation is started from the current activity rather than from the injected
			// context.
			Activity activity = activityAccessor.getCurrentActivity();
			if (activity != null) {
				activity.startActivity(intent);
			} else {
				log.error("Unable to open map navigation; no current activity!");
			}
		}
	}

	/**
	 * Events arrive on the main thread because setupView changes views.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onLocationChanged(LocationDataProvider.EventUserPositionUpdate e) {
		// The stored vehicle is passed back in; if setup never succeeded, it is null and setupView
		// only logs again.
		setupView(vehicleBase);
	}
}
