/*
 * Fetches one reservation's details or the user's reservation history and delivers either as a
 * ReservationResponse whose reservationList holds every object of the returned array. Both calls
 * need a logged-in user, and user() throws IllegalStateException otherwise. A failed detail fetch
 * never raises a toast, while a failed history fetch does.
 */
package app.communication.requests;

import app.CarSharingApplication;
import app.R;
import app.communication.HttpRequestBuilder;
import app.communication.responses.BaseResponse;
import app.communication.responses.ReservationResponse;
import app.model.Reservation;
import app.model.UserAccount;

import java.util.ArrayList;

import org.json.JSONException;

@Deprecated
public class ReservationRequest extends BaseRequest {

  /**
   * Delegates with refreshHardwareAuth set to false.
   */
  public void requestReservation(Integer reservationId) {
    requestReservation(reservationId, false);
  }

  /**
   * refreshHardwareAuth is sent as the literal string "true" or "false".
   */
  public void requestReservation(Integer reservationId, boolean refreshHardwareAuth) {
    String url = context.getString(R.string.url_sub_reservation_detail);
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(url, context).setOperationType(
        HttpRequestBuilder.HttpRequestOperationType.Get).injectIdAsUrlSegment(
        context.getString(R.string.url_param_key_userId), user().getUserId())
        .injectIdAsUrlSegment(context.getString(R.string.url_param_key_reservationID),
            reservationId)
        .appendParameter("refreshHardwareAuth", refreshHardwareAuth ? "true" : "false");
    executeRequest(requestBuilder.build(), ReservationResponse.class, false);
  }

  /**
   * Sent as a POST with only the user id in the URL and no further parameters.
   */
  public void requestReservationHistory() {
    String url = context.getString(R.string.url_sub_reservation_history_list);
    HttpRequestBuilder requestBuilder = new HttpRequestBuilder(url, context).setOperationType(
        HttpRequestBuilder.HttpRequestOperationType.Post)
        .injectIdAsUrlSegment(context.getString(R.string.url_param_key_userId), user().getUserId());
    executeRequest(requestBuilder.build(), ReservationResponse.class, true);
  }

  private UserAccount user() {
    UserAccount useraccount = CarSharingApplication.userDataProvider().getCurrentUser();
    if (useraccount == null) {
      throw new IllegalStateException("User must be logged in to request reservations!");
    }
    return useraccount;
  }

  /**
   * Runs only when data exists, so responseData is non-null here. Each array element becomes a
   * Reservation in order, and a single-object body arrives as a one-element array. A JSONException
   * from any element makes buildResponse mark the response with an unexpected error.
   */
  @Override protected void customResponseSetup(BaseResponse response,
      ResponseBuilder responseBuilder) throws JSONException {
    if (response instanceof ReservationResponse) {
      ReservationResponse reservationResponse = (ReservationResponse) response;
      reservationResponse.reservationList = new ArrayList<>(responseBuilder.responseData.length());
      int itemsCount = responseBuilder.responseData.length();
      for (int i = 0; i < itemsCount; i++) {
        reservationResponse.reservationList.add(
            Reservation.fromJSON(responseBuilder.responseData.getJSONObject(i), log));
      }
    }
  }
}
