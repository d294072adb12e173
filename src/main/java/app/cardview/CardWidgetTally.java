/*
 * Shows one trip statistic inside a card, choosing a layout and a fill routine from Mode.
 * createView inflates the mode's layout, which binds the views in onFinishInflate, then stores the
 * model, and last sets the mode, which registers the widget on the event bus. While it is
 * registered, each TimeManager.OnTick on the bus re-runs updateView on the main thread, so values
 * refresh continuously. Attaching to a card registers and refreshes the widget; detaching
 * unregisters it. Each update routine reads the model's vehicle, vehicle type or current
 * reservation and writes captions, icon and visibility.
 */
package app.cardview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.R;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.global.TimeManager;
import app.model.Reservation;
import app.util.StringUtils;
import app.util.ui.IconUtil;
import app.vehicle.VehicleBase;
import app.vehicle.VehicleTypeBase;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.lib_logger.WunderLogger;

import java.util.Date;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A tally widget that displays statistics and other information about the current trip.
 */
public class CardWidgetTally extends Hilt_CardWidgetTally implements CardWidget {

    /**
     * The tally layout mode.
     */
    enum Mode {
        /**
         * NONE is the starting mode. updateView has no case for it, so a widget in this mode keeps
         * its inflated layout untouched.
         */
        NONE,
        FUEL_LEVEL, FUEL_PIN, DRIVEN_DURATION, COST_BILL, COST_RATE,
        FUEL_LEVEL_SMALL, COST_RATE_SMALL, LOCATION_DISTANCE_SMALL,
        VEHICLE_TYPE, VEHICLE_NAME, LOCATION_DISTANCE
    }

    /**
     * Inflation binds the views first. setModel must run before setMode, because setMode is the
     * first call that makes updateView run a real mode routine, and those routines read the model.
     */
    public static CardWidgetTally createView(Context context, CardViewModel model, Mode mode) {
        LayoutInflater inflater = LayoutInflater.from(context);
        CardWidgetTally tally = (CardWidgetTally) inflater.inflate(getLayout(mode), null);
        tally.setModel(model);
        tally.setMode(mode);
        return tally;
    }


    /**
     * The three small modes share one detail layout, the six full-size statistics share the
     * standard tally layout, and NONE falls to the default and gets 0.
     */
    private static int getLayout(Mode mode) {
        switch (mode) {
            case COST_RATE_SMALL:
            case FUEL_LEVEL_SMALL:
            case LOCATION_DISTANCE_SMALL:
                return R.layout.card_widget_tally_detail_small;

            case COST_BILL:
            case COST_RATE:
            case FUEL_LEVEL:
            case FUEL_PIN:
            case DRIVEN_DURATION:
            case LOCATION_DISTANCE:
                return R.layout.card_widget_tally;

            case VEHICLE_NAME:
                return R.layout.card_widget_tally_vehicle_name;

            case VEHICLE_TYPE:
                return R.layout.card_widget_tally_vehicle_type;

            default:
                return 0;
        }
    }


    @Inject protected LocationDataProvider locationProvider;
    @Inject protected WunderLogger log;
    @Inject protected FleetFormat fleetFormat;
    @Inject protected EventBus bus;
    @Inject protected TextProvider textProvider;


    /**
     * Views marked Nullable exist only in some of the layouts. captionAddition has no such mark,
     * so every layout used here must contain it or binding fails.
     */
    @Nullable @BindView(R.id.frame_bottom) protected View frameBottom;
    @Nullable @BindView(R.id.caption_main) protected TextView captionMain;
    @BindView(R.id.caption_addition) protected TextView captionAddition;
    @Nullable @BindView(R.id.caption_addition_small) protected TextView captionAdditionSmall;
    @Nullable @BindView(R.id.caption_bottom) protected TextView captionBottom;
    @Nullable @BindView(R.id.caption_image) protected ImageView captionImage;
    @Nullable @BindView(R.id.caption_extra) protected TextView captionExtra;
    @Nullable @BindView(R.id.icon) protected ImageView icon;


    protected CardViewModel model;


    /* Mode */
    private Mode mode = Mode.NONE;

    /**
     * URL last handed to Glide, so updateModeVehicleType starts a new load only when the vehicle
     * type's image URL changes.
     */
    private String captionImageUrl;

