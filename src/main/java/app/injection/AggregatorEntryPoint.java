/*
 * Declares the members-injection entry points of the dependency graph: each inject overload takes
 * an object that other code has already built, and the implementing component fills that object's
 * injected members. The covered types span app startup, API adapters, card views, requests,
 * features, global data providers, map markers, panels, push and tracking. ApplicationModule keeps
 * one implementation in a static field. Objects the graph does not construct reach it through
 * ApplicationModule.getAggregatorEntryPoint() once it has been set.
 */
package app.injection;

import app.AppEvent;
import app.CarSharingApplication;
import app.ChooserPopup;
import app.SplashDrawable;
import app.api.fleetbird.ApiAdapterFleetbird;
import app.api.wunder.StripeCardPaymentRegistration;
import app.bottomsheet.BottomSheetTermsOfService;
import app.cardview.CardViewControllerBase;
import app.cardview.CardViewControllerCarFreeCompact;
import app.cardview.CardViewControllerCarReserved;
import app.cardview.CardViewControllerCompactOpenCarCheck;
import app.cardview.CardViewControllerReservationIssueHandling;
import app.cardview.CardViewModel;
import app.communication.HttpRequestBuilder;
import app.communication.WebViewJSInterface;
import app.communication.requests.BaseRequest;
import app.communication.requests.CarReservationHandlingRequest;
import app.features.CallFeature;
import app.features.WebFeature;
import app.global.CurrentUserViewModel;
import app.global.DeeplinkManager;
import app.global.LocationDataProvider;
import app.global.ReservationDataProvider;
import app.global.TextProvider;
import app.global.TimeManager;
import app.global.UserDataProvider;
import app.handler.HelmetCheckHandler;
import app.handler.PrivacySettingsHandler;
import app.handler.SupportPromptHandler;
import app.calrenor.CalreNorManager;
import app.map.MapMarker;
import app.map.MapMarkerCar;
import app.map.MapMarkerCity;
import app.map.MapMarkerCluster;
import app.map.MapMarkerContainerHexGrid;
import app.map.MapMarkerController;
import app.map.MapMarkerGraphicProvider;
import app.map.MapPathController;
import app.map.MapPolygonController;
import app.model.Reservation;
import app.panelview.PanelController;
import app.panelview.PanelControllerMainMenu;
import app.pushnotification.PushNotificationWrapper;
import app.tracking.AdjustTracker;
import app.tracking.AnalyticsWrapper;
import app.tracking.FlurryTracker;
import app.tracking.TrackingManager;
import app.util.camera.CameraX;
import app.util.ui.RequestActivityIndicatorController;

/**
 * Java picks an overload at compile time from the argument's static type. A
 * CardViewControllerCarReserved held in a CardViewControllerBase variable therefore goes to the
 * CardViewControllerBase overload, so callers must pass the most specific type whose members need
 * filling. A new class that needs field injection needs its own overload here.
 */
public interface AggregatorEntryPoint {
    void inject(AppEvent o);
    void inject(CarSharingApplication.AppProvider o);
    void inject(ChooserPopup o);
    void inject(SplashDrawable o);
    void inject(ApiAdapterFleetbird o);
    void inject(StripeCardPaymentRegistration o);
    void inject(BottomSheetTermsOfService o);
    /**
     * Nested types such as CardViewControllerBase.CardContentComposer are separate types with
     * their own overload, and each of their instances has to be passed to inject itself.
     */
    void inject(CardViewControllerBase.CardContentComposer o);
    void inject(CardViewControllerBase o);
    void inject(CardViewControllerCarFreeCompact o);
    void inject(CardViewControllerCarReserved o);
    void inject(CardViewControllerCompactOpenCarCheck o);
    void inject(CardViewControllerReservationIssueHandling o);
    void inject(CardViewModel o);
    void inject(HttpRequestBuilder o);
    void inject(WebViewJSInterface o);
    void inject(BaseRequest o);
    void inject(CarReservationHandlingRequest o);
    void inject(CallFeature o);
    void inject(WebFeature o);
    void inject(CurrentUserViewModel o);
    void inject(DeeplinkManager o);
    void inject(LocationDataProvider o);
    void inject(ReservationDataProvider o);
    void inject(TextProvider o);
    void inject(TimeManager o);
    void inject(UserDataProvider o);
    void inject(HelmetCheckHandler o);
    void inject(PrivacySettingsHandler o);
    void inject(SupportPromptHandler o);
    void inject(CalreNorManager o);
    void inject(MapMarker o);
    void inject(MapMarkerCar o);
    void inject(MapMarkerCity o);
    void inject(MapMarkerCluster o);
    void inject(MapMarkerContainerHexGrid o);
    void inject(MapMarkerController o);
    void inject(MapMarkerGraphicProvider.MarkerGraphicBuilder o);
    void inject(MapMarkerGraphicProvider o);
    void inject(MapPathController o);
    void inject(MapPolygonController o);
    /**
     * Reservation is a model type, yet it is injected the same way, so each Reservation created
     * with new has to be passed here to receive its dependencies.
     */
    void inject(Reservation o);
    void inject(PanelController o);
    void inject(PanelControllerMainMenu o);
    void inject(PushNotificationWrapper o);
    void inject(AdjustTracker o);
    void inject(AnalyticsWrapper o);
    void inject(FlurryTracker o);
    void inject(TrackingManager o);
    void inject(CameraX o);
    void inject(RequestActivityIndicatorController o);
}
