/*
 * Runs an HTTP request on a background thread, turns the body into a JSON array or an error,
 * builds a typed response object and posts it on the event bus. Subclasses build the request, call
 * executeRequest, and fill their own response type from the parsed array by overriding
 * customResponseSetup. Each request is registered with the application's request manager while it
 * runs. It is unregistered in a finally block before the response is built, so running-request
 * checks reflect only calls still in flight.
 */
package app.communication.requests;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

import app.CarSharingApplication;
import app.R;
import app.communication.responses.BaseResponse;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.injection.ApplicationModule;
import app.model.SpotcarError;

import com.sysarel.lib_logger.WunderLogger;

import java.io.IOException;

import javax.inject.Inject;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseRequest {

  @Inject protected EventBus _eventBus;

  @Inject protected Context context;

  @Inject protected WunderLogger log;

  @Inject protected TextProvider textProvider;

  @Inject protected UserDataProvider userDataProvider;

  public BaseRequest() {
    // Runs at construction, so context, logger, bus and providers are set before any subclass
    // method builds a request.
    ApplicationModule.getAggregatorEntryPoint().inject(this);
  }

  /**
   * Returns at once. The network call, parsing and event post all happen on a new thread, so
   * callers get the result only through the event bus, posted from that thread. showErrorToUser
   * decides whether an error also raises a toast.
   */
  protected final <T extends BaseResponse> void executeRequest(HttpRequestBase request,
      final Class<T> responseClass, final boolean showErrorToUser) {
    new Thread(new Runnable() {
      @Override public void run() {
        executeRequestAsync(request, responseClass, showErrorToUser);
      }
    }).start();
  }

  /**
   * Status 200 and 201 bodies are parsed as data; any other status is parsed as an error body.
   * JSON failures become an unexpected error, and I/O failures, including client timeouts, become
   * an IO error. The finally block unregisters the request and posts whatever response can be
   * built, even when another exception is leaving the method.
   */
  private <T extends BaseResponse> void executeRequestAsync(HttpRequestBase request,
      Class<T> responseClass, boolean showErrorToUser) {
    CarSharingApplication.requestManager().registerRunningRequest(request);
    ResponseBuilder response = new ResponseBuilder();
    // Kept only for the log line in printResponseLog.
    response.uri = request.getURI().toString();
    try {
      HttpClient httpClient = getHttpClient();
      HttpResponse httpResponse = httpClient.execute(request);
      // The body is read before the status is checked, so error bodies are also available to
      // parseError.
      String responseData = EntityUtils.toString(httpResponse.getEntity());
      int statusCode = httpResponse.getStatusLine().getStatusCode();
      if ((statusCode == HttpStatus.SC_OK) || (statusCode == HttpStatus.SC_CREATED)) {
        parseResponse(responseData, response);
      } else {
        parseError(responseData, response);
      }
    } catch (JSONException e) {
      log.error(e);
      response.error = SpotcarError.UnexpectedError();
    } catch (IOException e) {
      log.error(e);
      response.error = SpotcarError.IOError();
    } finally {
      // Unregistering before the post means a subscriber that reacts to the event already sees
      // this request as no longer running.
      CarSharingApplication.requestManager().unregisterRunningRequest(request);
      T responseObject = buildResponse(response, responseClass);
      // Null only when the response class could not be instantiated; then nothing is posted.
      if (responseObject != null) {
        if (showErrorToUser && (responseObject.error != null)) {
          postErrorToast(responseObject.error);
        }
        _eventBus.post(responseObject);
      }
    }
  }

  /**
   * Success is set to true only when the builder holds a data array and no error remains after
   * customResponseSetup. Example: a 201 with body {"id":1} gives a one-element array and no error,
   * so success is true. A 404 with an error body leaves the data null, so customResponseSetup is
   * skipped and success is false. Instantiation or subclass parsing failures put an unexpected
   * error on the object.
   */
  protected final <T extends BaseResponse> T buildResponse(ResponseBuilder responseBuilder,
      Class<T> responseClass) {
    boolean hasData = ((responseBuilder != null) && (responseBuilder.responseData != null));
    T rsObj = null;
    try {
      rsObj = responseClass.newInstance();
      rsObj.setSuccess(false);
      rsObj.error = responseBuilder.error;
      // Subclasses can therefore rely on responseData being non-null inside customResponseSetup.
      if (responseBuilder.responseData != null) {
        customResponseSetup(rsObj, responseBuilder);
      }
    } catch (IllegalAccessException | InstantiationException | JSONException | NullPointerException e) {
      if (rsObj != null) {
        rsObj.error = SpotcarError.UnexpectedError();
      }
      log.error(e);
    } finally {
      if (rsObj != null) {
        boolean success = hasData && (rsObj.error == null);
        rsObj.setSuccess(success);
        printResponseLog(responseBuilder, rsObj, success);
      }
    }
    return rsObj;
  }

  /**
   * On success the items count is the length of the data array; on failure the error message is
   * logged, or "no JSON data!" when there is no error object.
   */
  private <T extends BaseResponse> void printResponseLog(ResponseBuilder responseBuilder,
      T rsObj, boolean success) {
    log.debug("Response " + (success ? "succeeded " : "failed ") + "for uri:"
        + responseBuilder.uri + (success ? " items:" + responseBuilder.responseData.length()
        : (" error:" + (rsObj.error != null ? rsObj.error.getMessage() : "no JSON data!"))));
  }

  /**
   * The default does nothing. It runs only when parsed data exists, inside buildResponse's try, so
   * a JSONException thrown here marks the response with an unexpected error instead of escaping.
   */
  protected void customResponseSetup(BaseResponse response, ResponseBuilder responseBuilder)
      throws JSONException {
  }

  /**
   * Accepts either a JSON array or a single object, wrapping an object so subclasses always read
   * an array: {"id":5} becomes [{"id":5}]. Text that is neither throws from the JSONObject
   * constructor up to executeRequestAsync.
   */
  private void parseResponse(String responseData, ResponseBuilder response) throws JSONException {
    try {
      JSONArray jsonResponse = new JSONArray(responseData);
      response.responseData = jsonResponse;
    } catch (JSONException e) {
      // probably a single object, not an array -> add to an array
      JSONObject jsonObject = new JSONObject(responseData);
      JSONArray jsonArray = new JSONArray();
      jsonArray.put(jsonObject);
      response.responseData = jsonArray;
    }
  }

  /**
   * A null or empty body gives an unexpected error. A non-empty body must be a JSON object;
   * otherwise the JSONException is mapped to an unexpected error by the caller.
   */
  private void parseError(String responseData, ResponseBuilder response) throws JSONException {
    if ((responseData != null) && !responseData.isEmpty()) {
      JSONObject errorJson = new JSONObject(responseData);
      response.error = SpotcarError.fromJSON(errorJson);
    } else {
      response.error = SpotcarError.UnexpectedError();
    }
  }

  /**
   * A toast must be shown on the main thread, so the message is built and shown in a runnable
   * posted to the main looper rather than on the request thread. The text comes from the error's
   * message resource, with the current user passed to setBlockingReason.
   */
  private void postErrorToast(SpotcarError error) {
    if (error == null) {
      return;
    }
    Handler handler = new Handler(context.getMainLooper());
    handler.post(new Runnable() {

      @Override public void run() {
        int messageId = error.getMessageResource();
        String message = textProvider.get(messageId).setBlockingReason(userDataProvider.getCurrentUser())
            .toString();
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * A new client is built for each request. The connection timeout and the socket read timeout
   * both take the same resource integer, in milliseconds.
   */
  private DefaultHttpClient getHttpClient() {
    int httpTimeout = context.getResources().getInteger(R.integer.server_request_timeout);
    BasicHttpParams httpParameters = new BasicHttpParams();
    HttpConnectionParams.setConnectionTimeout(httpParameters, httpTimeout);
    HttpConnectionParams.setSoTimeout(httpParameters, httpTimeout);
    DefaultHttpClient httpClient = new DefaultHttpClient(httpParameters);
    return httpClient;
  }

  /**
   * Carries the parsed data or the error from the request thread into buildResponse. The uri is
   * used only for logging.
   */
  protected static class ResponseBuilder {

    public JSONArray responseData;

    SpotcarError error;

    String uri;

    public ResponseBuilder() {
      responseData = null;
      error = null;
    }
  }
}