    /**
     * Stays null until onFinishInflate binds the views; updateView uses it as its ready flag.
     */
    private Unbinder unbinder;


    public CardWidgetTally(Context context) {
        this(context, null);
    }


    public CardWidgetTally(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binding must come before updateView, which writes to the bound views. When reached from
        // createView, mode is still NONE, so this first call changes nothing.
        unbinder = ButterKnife.bind(this);

        updateView();
    }


    @Override
    public void onAttachedToCard() {
        // EventBus rejects registering the same subscriber twice, hence the check. setMode
        // registers as well, so both paths can run on one instance.
        if (!bus.isRegistered(this)) {
            bus.register(this);
        }
        updateView();
    }

    @Override
    public void onDetachedFromCard() {
        // Stops tick-driven redraws while the widget is off a card.
        if (bus.isRegistered(this)) {
            bus.unregister(this);
        }
    }


    public void setModel(CardViewModel model) {
        this.model = model;
        updateView();
    }


    private void setMode(Mode mode) {
        this.mode = mode;

        if (!bus.isRegistered(this)) {
            bus.register(this);
        }

        updateView();
    }


    private void updateView() {
        // Without this guard, a call from setModel or onTick before inflation finished would reach
        // unbound views.
        if (unbinder == null) return;

        switch (mode) {
            case COST_RATE:
            case COST_RATE_SMALL:
                updateModeCostRate();
                break;

            case FUEL_LEVEL:
            case FUEL_LEVEL_SMALL:
                updateModeFuelLevel();
                break;

            case LOCATION_DISTANCE:
            case LOCATION_DISTANCE_SMALL:
                updateModeLocationDistance();
                break;

            case FUEL_PIN:
                updateModeFuelPin();
                break;

            case DRIVEN_DURATION:
                updateModeDrivenDuration();
                break;

            case COST_BILL:
                updateModeCostBill();
                break;

            case VEHICLE_TYPE:
                updateModeVehicleType();
                break;

            case VEHICLE_NAME:
                updateModeVehicleName();
                break;
        }
    }

