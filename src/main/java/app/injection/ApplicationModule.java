/*
 * Supplies the application-wide object graph: each @Provides method builds or hands out one
 * dependency, and the @Singleton scope makes the component keep a single instance of it. Several
 * providers take other provided objects as parameters, so the component resolves, for example,
 * EventBus before RequestManager and UserDataProvider before AnalyticsWrapper. Customer
 * configuration is read once from a bundled JSON resource. The class also holds a static
 * AggregatorEntryPoint reference that other code sets and reads to inject objects built outside
 * the graph.
 */
package app.injection;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import app.ActivityAccessor;
import app.R;
import app.api.ApiAdapter;
import app.api.fleetbird.ApiAdapterFleetbird;
import app.bottomsheet.BottomSheetManager;
import app.common.FleetLocalConfig;
import app.communication.RequestManager;
import app.controller.vehicle.VehicleController;
import app.features.CallFeature;
import app.features.ConnectionCheckFeature;
import app.features.WebFeature;
import app.global.CurrentUserViewModel;
import app.global.DeeplinkManager;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.TextProvider;
import app.global.TimeManager;
import app.global.UserDataProvider;
import app.calrenor.CalreNorManager;
import app.map.MapMarkerGraphicProvider;
import app.pushnotification.PushNotificationWrapper;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;
import app.util.FirebaseCrashReportTree;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.businesscomponents.extension.InputStreamKt;
import com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalHandler;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.fleetanalytics.implementation.internal.WunderAnalytics;
import com.sysarel.fleetapi.api.FleetAPI;
import com.sysarel.fleetapi.model.config.FleetConfig;
import com.sysarel.lib_logger.WunderLogger;

import dagger.Module;
import dagger.Provides;

import java.io.InputStream;

import javax.inject.Singleton;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

@Module()
public class ApplicationModule {
    /**
     * This field is shared across the whole process and stays null until setAggregatorEntryPoint
     * runs, so every caller of the getter depends on that call happening first.
     */
    private static AggregatorEntryPoint aggregatorEntryPoint;

    public static AggregatorEntryPoint getAggregatorEntryPoint() {
        return aggregatorEntryPoint;
    }

    public static void setAggregatorEntryPoint(AggregatorEntryPoint ep) {
        aggregatorEntryPoint = ep;
    }

    /**
     * Constructing the module plants the crash-report logging tree, so Timber calls made after the
     * graph is created also go to that tree.
     */
    public ApplicationModule() {
        Timber.plant(new FirebaseCrashReportTree());
    }

    @Singleton
    @Provides
    Context provideContext(Application application) {
        // Returns the application context rather than the Application itself, so every Context
        // consumer in the graph holds an object that lives as long as the process.
        return application.getApplicationContext();
    }

    @Singleton
    @Provides
    ActivityAccessor provideActivityAccessor() {
        return new ActivityAccessor();
    }

    /**
     * Binds the ApiAdapter interface to the Fleetbird implementation, so classes that ask for
     * ApiAdapter, such as ReservationDataProvider, get this object.
     */
    @Singleton
    @Provides
    ApiAdapter provideApiAdapter() {
        return new ApiAdapterFleetbird();
    }

    @Singleton
    @Provides
    TopBarView.TopbarAccessor provideTopbarAccessor() {
        return new TopBarView.TopbarAccessor();
    }

    @Singleton
    @Provides
    EventBus provideEventBus() {
        // Logging is switched off both for events that find no subscriber and for exceptions
        // thrown inside subscribers, so EventBus writes no log output for either case.
        return EventBus.builder().logNoSubscriberMessages(false).logSubscriberExceptions(false).build();
    }

    @Singleton
    @Provides
    LocationDataProvider provideLocationDataProvider() {
        return new LocationDataProvider();
    }

    @Singleton
    @Provides
    TextProvider provideTextProvider() {
        return new TextProvider();
    }

    @Singleton
    @Provides
    UserDataProvider provideUserDataProvider() {
        return new UserDataProvider();
    }

    @Singleton
    @Provides
    MapMarkerGraphicProvider provideMapMarkerGraphicProvider() {
        return new MapMarkerGraphicProvider();
    }

