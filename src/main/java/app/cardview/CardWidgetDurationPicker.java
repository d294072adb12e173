/*
 * Offers a wheel for picking a reservation duration in fixed minute steps and records the pick in
 * seconds. The constructor reads the total hours and the minute step from remote configuration and
 * starts at the shortest duration. onFinishInflate then binds the wheel, builds one label per
 * step, restyles the wheel and listens for selections, converting each wheel position back into
 * seconds. Reads and writes of the picked value go through synchronized methods.
 */
package app.cardview;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import app.ActivityAccessor;
import app.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;
import com.wx.wheelview.adapter.ArrayWheelAdapter;
import com.wx.wheelview.graphics.CommonDrawable;
import com.wx.wheelview.widget.WheelView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class CardWidgetDurationPicker
        extends Hilt_CardWidgetDurationPicker
        implements CardWidget {

    @Inject
    protected WunderLogger log;
    @Inject
    protected ActivityAccessor activityAccessor;
    @Inject
    protected CustomerConfiguration remoteConfig;

    @BindView(R.id.reservation_duration_picker)
    protected WheelView<String> reservationDurationPicker;

    /**
     * Evaluates to 60, the number of seconds in a minute.
     */
    private final float MINUTE_IN_SECONDS = (float) DateUtils.MINUTE_IN_MILLIS / 1000;
    private Unbinder unbinder;
    final float step_offset = 1;
    float hours_total;
    /**
     * Steps per hour: a configured step of 15 minutes gives 60 / 15 = 4.
     */
    float hour_steps;
    private long pickedSeconds;


    public CardWidgetDurationPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // These run before onFinishInflate, which needs both values to size the label list.
        hours_total = remoteConfig.getRemoteConfig().getReservation().getDurationPickerHoursTotal();
        hour_steps = 60f / remoteConfig.getRemoteConfig().getReservation().getDurationPickerMinutesSteps();
        pickedSeconds = getMinSeconds();

        // Unbinder is called onDetachedFromCard()
    }

    public CardWidgetDurationPicker(Context context) {
        this(context, null);
    }

    public static CardWidgetDurationPicker createView(Context context) {
        return (CardWidgetDurationPicker) LayoutInflater.from(context)
                .inflate(R.layout.card_widget_duration_picker, null);
    }

    public synchronized long getPickedSeconds() {
        return pickedSeconds;
    }

    private synchronized void setPickedSeconds(long pickedSeconds) {
        this.pickedSeconds = pickedSeconds;
    }

    /**
     * Length of one step in seconds: with 4 steps per hour, 3600 / 4 = 900. This equals the
     * duration of the wheel's first item, which is why pickedSeconds starts here.
     */
    public synchronized long getMinSeconds() {
        return (long) (3600 / hour_steps);
    }

    @Override
    public void onAttachedToCard() {

    }

    @Override
    public void onDetachedFromCard() {
        unbinder.unbind();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        unbinder = ButterKnife.bind(this);

        List<String> itemData = new ArrayList<>();
        float time = step_offset;
        float stepSize = 1f;
        // Counts steps, not hours: 2 hours in total at 4 steps per hour gives labels for steps 1
        // to 8.
        float maxTimeInHours = hours_total * hour_steps;
        while (time <= maxTimeInHours) {

            int hours = (int) Math.floor(time / hour_steps);
            // For step 5 at 4 steps per hour, hours = floor(5 / 4) = 1 and minutes = (5 % 4) * 60
            // / 4 = 15, which gives the label 1h : 15m.
            int minutes = (int) ((time % hour_steps) * MINUTE_IN_SECONDS / hour_steps);
            StringBuilder sb = new StringBuilder();
            if (hours > 0) {
                sb.append(hours);
                sb.append("h").append(" : ");
            }
            sb.append(minutes);
            sb.append("m");
            itemData.add(sb.toString());
            time += stepSize;
        }

        WheelView.WheelViewStyle
                style =
                new WheelView.WheelViewStyle();
        style.holoBorderColor = getContext().getResources().getColor(R.color.primary);
        style.selectedTextColor = getContext().getResources().getColor(R.color.primary);
        style.textColor = getContext().getResources().getColor(R.color.primary);
        style.backgroundColor = getContext().getResources().getColor(R.color.transparent);

        int[] shadowColor = new int[]{
                getContext().getResources().getColor(R.color.card_background),
                0x00ffffff,
                0x00ffffff
        };
        // Overwrites a static color array inside the wheel library by reflection so the shadow
        // uses the card background. Because the field is static, the change applies to every
        // CommonDrawable. On failure the error is logged and the default shadow stays.
        try {
            Field field = CommonDrawable.class.getDeclaredField("SHADOWS_COLORS");
            field.setAccessible(true);
            field.set(null, shadowColor);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            log.error(e);
        }
        reservationDurationPicker.setWheelAdapter(new ArrayWheelAdapter(getContext()));
        reservationDurationPicker.setSkin(WheelView.Skin.Common);
        reservationDurationPicker.setWheelData(itemData);
        reservationDurationPicker.setStyle(style);
        reservationDurationPicker.setOnWheelItemSelectedListener((position, item) -> {
            // Reverses the labelling: position 4 at 4 steps per hour gives value = 5 * 60 / 4 = 75
            // minutes, stored as 4500 seconds.
            float value = (position + step_offset) * MINUTE_IN_SECONDS / hour_steps;
            setPickedSeconds((long) (value * MINUTE_IN_SECONDS));
            log.debug("Minutes selected: " + value + " Seconds: " + (int) getPickedSeconds());
        });
    }


}
