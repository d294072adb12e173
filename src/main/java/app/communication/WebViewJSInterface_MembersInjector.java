/*
 * Fills the five injectable fields of a WebViewJSInterface (user controller, user data provider,
 * tracking manager, analytics wrapper and logger) from providers stored at construction. Nothing
 * is requested until injectMembers runs, which calls get() on each provider in that order and
 * passes the results to the static setters. The setters assign the target's fields directly, so
 * those fields must stay non-private with these names and types. Each setter can also be used
 * alone to set a single field.
 */
package app.communication;

import app.controller.UserController;
import app.global.UserDataProvider;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WebViewJSInterface_MembersInjector implements MembersInjector<WebViewJSInterface> {
  private final Provider<UserController> userControllerProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<AnalyticsWrapper> analyticsWrapperProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Only keeps the providers; no dependency is created here.
   */
  public WebViewJSInterface_MembersInjector(Provider<UserController> userControllerProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<WunderLogger> logProvider) {
    this.userControllerProvider = userControllerProvider;
    this.userDataProvider = userDataProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.analyticsWrapperProvider = analyticsWrapperProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<WebViewJSInterface> create(
      Provider<UserController> userControllerProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<AnalyticsWrapper> analyticsWrapperProvider, Provider<WunderLogger> logProvider) {
    return new WebViewJSInterface_MembersInjector(userControllerProvider, userDataProvider,
        trackingManagerProvider, analyticsWrapperProvider, logProvider);
  }

  @Override
  public void injectMembers(WebViewJSInterface instance) {
    // Each provider's get() runs on every call, so injecting again may hand out new objects unless
    // the provider is scoped.
    injectUserController(instance, userControllerProvider.get());
    injectUserDataProvider(instance, userDataProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectAnalyticsWrapper(instance, analyticsWrapperProvider.get());
    injectLog(instance, logProvider.get());
  }

  /**
   * Overwrites whatever controller the instance already held.
   */
  public static void injectUserController(WebViewJSInterface instance,
      UserController userController) {
    instance.userController = userController;
  }

  public static void injectUserDataProvider(WebViewJSInterface instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectTrackingManager(WebViewJSInterface instance,
      TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectAnalyticsWrapper(WebViewJSInterface instance,
      AnalyticsWrapper analyticsWrapper) {
    instance.analyticsWrapper = analyticsWrapper;
  }

  public static void injectLog(WebViewJSInterface instance, WunderLogger log) {
    instance.log = log;
  }
}
