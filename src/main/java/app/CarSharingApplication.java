/*
 * Boots the app. It configures the fleet API and publishes a Hilt entry point for classes built
 * outside injection. It then lets Hilt inject its fields and starts logging, the clock tick, login
 * restore, in-app messages, remote config and UI kit setup. The static accessors and AppProvider
 * pull singletons from that published entry point, so they only work after onCreate has run
 * setupDependencyInjection.
 */
package app;

import app.communication.RequestManager;
import app.global.ReservationDataProvider;
import app.global.TimeManager;
import app.global.UserDataProvider;
import app.injection.AggregatorEntryPoint;
import app.injection.ApplicationModule;

import com.braze.ui.inappmessage.BrazeInAppMessageManager;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.common.extension.StringKt;
import com.sysarel.fleetapi.common.UrlChangeHandler;
import com.sysarel.fleetapi.configuration.ApiConfiguration;
import com.sysarel.lib_logger.WunderLogger;
import com.sysarel.uikit.UiKit;
import com.sysarel.uikit.provider.ColorProvider;

import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.HiltAndroidApp;

import io.reactivex.plugins.RxJavaPlugins;

import javax.inject.Inject;

@HiltAndroidApp
public class CarSharingApplication extends Hilt_CarSharingApplication {
    @Inject
    protected TimeManager timeManager;
    @Inject
    protected UserDataProvider userDataProvider;
    @Inject
    protected CustomerConfiguration remoteConfig;
    @Inject
    protected UiKit uiKit;
    @Inject
    protected WunderLogger log;

    /**
     * Builds a fresh AppProvider on each call, injecting it again through the entry point.
     */
    public static UserDataProvider userDataProvider() {
        return new AppProvider().userDataProvider;
    }

    public static RequestManager requestManager() {
        return new AppProvider().requestManager;
    }

    private void setupDependencyInjection() {
        AggregatorEntryPoint entryPoint =
                EntryPointAccessors.fromApplication(this, AggregatorEntryPoint.class);
        ApplicationModule.setAggregatorEntryPoint(entryPoint);
    }

    private void initAPI() {
        ApiConfiguration.INSTANCE.init(null, BuildConfig.FLAVOR_INSTANCE);
        // the base URL stored in the debug menu, read before the API client is built
        UrlChangeHandler.INSTANCE.init(this);
    }

    @Override
    public void onCreate() {
        // initAPI and setupDependencyInjection run before super.onCreate, which injects the fields
        // below; log and the other fields are only used after that call.
        initAPI();
        setupDependencyInjection();
        super.onCreate();
        log.debug("APP START");
        // Sends Rx errors that reach no subscriber to the log, by message when there is one,
        // otherwise the throwable itself.
        RxJavaPlugins.setErrorHandler(error -> {
            if (error.getMessage() != null) {
                log.error(error.getMessage());
            } else {
                log.error(error);
            }
        });
        timeManager.setTickEnabled(true);
        userDataProvider.tryLoginFromPersistedData();
        BrazeInAppMessageManager.getInstance().ensureSubscribedToInAppMessageEvents(this);
        fetchRemoteConfig();
        initUiKit();
    }

    private void initUiKit() {
        uiKit.init(
                StringKt.getJsonString(getResources().openRawResource(R.raw.wf_dynamic_colors)),
                StringKt.getJsonString(getResources().openRawResource(R.raw.wf_static_colors)),
                StringKt.getJsonString(getResources().openRawResource(R.raw.wf_ui_config)),
                null
        );
        uiKit.getColorProvider().setColorMode(ColorProvider.ColorMode.LIGHT_MODE);
    }

    private void fetchRemoteConfig() {
        // Only a failure is logged; the success callback ignores the fetched config.
        remoteConfig.fetchRemoteConfig(error -> {
            log.error(
                    "Failed to fetch remote config from the backend. Fallback config will be used" +
                            error.getMessage());
            return null;
        }, config -> null);
    }

    /**
     * Gives code outside injection access to singletons; the constructor fills the fields from the
     * entry point, which must already be set.
     */
    public static class AppProvider {
        @Inject
        public RequestManager requestManager;

        @Inject
        public ReservationDataProvider reservationDataProvider;

        @Inject
        public UserDataProvider userDataProvider;

        public AppProvider() {
            AggregatorEntryPoint entryPoint = ApplicationModule.getAggregatorEntryPoint();
            entryPoint.inject(this);
        }
    }
}
