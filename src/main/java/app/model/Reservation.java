/*
 * Models one car-sharing reservation built from a server JSON object. fromJSON pulls out the three
 * epoch-second timestamps, lets Gson fill the remaining fields, and restores the dates. It then
 * derives synchronized end and open-call times from the current user's local time difference.
 * Those derived times are recomputed whenever values are copied in through copyValuesFrom, and the
 * getters choose between raw and synchronized values. A single current reservation can be stored
 * as Gson JSON in the app's shared preferences and removed again. equalAttributes compares only
 * the fields that come from the server, leaving out the derived times.
 */
package app.model;

import android.content.Context;
import android.content.SharedPreferences;

import app.CarSharingApplication;
import app.injection.ApplicationModule;

import com.google.gson.Gson;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.lib_logger.WunderLogger;

import java.io.Serializable;
import java.util.Date;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class Reservation implements IndexedModel, Serializable, Cloneable {
    /**
     * Preference key under which persist stores, and delete removes, the serialized current
     * reservation.
     */
    private static final String SHARED_PREFS_CURRENT_RESERVATION = "current_reservation";

    private double cost;
    private int drivenDistance;
    private String licensePlate;
    private String startAddress;
    private String endAddress;
    private String currencySymbol;
    private String currencyCode;
    private HardwareAuth hardwareAuth;
    private Date startTime;
    private Date openCallSuccessfulTime;
    private Date endTime;
    private String fuelCardPin;
    private String openPin;
    private int carId;
    private long id;
    /**
     * Filled from the JSON key usageTime, defaulting to 0 when that key is absent.
     */
    private long usageTimeSeconds;
    private boolean isParkModeEnabled;

    /**
     * The end time adjusted by the user's local time difference, or null if it was not computed.
     */
    private Date _synchronizedEndTime;

    /**
     * The open call time adjusted by the user's local time difference, or null if it was not
     * computed.
     */
    private Date _synchronizedOpenCallSuccessfulTime;

    /**
     * Populated by the inject call in getCostFormatted.
     */
    @Inject
    protected FleetFormat fleetFormat;

    public Reservation() {
    }

    /**
     * Returns null, after logging, when date extraction or Gson parsing throws. Keys read after
     * the try block, such as reservationId, raise JSONException instead. The passed JSONObject is
     * changed: its three date keys are removed.
     */
    public static Reservation fromJSON(JSONObject jsonObject, WunderLogger logger) throws JSONException {
        Gson g = new Gson();

        Reservation r;

        try {
            // Get rid of the dates, else we'll get a parsing exception
            Date startTime = getDateFromJSON(jsonObject, "startTime");
            Date openCallSuccessfulTime = getDateFromJSON(jsonObject, "openCallSuccessfulTime");
            Date endTime = getDateFromJSON(jsonObject, "endTime");

            // Removing the keys keeps Gson from trying to read numeric seconds into Date fields;
            // the values were already captured above.
            jsonObject.remove("startTime");
            jsonObject.remove("openCallSuccessfulTime");
            jsonObject.remove("endTime");

            r = g.fromJson(jsonObject.toString(), Reservation.class);

            // Add the dates again
            r.startTime = startTime;
            r.endTime = endTime;
            r.openCallSuccessfulTime = openCallSuccessfulTime;
        } catch (Exception ex) {
            logger.error(ex);
            return null;
        }

        // Fields whose JSON keys differ from the field names are read explicitly. licencePlate,
        // currencySymbol and currencyCode must be present, while usageTime and isParkModeEnabled
        // fall back to 0 and false.
        r.id = jsonObject.getInt("reservationId");
        r.licensePlate = jsonObject.getString("licencePlate");
        r.currencySymbol = jsonObject.getString("currencySymbol");
        r.currencyCode = jsonObject.getString("currencyCode");
        r.usageTimeSeconds = jsonObject.optLong("usageTime", 0);
        r.isParkModeEnabled = jsonObject.optBoolean("isParkModeEnabled", false);

        // Must run after the dates are restored, because the synchronized times are derived from
        // endTime and openCallSuccessfulTime.
        updateSynchronizedTime(r);

        return r;
    }

    /**
     * Returns null for a missing key or a JSON null, whose string form is "null". Otherwise the
     * value is read as seconds and scaled to milliseconds, so 1500 becomes a Date at 1,500,000 ms.
     */
    private static Date getDateFromJSON(JSONObject jsonObject, String key) throws JSONException {
        if (!jsonObject.has(key))
            return null;

        final String dateStr = jsonObject.get(key).toString();
        if ("null".equals(dateStr)) {
            return null;
        }

        long seconds = jsonObject.getLong(key);
        return new Date(seconds * 1000L);
    }

    /**
     * Overwrites both derived fields on the given reservation using the current user's account; a
     * null input date stays null.
     */
    public static void updateSynchronizedTime(Reservation reservation) {
        UserAccount userAccount = CarSharingApplication.userDataProvider().getCurrentUser();

        reservation._synchronizedEndTime = getRelativeTime(reservation.endTime, userAccount);
        reservation._synchronizedOpenCallSuccessfulTime = getRelativeTime(reservation.openCallSuccessfulTime, userAccount);
    }

    /**
     * Adjusts a given time by the user's local time difference.
     *
     * @param inputDate   The time to adjust.
     * @param userAccount The user account to look up the time difference from
     * @return The time difference added to {@code inputDate} or {@code inputDate} itself if
     * conversion was impossible.
     */
    public static Date getRelativeTime(Date inputDate, UserAccount userAccount) {
        // A difference of 0 is treated as not computed, so the input is returned unchanged. For
        // example, an endTime of 10,000 ms with a difference of 3,000 ms yields 13,000 ms.
        final long localTimeDifference = userAccount.getLocalTimeDifference();

        // Adjustment is only possible if we have a date and if the time difference was computed
        if (localTimeDifference != 0 && inputDate != null) {
            final long timeInMillis = inputDate.getTime();
            return new Date(timeInMillis + localTimeDifference);
        } else {
            return inputDate;
        }
    }

    /**
     * Serializes the reservation with Gson, including the derived synchronized times, and replaces
     * any previously stored reservation; apply writes asynchronously.
     */
    public static void persist(Context context, Reservation reservation) {
        if (context == null | reservation == null) {
            throw new IllegalArgumentException("Context and account must not be null");
        }

        SharedPreferences prefs = context.getSharedPreferences("spotcar_shared_prefs", Context.MODE_PRIVATE);
        SharedPreferences.Editor e = prefs.edit();
        Gson g = new Gson();
        e.putString(SHARED_PREFS_CURRENT_RESERVATION, g.toJson(reservation));
        e.apply();
    }

    /**
     * Removes the stored reservation only if the key exists, so calling this with nothing stored
     * writes nothing.
     */
    public static void delete(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("spotcar_shared_prefs", Context.MODE_PRIVATE);
        if (prefs.contains(SHARED_PREFS_CURRENT_RESERVATION)) {
            SharedPreferences.Editor e = prefs.edit();
            e.remove(SHARED_PREFS_CURRENT_RESERVATION);
            e.apply();
        }
    }

    /**
     * Two nulls are equal and one null is not. Otherwise every data field is compared except the
     * synchronized times and fleetFormat; the synchronized times are derived from fields that are
     * compared.
     */
    public static boolean equalAttributes(Reservation r1, Reservation r2) {
        if (r1 == null && r2 == null)
            return true;
        else if (r1 == null || r2 == null)
            return false;

        // Cost is compared with exact double equality, so values that differ only by rounding
        // count as different.
        if (r1.cost != r2.cost)
            return false;

        if (r1.drivenDistance != r2.drivenDistance)
            return false;

        if (r1.carId != r2.carId)
            return false;

        if (r1.id != r2.id)
            return false;

        if (r1.usageTimeSeconds != r2.usageTimeSeconds)
            return false;

        if (r1.isParkModeEnabled != r2.isParkModeEnabled)
            return false;

        if (!eqAttr(r1.licensePlate, r2.licensePlate))
            return false;

        if (!eqAttr(r1.startAddress, r2.startAddress))
            return false;

        if (!eqAttr(r1.endAddress, r2.endAddress))
            return false;

        if (!eqAttr(r1.fuelCardPin, r2.fuelCardPin))
            return false;

        if (!eqAttr(r1.openPin, r2.openPin))
            return false;

        if (!eqAttr(r1.currencyCode, r2.currencyCode))
            return false;

        if (!eqAttr(r1.currencySymbol, r2.currencySymbol))
            return false;

        if (!eqAttr(r1.startTime, r2.startTime))
            return false;

        if (!eqAttr(r1.endTime, r2.endTime))
            return false;

        if (!eqAttr(r1.openCallSuccessfulTime, r2.openCallSuccessfulTime))
            return false;

        if (!eqAttr(r1.hardwareAuth, r2.hardwareAuth))
            return false;

        return true;
    }

    /**
     * Null-safe equality: two nulls match, one null does not, and otherwise equals decides; Date
     * compares by its millisecond value.
     */
    private static boolean eqAttr(Object o1, Object o2) {
        if (o1 == null && o2 == null)
            return true;
        else if (o1 == null || o2 == null)
            return false;

        return o1.equals(o2);
    }


    /**
     * @return "2,35 €" for example
     */
    public String getCostFormatted() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        return FleetFormat.INSTANCE.formatPrice(this.getCost(), this.getCurrencySymbol());
    }

    public double getCost() {
        return cost;
    }

    public int getDrivenDistance() {
        return drivenDistance;
    }

    public String getLicensePlate() {
        return licensePlate;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public Date getStartTime() {
        return startTime;
    }

    public Date getOriginalStartTime() {
        return startTime;
    }

    public Date getOriginalOpenCallSuccessfulTime() {
        return openCallSuccessfulTime;
    }

    /**
     * Falls back to the raw endTime when no synchronized value is set.
     */
    public Date getSynchronizedEndTime() {
        return _synchronizedEndTime != null ? _synchronizedEndTime : endTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public Date getOriginalEndTime() {
        return endTime;
    }

    /**
     * Unlike getEndTime, this getter returns the synchronized value when one is present;
     * getOriginalOpenCallSuccessfulTime gives the raw server time.
     */
    public Date getOpenCallSuccessfulTime() {
        return _synchronizedOpenCallSuccessfulTime != null ? _synchronizedOpenCallSuccessfulTime : openCallSuccessfulTime;
    }

    public int getCarId() {
        return carId;
    }

    public long getId() {
        return id;
    }

    public String getFuelCardPin() {
        return fuelCardPin;
    }

    public long getUsageTimeSeconds() {
        return usageTimeSeconds;
    }

    @Override
    public int getIndex() {
        // Narrowing cast, so ids above Integer.MAX_VALUE wrap around.
        return (int) getId();
    }

    public boolean isParkModeEnabled() {
        return this.isParkModeEnabled;
    }

    @Override
    public void copyValuesFrom(IndexedModel model) {
        // Throws ClassCastException if the model is not a Reservation.
        final Reservation otherReservation = (Reservation) model;

        this.id = otherReservation.id;
        this.startTime = otherReservation.startTime;
        this.openCallSuccessfulTime = otherReservation.openCallSuccessfulTime;
        this.endTime = otherReservation.endTime;
        this.carId = otherReservation.carId;
        this.licensePlate = otherReservation.licensePlate;
        this.fuelCardPin = otherReservation.fuelCardPin;
        this.openPin = otherReservation.openPin;
        this.cost = otherReservation.cost;
        this.drivenDistance = otherReservation.drivenDistance;
        this.usageTimeSeconds = otherReservation.usageTimeSeconds;
        this.isParkModeEnabled = otherReservation.isParkModeEnabled;
        this.currencySymbol = otherReservation.currencySymbol;
        this.currencyCode = otherReservation.currencyCode;

        this.hardwareAuth = otherReservation.hardwareAuth;
        this.startAddress = otherReservation.startAddress;
        this.endAddress = otherReservation.endAddress;

        // Recomputes the derived times, since the copied endTime and openCallSuccessfulTime may
        // have changed; the user's current time difference is read again.
        updateSynchronizedTime(this);
    }

    @Override
    public Reservation clone() throws CloneNotSupportedException {
        // Shallow copy from Object.clone: the Date and HardwareAuth references are shared with the
        // original.
        return (Reservation) super.clone();
    }
}
