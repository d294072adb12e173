/*
 * Holds the signed-in user account in memory and keeps the persisted account, the API
 * authentication settings and the push-notification identity in step with it. The constructor
 * injects dependencies and registers with the event bus, so onUserResponse and onLogin run when
 * matching events are posted. setCurrentUser is the hub: a user with both tokens is applied and
 * persisted, and anything else clears storage and authentication and posts a logout. Listeners
 * follow changes through the three nested event types.
 */
package app.global;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.CookieManager;

import app.AppEvent;
import app.communication.requests.UserRequest;
import app.communication.responses.UserResponse;
import app.extension.UserKt;
import app.injection.ApplicationModule;
import app.model.UserAccount;
import app.pushnotification.PushNotificationWrapper;

import com.sysarel.fleetapi.configuration.ApiConfiguration;
import com.sysarel.fleetapi.configuration.Credential;
import com.sysarel.fleetapi.model.User;

import javax.inject.Inject;

import kotlin.Pair;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class UserDataProvider {
    @Inject protected EventBus bus;
    @Inject protected Context context;

    private UserAccount _currentUser = null;
    private boolean isInRegistrationProcess = false;

    @Inject protected PushNotificationWrapper pushNotification;

    public UserDataProvider() {
        // Injection must come first: bus is null until injected, and registering exposes the
        // subscribers, which use context and pushNotification.
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        bus.register(this);
    }

    public void tryLoginFromPersistedData() {
        // If the stored account lacks a token, setCurrentUser deletes it, posts a logout and nulls
        // _currentUser, so the check below skips the details request.
        setCurrentUser(UserAccount.get(this.context));
        if (_currentUser != null) {
            UserRequest request = new UserRequest();
            request.requestUserDetail(_currentUser);
        }
    }

    public void logOut() {
        // Unlike the private overload used by setCurrentUser, this also removes the push user id
        // and the three segments that onLogin adds.
        logOut(true);
        pushNotification.setUserId(null);
        pushNotification.removeSegment("userId");
        pushNotification.removeSegment("locationId");
        pushNotification.removeSegment("zipCode");
    }

    private void logOut(boolean postLogoutEvent) {
        UserAccount.delete(context);
        _currentUser = null;
        if (postLogoutEvent) {
            bus.post(new UserDataProvider.UserLogOutEvent(null));
        }
        clearUserCookies();
    }

    /**
     * TextUtils.isEmpty treats null and empty alike, so an account with a V1 token but an empty V4
     * token counts as logged out.
     */
    public boolean isLoggedIn() {
        UserAccount currentUser = getCurrentUser();
        return currentUser != null
               && !TextUtils.isEmpty(currentUser.getAccessTokenV1())
               && !TextUtils.isEmpty(currentUser.getAccessTokenV4());
    }

    public UserAccount getCurrentUser() {
        return _currentUser;
    }

    public void setCurrentUser(UserAccount user) {
        this._currentUser = user;
        // The V1 token authenticates API version 3 as a bearer credential and the V4 token becomes
        // the default authentication; a null user takes the else branch.
        if (isLoggedIn()) {
            ApiConfiguration.INSTANCE.setAuthentication(
                    ApiConfiguration.ApiVersion.VERSION_3,
                    Credential.AuthenticationType.BEARER,
                    _currentUser.getAccessTokenV1());
            ApiConfiguration.INSTANCE.setAuthentication(_currentUser.getAccessTokenV4());
            UserAccount.persist(context, this._currentUser);
        } else {
            UserAccount.delete(context);
            ApiConfiguration.INSTANCE.clearAuthentication();
            logOut(true);
        }
    }

    public void updateCurrentUser(User user) {
        // Requires a current user, because values are merged into the existing object before
        // setCurrentUser reapplies its tokens and persists it.
        _currentUser.copyValuesFrom(UserKt.toUserAccount(user));
        setCurrentUser(_currentUser);
    }

    public boolean isInRegistrationProcess() {
        return isInRegistrationProcess;
    }

    public void setInRegistrationProcess(boolean inRegistrationProcess) {
        isInRegistrationProcess = inRegistrationProcess;
    }

    public void clearUserCookies() {
        // Clears every WebView cookie, not only this user's; the null callback means completion is
        // not reported.
        CookieManager.getInstance().removeAllCookies(null);
    }

    // Subscribers

    @Subscribe
    public void onUserResponse(UserResponse response) {
        // On failure the current user is left unchanged and re-posted, possibly null, as a plain
        // data update.
        if (response.didSucceed()) {
            // keep the known tokens when the response carries none
            if (response.user.getAccessTokenV1() == null) {
                response.user.setAccessTokenV1(getCurrentUser().getAccessTokenV1());
            }
            if (response.user.getAccessTokenV4() == null) {
                String authenticationToken = ApiConfiguration.INSTANCE.getAuthenticationToken();
                response.user.setAccessTokenV4(authenticationToken);
            }

            // Setting the user before posting lets subscribers read the new account; if a token is
            // still missing, a logout event is posted first and this login event carries null.
            setCurrentUser(response.user);
            bus.post(new UserDataProvider.UserLogInEvent(getCurrentUser()));
        } else {
            bus.post(new UserDataProvider.UserDataUpdateEvent(getCurrentUser()));
        }
    }

    @Subscribe
    public void onLogin(CurrentUserViewModel.EventActiveUserChanged event) {
        // Nothing is sent to push notifications while no user is set.
        UserAccount currentUser = getCurrentUser();
        if (currentUser != null) {
            pushNotification.setUserId((long) currentUser.getUserId());
            pushNotification.addSegment(new Pair<>("userId", String.valueOf(currentUser.getUserId())));
            pushNotification.addSegment(new Pair<>("locationId", String.valueOf(currentUser.getLocationId())));
            pushNotification.addSegment(new Pair<>("zipCode", String.valueOf(currentUser.getZipCodeOfDefaultAddress())));
        }
    }

    // event posted to the global event-bus
    public static class UserDataUpdateEvent extends AppEvent {
        private final UserAccount _user;

        public UserDataUpdateEvent(UserAccount user) {
            this._user = user;
        }

        public UserAccount user() { return _user; }
    }

    /**
     * Under EventBus's default event inheritance, subscribers to UserDataUpdateEvent also receive
     * this event and UserLogOutEvent.
     */
    public static class UserLogInEvent extends UserDataProvider.UserDataUpdateEvent {
        public UserLogInEvent(UserAccount user) {
            super(user);
        }
    }

    public static class UserLogOutEvent extends UserDataProvider.UserDataUpdateEvent {
        public UserLogOutEvent(UserAccount user) {
            super(user);
        }
    }
}
