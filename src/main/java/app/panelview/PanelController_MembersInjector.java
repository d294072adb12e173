/*
 * Sets the five fields that PanelController declares: top bar accessor, analytics, tracking
 * manager, customer configuration and logger. injectMembers asks each Provider in turn and passes
 * the value to a public static setter that writes the field directly. The setters take a
 * PanelController, so they also work on any subclass instance.
 */
package app.panelview;

import app.topbar.TopBarView;
import app.tracking.AnalyticsWrapper;
import app.tracking.TrackingManager;
import com.sysarel.businesscomponents.configuration.CustomerConfiguration;
import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the fields that every PanelController declares; the component calls these for a
 * subclass too, before the subclass's own fields.
 */
public final class PanelController_MembersInjector implements MembersInjector<PanelController> {
  /**
   * Only Providers are held; values are fetched in injectMembers, on every call.
   */
  private final Provider<TopBarView.TopbarAccessor> topbarAccessorProvider;

  private final Provider<AnalyticsWrapper> analyticsProvider;

  private final Provider<TrackingManager> trackingManagerProvider;

  private final Provider<CustomerConfiguration> remoteConfigProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * The five Provider types differ, so a wrong order fails to compile instead of wiring a wrong
   * value.
   */
  public PanelController_MembersInjector(Provider<TopBarView.TopbarAccessor> topbarAccessorProvider, Provider<AnalyticsWrapper> analyticsProvider, Provider<TrackingManager> trackingManagerProvider, Provider<CustomerConfiguration> remoteConfigProvider, Provider<WunderLogger> logProvider) {
    this.topbarAccessorProvider = topbarAccessorProvider;
    this.analyticsProvider = analyticsProvider;
    this.trackingManagerProvider = trackingManagerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.logProvider = logProvider;
  }

  /**
   * Static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<PanelController> create(Provider<TopBarView.TopbarAccessor> topbarAccessorProvider, Provider<AnalyticsWrapper> analyticsProvider, Provider<TrackingManager> trackingManagerProvider, Provider<CustomerConfiguration> remoteConfigProvider, Provider<WunderLogger> logProvider) {
    return new PanelController_MembersInjector(topbarAccessorProvider, analyticsProvider, trackingManagerProvider, remoteConfigProvider, logProvider);
  }

  @Override
  public void injectMembers(PanelController instance) {
    // Fields are set in this order; a Provider that throws leaves the earlier fields already
    // written and the later ones as they were.
    injectTopbarAccessor(instance, topbarAccessorProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectTrackingManager(instance, trackingManagerProvider.get());
    injectRemoteConfig(instance, remoteConfigProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectTopbarAccessor(PanelController instance, TopBarView.TopbarAccessor topbarAccessor) {
    instance.topbarAccessor = topbarAccessor;
  }

  public static void injectAnalytics(PanelController instance, AnalyticsWrapper analytics) {
    instance.analytics = analytics;
  }

  public static void injectTrackingManager(PanelController instance, TrackingManager trackingManager) {
    instance.trackingManager = trackingManager;
  }

  public static void injectRemoteConfig(PanelController instance, CustomerConfiguration remoteConfig) {
    instance.remoteConfig = remoteConfig;
  }

  public static void injectLog(PanelController instance, WunderLogger log) {
    // The field must not be private in PanelController for this write to compile.
    instance.log = log;
  }
}