    @Singleton
    @Provides
    ConnectionCheckFeature provideConnectionCheckFeature() {
        return new ConnectionCheckFeature();
    }

    @Singleton
    @Provides
    TimeManager provideTimeManager() {
        return new TimeManager();
    }

    @Singleton
    @Provides
    DeeplinkManager provideDeeplinkManager(ActivityAccessor activityAccessor, AnalyticsWrapper analyticsWrapper, Context context, CustomerConfiguration customerConfig, TrackingManager trackingManager, VehicleController vehicleController, WunderLogger log) {
        return new DeeplinkManager(activityAccessor, analyticsWrapper, context, customerConfig, trackingManager, vehicleController, log);
    }

    @Singleton
    @Provides
    CallFeature provideCallFeature() {
        return new CallFeature();
    }

    @Singleton
    @Provides
    WebFeature provideWebFeature() {
        return new WebFeature();
    }

    @Singleton
    @Provides
    TrackingManager provideTrackingManager() {
        return new TrackingManager();
    }

    @Singleton
    @Provides
    RequestManager provideRequestManager(EventBus eventBus) {
        return new RequestManager(eventBus);
    }

    /**
     * Dagger keys a binding by its return type, not by the method name, so this method supplies
     * CalreNorManager. The same holds for provideUserReservationViewModel, which supplies
     * CurrentUserViewModel.
     */
    @Singleton
    @Provides
    CalreNorManager provideHudMessageManager() {
        return new CalreNorManager();
    }

    @Singleton
    @Provides
    CurrentUserViewModel provideUserReservationViewModel() {
        return new CurrentUserViewModel();
    }

    @Singleton
    @Provides
    BottomSheetManager provideBottomSheetManager() {
        return new BottomSheetManager();
    }

    @Singleton
    @Provides
    FleetFormat provideFleetFormat() {
        // Hands out the existing shared INSTANCE instead of creating one, as the
        // PushNotificationWrapper and PayPalHandler providers also do.
        return FleetFormat.INSTANCE;
    }

    @Singleton
    @Provides
    ReservationDataProvider provideReservationDataProvider(Context context, ApiAdapter apiAdapter, EventBus eventBus, SharedPreferences sharedPreferences) {
        // The constructor takes its arguments in a different order from this method's parameters:
        // eventBus, context, apiAdapter, sharedPreferences.
        return new ReservationDataProvider(eventBus, context, apiAdapter, sharedPreferences);
    }

    @Singleton
    @Provides
    AnalyticsWrapper provideAnalytics(UserDataProvider userDataProvider) {
        return new AnalyticsWrapper(userDataProvider);
    }

    @Singleton
    @Provides
    PushNotificationWrapper providePushNotificationWrapper() {
        return PushNotificationWrapper.INSTANCE;
    }

    @Singleton
    @Provides
    FirebaseAnalytics provideFirebaseAnalytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    @Singleton
    @Provides
    PayPalHandler providePayPalHandler() {
        return PayPalHandler.INSTANCE;
    }

    @Singleton
    @Provides
    FleetLocalConfig provideFleetLocalConfig(Context context) {
        return new FleetLocalConfig(context);
    }

    @Singleton
    @Provides
    CustomerConfiguration provideCustomerConfiguration(FleetAPI fleetAPI, Context context) {
        // Because of the singleton scope this runs once per component. The bundled raw JSON is
        // read in full, Gson maps it onto FleetConfig, and the result is paired with FleetAPI.
        // Malformed JSON makes fromJson throw, and the exception propagates out of this provider
        // to whatever first requests CustomerConfiguration.
        InputStream rawConfig = context.getResources().openRawResource(R.raw.configuration);
        String configString = InputStreamKt.getString(rawConfig);
        FleetConfig config = new Gson().fromJson(configString, FleetConfig.class);
        return new CustomerConfiguration(fleetAPI, config);
    }

    @Singleton
    @Provides
    WunderAnalytics provideWunderAnalytics() {
        return new WunderAnalytics();
    }
}
