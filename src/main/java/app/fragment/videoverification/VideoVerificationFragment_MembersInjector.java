/*
 * Fills the dependency fields of a VideoVerificationFragment from ten providers stored at
 * construction. injectMembers first hands nine values to BasePanelFragment_MembersInjector for the
 * fields inherited from the base panel. It then sets the fragment's own VerificationController
 * field through injectVerificationController. Providers are read only when injectMembers runs,
 * with one get() per field per call, so object sharing between fragments follows each provider's
 * binding.
 */
package app.fragment.videoverification;

import app.common.FleetLocalConfig;
import app.controller.VerificationController;
import app.fragment.BasePanelFragment_MembersInjector;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;
import app.handler.TopbarBackgroundHandler;
import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;

import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VideoVerificationFragment_MembersInjector implements MembersInjector<VideoVerificationFragment> {
  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<FleetLocalConfig> localConfigProvider;

  private final Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  /**
   * Its value is the only one that lands in a field the fragment declares itself; the other nine
   * feed inherited fields.
   */
  private final Provider<VerificationController> verificationControllerProvider;

  /**
   * Keeps the providers as given without calling them. Building the injector therefore resolves no
   * dependency; a failing provider only shows up once injectMembers runs.
   */
  public VideoVerificationFragment_MembersInjector(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<VerificationController> verificationControllerProvider) {
    this.analyticsProvider = analyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.localConfigProvider = localConfigProvider;
    this.toolbarAccessorProvider = toolbarAccessorProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
    this.userDataProvider = userDataProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.verificationControllerProvider = verificationControllerProvider;
  }

  public static MembersInjector<VideoVerificationFragment> create(
      Provider<AnalyticsWrapper> analyticsProvider,
      Provider<CustomerConfiguration> remoteConfigProvider,
      Provider<FleetLocalConfig> localConfigProvider,
      Provider<TopBarView.TopbarAccessor> toolbarAccessorProvider,
      Provider<TrackingManager> trackingManagerProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider, Provider<UserDataProvider> userDataProvider,
      Provider<LogoutHandler> logoutHandlerProvider,
      Provider<VerificationController> verificationControllerProvider) {
    // Forwards to the constructor in identical argument order.
    return new VideoVerificationFragment_MembersInjector(analyticsProvider, remoteConfigProvider, localConfigProvider, toolbarAccessorProvider, trackingManagerProvider, topbarBackgroundHandlerProvider, logProvider, userDataProvider, logoutHandlerProvider, verificationControllerProvider);
  }

  /**
   * Inherited fields come first and the verification controller comes last. If a provider's get()
   * throws, the fields already written stay set and the later ones stay unset.
   */
  @Override
  public void injectMembers(VideoVerificationFragment instance) {
    BasePanelFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BasePanelFragment_MembersInjector.injectRemoteConfig(instance, remoteConfigProvider.get());
    BasePanelFragment_MembersInjector.injectLocalConfig(instance, localConfigProvider.get());
    BasePanelFragment_MembersInjector.injectToolbarAccessor(instance, toolbarAccessorProvider.get());
    BasePanelFragment_MembersInjector.injectTrackingManager(instance, trackingManagerProvider.get());
    BasePanelFragment_MembersInjector.injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    BasePanelFragment_MembersInjector.injectLog(instance, logProvider.get());
    // This UserDataProvider goes into the base-panel field. Unlike the registration fragment's
    // injector, there is no second UserDataProvider for a subclass field.
    BasePanelFragment_MembersInjector.injectUserDataProvider(instance, userDataProvider.get());
    BasePanelFragment_MembersInjector.injectLogoutHandler(instance, logoutHandlerProvider.get());
    injectVerificationController(instance, verificationControllerProvider.get());
  }

  /**
   * Assigns the controller directly to the fragment's field with no null check. As a static
   * method, it can replace just this dependency on an existing instance.
   */
  public static void injectVerificationController(VideoVerificationFragment instance,
      VerificationController verificationController) {
    instance.verificationController = verificationController;
  }
}