    /**
     * Runs for every tick posted while registered, which keeps the duration and distance values
     * current.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTick(TimeManager.OnTick e) {
        updateView();
    }


    private void updateModeFuelLevel() {
        VehicleBase vehicle = model.getVehicleBase();

        icon.setImageResource(
                IconUtil.getFuelIcon(vehicle)
        );

        // captionMain is optional in the layouts, so its title is set only when that view exists.
        if (captionMain != null)
            captionMain.setText(R.string.card_widget_energy_title);
        captionAddition.setText(
                vehicle.getEnergyLevelPercentage()
        );
    }


    private void updateModeFuelPin() {
        VehicleBase vehicle = model.getVehicleBase();
        Reservation reservation = model.getCurrentReservation();

        // The vehicle's refuel PIN takes precedence. Only when it is null or empty and a
        // reservation exists is the reservation's fuel card PIN used. For example, an empty
        // vehicle PIN plus a set reservation PIN shows the reservation PIN.
        String fuelPin = vehicle.getRefuelPin();

        if (StringUtils.isNullOrEmpty(fuelPin) && reservation != null) {
            fuelPin = reservation.getFuelCardPin();
        }

        // INVISIBLE rather than GONE keeps the widget's space in the card when there is no PIN.
        if (TextUtils.isEmpty(fuelPin)) {
            setVisibility(View.INVISIBLE);
        } else {
            setVisibility(View.VISIBLE);
        }

        icon.setImageResource(R.drawable.icon_detail_pin_primary);
        captionMain.setText(R.string.card_widget_fuel_pin_title);
        captionAddition.setText(fuelPin);
    }


    private void updateModeCostBill() {
        Reservation reservation = model.getCurrentReservation();
        icon.setImageResource(R.drawable.icon_detail_cost_primary);
        captionMain.setText(R.string.card_widget_price_title);
        // With no current reservation, passing null clears the amount.
        captionAddition.setText(reservation != null ? reservation.getCostFormatted() : null);
    }


    private void updateModeCostRate() {
        icon.setImageResource(R.drawable.icon_detail_cost_primary);

        if (captionMain != null) {
            captionMain.setText(R.string.card_widget_price_title);
        }

        VehicleBase vehicle = model.getVehicleBase();
        String pricingTime = vehicle.getPricingTime();

        // A price such as "a/b" shows "a" large and "/b" small. A price without a slash goes whole
        // into the large caption and clears the small one. With more slashes, as in "a/b/c", only
        // "a" and "/b" appear.
        String[] pricingTimes = pricingTime.split("/");
        if (pricingTimes.length > 1) {
            captionAddition.setText(pricingTimes[0]);
            captionAdditionSmall.setText("/" + pricingTimes[1]);
        } else {
            captionAddition.setText(pricingTime);
            captionAdditionSmall.setText(null);
        }

        String pricingParking = vehicle.getPricingParking();
        // The bottom frame is made visible here only when parking pricing exists; an empty value
        // leaves the frame and caption as they were.
        if (!StringUtils.isNullOrEmpty(pricingParking)) {
            if (frameBottom != null)
                frameBottom.setVisibility(View.VISIBLE);
            captionBottom.setText(pricingParking);
        }
    }


    private void updateModeLocationDistance() {
        icon.setImageResource(R.drawable.icon_detail_distance_driven_primary);

        if (captionMain != null) {
            captionMain.setText(R.string.card_widget_distance_title);
        }

        VehicleBase vehicle = model.getVehicleBase();
        Double distance = locationProvider.getDistanceMetersFromUser(vehicle.getPosition());

        // When no distance is available, the caption keeps whatever text it had before.
        if (distance != null) {
            captionAddition.setText(locationProvider.formatDistance(distance));
        }
    }


    private void updateModeDrivenDuration() {
        icon.setImageResource(R.drawable.icon_detail_duration_primary);
        captionMain.setText(R.string.card_widget_duration_title);
        captionAddition.setTextColor(getContext().getResources().getColor(R.color.card_foreground));

        Reservation reservation = model.getCurrentReservation();
        if (reservation != null) {
            // Elapsed time runs from the reservation's successful open call to now, so a trip
            // opened 90000 ms ago passes 90000 to both formatters. Each tick recomputes it.
            long driveDurationMillis = new Date().getTime() - reservation.getOpenCallSuccessfulTime().getTime();
            captionAddition.setText(fleetFormat.formatDuration(driveDurationMillis, false));
            captionAdditionSmall.setText(fleetFormat.formatDurationSeconds(driveDurationMillis));
        } else {
            captionAddition.setText(fleetFormat.formatDuration(0, false));
        }
    }


    private void updateModeVehicleType() {
        VehicleTypeBase vehicleType = model.getVehicleTypeBase();

        captionImage.setVisibility(vehicleType != null ? VISIBLE : GONE);
        captionAddition.setVisibility(vehicleType == null ? GONE : VISIBLE);

        if (vehicleType != null) {
            String imageUrl = vehicleType.getImageUrl(VehicleTypeBase.ImageType.BRANDING);
            // onTick re-runs this routine, so comparing with captionImageUrl avoids restarting the
            // Glide load on every tick. A null URL leaves the current image in place.
            if (imageUrl != null && !imageUrl.equals(captionImageUrl)) {
                log.debug(
                        "tally caption image: " + captionImageUrl + "\nloading: " + imageUrl
                );

                Glide.with(getContext())
                    .load(imageUrl)
                    .into(captionImage);
                captionImage.setContentDescription(getContext().getString(R.string.cardViewWidgetCardTallyCaptionImage));
                captionImageUrl = imageUrl;
            }
            captionAddition.setText(vehicleType.getTitle());
        }
    }


    private void updateModeVehicleName() {
        VehicleBase vehicle = model.getVehicleBase();

        String name = vehicle.getTitle();
        // An empty vehicle title hides the name caption instead of leaving a blank row above the
        // license plate.
        captionMain.setVisibility(StringUtils.isNullOrEmpty(name) ? GONE : VISIBLE);
        captionMain.setText(name);

        captionAddition.setText(vehicle.getLicensePlate());

        captionAddition.setContentDescription(getResources().getString(R.string.cardViewWidgetCardTallyCaptionAddition));
        captionMain.setContentDescription(getResources().getString(R.string.cardViewWidgetCardTallyCaption));
    }

}
