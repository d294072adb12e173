/*
 * Builds a GET for the user detail endpoint with the user's id as a path segment. When the reply
 * arrives, it fills the UserResponse with the first returned account and the registration flag
 * captured when the request was sent.
 */
package app.communication.requests;

import app.R;
import app.communication.HttpRequestBuilder;
import app.communication.responses.BaseResponse;
import app.communication.responses.UserResponse;
import app.model.UserAccount;

import org.json.JSONException;

/**
 * Fetches the account of a user from the back end; the answer is posted as a UserResponse.
 */
public class UserRequest extends BaseRequest {

    private boolean inRegistration;

    public void requestUserDetail(UserAccount user) {
        // Read when the request starts and used when its reply is parsed; a second request sent
        // before that reply overwrites it.
        inRegistration = userDataProvider.isInRegistrationProcess();
        HttpRequestBuilder requestBuilder = new HttpRequestBuilder(
            context.getString(R.string.url_sub_user_detail), context).setOperationType(
            HttpRequestBuilder.HttpRequestOperationType.Get)
            .injectIdAsUrlSegment(context.getString(R.string.url_param_key_userId), user.getUserId());
        // Errors are not shown: the periodic refresh would toast on every failure.
        executeRequest(requestBuilder.build(), UserResponse.class, false);
    }

    @Override protected void customResponseSetup(BaseResponse response,
        ResponseBuilder responseBuilder) throws JSONException {
        // An empty data array leaves user null and didRegister false; only element 0 is read.
        if (response instanceof UserResponse && responseBuilder.responseData.length() > 0) {
            UserResponse userResponse = (UserResponse) response;
            userResponse.user = UserAccount.fromJSON(responseBuilder.responseData.getJSONObject(0));
            userResponse.didRegister = inRegistration;
        }
    }
}
