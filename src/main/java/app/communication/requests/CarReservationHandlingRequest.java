/*
 * Builds the reservation lifecycle calls (create, end, update, rate, upload after-rental pictures,
 * lock and unlock) as POST or GET requests against URL templates from resources, with user and
 * reservation ids put into URL segments. Each public method records its operation in _type before
 * executing. customResponseSetup later copies that value into the response, so subscribers to the
 * shared response type can tell operations apart. Because _type is a single field read on the
 * request thread, a second call on the same instance before the first response is built changes
 * the type reported for the first. Every call needs a logged-in user, which user() checks.
 */
package app.communication.requests;

import android.content.Context;
import android.widget.Toast;

import app.CarSharingApplication;
import app.R;
import app.communication.HttpRequestBuilder;
import app.communication.responses.BaseResponse;
import app.communication.responses.CarReservationHandlingResponse;
import app.global.LocationDataProvider;
import app.injection.ApplicationModule;
import app.model.Reservation;
import app.model.ReservationCreateModel;
import app.model.SpotcarError;
import app.model.UserAccount;
import app.vehicle.VehicleBase;

import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Arrays;

import javax.inject.Inject;

import org.json.JSONException;

public class CarReservationHandlingRequest extends BaseRequest {

  /**
   * Read when the response is built on the request thread, not captured when the request starts.
   */
  private CarReservationHandlingType _type;

  @Inject protected LocationDataProvider locationDataProvider;

  /**
   * Asks the request manager about each of the four sub-URLs (begin, end, open, quick open) and is
   * true if any of those requests is still running.
   */
  public static boolean isReservationStateAlteringRequestRunning(Context context) {
    return (CarSharingApplication.requestManager()
        .isRequestRunning(context.getString(R.string.url_sub_reservation_begin)) || // currently still booking a car
        CarSharingApplication.requestManager().isRequestRunning(context.getString(R.string.url_sub_reservation_end)) || // currently still ending a reservation manually
        CarSharingApplication.requestManager().isRequestRunning(context.getString(R.string.url_sub_car_open)) || // currently still opening a car
        CarSharingApplication.requestManager().isRequestRunning(context.getString(R.string.url_sub_car_quick_open)));
  }

  /**
   * Throws IllegalArgumentException when the model has no vehicle, before _type is touched.
   * Duration is sent only when it is positive: 1800 adds duration=1800, while null or 0 sends only
   * carId.
   */
  public void createReservation(ReservationCreateModel createModel) {
    VehicleBase vehicleBase = createModel.vehicleBase;
    Long reservationDurationSeconds = createModel.reservationDurationSeconds;

    if (vehicleBase == null) {
      throw new IllegalArgumentException();
    }
    _type = CarReservationHandlingType.CreateReservation;
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(
        context.getString(R.string.url_sub_reservation_begin), context).setOperationType(
        HttpRequestBuilder.HttpRequestOperationType.Post).injectIdAsUrlSegment(
        context.getResources().getString(R.string.url_param_key_userId), user().getUserId())
        .appendParameter("carId", vehicleBase.getVehicleId());
    if ((reservationDurationSeconds != null) && (reservationDurationSeconds > 0)) {
      requestBuilder.appendParameter("duration", reservationDurationSeconds);
    }
    executeRequest(requestBuilder.build(), CarReservationHandlingResponse.class, true);
  }

  /**
   * Injection runs again before locationDataProvider is read. Latitude and longitude are added
   * only when a last known position exists; otherwise the end request is sent without them.
   */
  public void cancelReservation() {
    ApplicationModule.getAggregatorEntryPoint().inject(this);
    _type = CarReservationHandlingType.CancelReservation;
    UserAccount useraccount = user();
    LatLng lastKnownPosition = locationDataProvider.getUserPosition();
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(
        context.getString(R.string.url_sub_reservation_end), context).setOperationType(
        HttpRequestBuilder.HttpRequestOperationType.Post).injectIdAsUrlSegment(
        context.getResources().getString(R.string.url_param_key_userId), useraccount.getUserId())
        .injectIdAsUrlSegment(context.getResources().getString(R.string.url_param_key_reservationID),
            useraccount.getReservationId());
    if (lastKnownPosition != null) {
      requestBuilder = requestBuilder.appendParameter("lat", lastKnownPosition.latitude)
          .appendParameter("lon", lastKnownPosition.longitude);
    }
    executeRequest(requestBuilder.build(), CarReservationHandlingResponse.class, true);
  }

  /**
   * The remote id is narrowed to int for the URL segment, and the rating is sent as "star". The
   * answer is a plain BaseResponse, which customResponseSetup ignores, so subscribers get only
   * success and error, with no requestType.
   */
  public void rateReservation(long remoteReservationId, int rating) {
    ApplicationModule.getAggregatorEntryPoint().inject(this);
    _type = CarReservationHandlingType.RateReservation;
    int reservationId = (int) remoteReservationId;
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(
        context.getString(R.string.url_sub_reservation_rating), context).setOperationType(
        HttpRequestBuilder.HttpRequestOperationType.Post)
        .injectIdAsUrlSegment(context.getResources().getString(R.string.url_param_key_reservationID),
            reservationId)
        .appendParameter("star", rating);
    executeRequest(requestBuilder.build(), BaseResponse.class, true);
  }

  /**
   * The path array goes out as the afterRentalPictures parameter, encoded however
   * HttpRequestBuilder handles arrays. Like a rating, the answer is a plain BaseResponse without
   * requestType.
   */
  public void sendAfterRentalPictures(long remoteReservationId, String[] filePaths) {
    ApplicationModule.getAggregatorEntryPoint().inject(this);
    _type = CarReservationHandlingType.AfterRentalPictures;
    int reservationId = (int) remoteReservationId;
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(
        context.getString(R.string.url_sub_reservation_after_rental_pictures), context).setOperationType(
        HttpRequestBuilder.HttpRequestOperationType.Post)
        .injectIdAsUrlSegment(context.getResources().getString(R.string.url_param_key_reservationID),
            reservationId)
        .appendParameter("afterRentalPictures", filePaths);
    executeRequest(requestBuilder.build(), BaseResponse.class, true);
  }

  /**
   * GET of the reservation details; the parsed reservation arrives in reservationList tagged
   * UpdateReservation.
   */
  public void updateReservation(long reservationId) {
    _type = CarReservationHandlingType.UpdateReservation;
    UserAccount useraccount = user();
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(
        context.getString(R.string.url_sub_reservation_detail), context).setOperationType(
        HttpRequestBuilder.HttpRequestOperationType.Get).injectIdAsUrlSegment(
        context.getResources().getString(R.string.url_param_key_userId), useraccount.getUserId())
        .injectIdAsUrlSegment(context.getResources().getString(R.string.url_param_key_reservationID),
            (int) reservationId);
    executeRequest(requestBuilder.build(), CarReservationHandlingResponse.class, true);
  }

  public void lockCar() {
    // _type must be set before the request starts, because customResponseSetup reads it later on
    // the request thread.
    _type = CarReservationHandlingType.LockCar;
    setLockState(true);
  }

  public void unlockCar() {
    _type = CarReservationHandlingType.UnlockCar;
    setLockState(false);
  }

  /**
   * true selects the lock-begin URL and false the lock-end URL. Both address the reservation id
   * stored on the current account, not a parameter. user() is called twice, and each call throws
   * if the user is logged out.
   */
  private void setLockState(boolean lockState) {
    int urlSubId = (lockState) ? R.string.url_sub_car_lock_begin : R.string.url_sub_car_lock_end;
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(context.getString(urlSubId),
        context).setOperationType(HttpRequestBuilder.HttpRequestOperationType.Post)
        .injectIdAsUrlSegment(context.getResources().getString(R.string.url_param_key_userId),
            user().getUserId())
        .injectIdAsUrlSegment(context.getResources().getString(R.string.url_param_key_reservationID),
            user().getReservationId());
    executeRequest(requestBuilder.build(), CarReservationHandlingResponse.class, true);
  }

  /**
   * Throws IllegalStateException when no user is logged in, so request methods fail on the calling
   * thread before any request is sent.
   */
  private UserAccount user() {
    UserAccount useraccount = CarSharingApplication.userDataProvider().getCurrentUser();
    if (useraccount == null) {
      throw new IllegalStateException("User must be logged in to handle their reservations!");
    }
    return useraccount;
  }

  private void showErrorToast(SpotcarError error) {
    if (error == null) {
      return;
    }
    int messageId = error.getMessageResource();
    String message = textProvider.get(messageId).setBlockingReason(user()).toString();
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
  }

  /**
   * Only the first array element is parsed, so a body with several objects yields a list of one
   * reservation. An empty array leaves reservationList untouched but still sets requestType. Error
   * responses never reach this method, so they carry no requestType.
   */
  @Override protected void customResponseSetup(BaseResponse response,
      ResponseBuilder responseBuilder) throws JSONException {
    if (response instanceof CarReservationHandlingResponse) {
      CarReservationHandlingResponse serverResponse = (CarReservationHandlingResponse) response;
      boolean hasData = ((responseBuilder.responseData != null) && (responseBuilder.responseData.length() > 0));
      if (hasData) {
        Reservation resVal = Reservation.fromJSON(responseBuilder.responseData.getJSONObject(0),
            log);
        serverResponse.reservationList = new ArrayList<>(Arrays.asList(resVal));
      }
      serverResponse.requestType = _type;
    }
  }

  /**
   * Tags a CarReservationHandlingResponse so subscribers can route it by the operation that
   * produced it.
   */
  public enum CarReservationHandlingType {
    CreateReservation, CancelReservation, OpenCar, LockCar, UnlockCar, UpdateReservation, RateReservation, AfterRentalPictures, GreetCar, DisableCarCentralLock
  }
}
