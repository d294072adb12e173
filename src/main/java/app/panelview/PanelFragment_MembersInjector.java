/*
 * Copies four dependencies into a PanelFragment's fields. The instance form takes each value from
 * its Provider, and the static setters do the same writes with values already in hand. The setters
 * assign the fields directly, so those fields cannot be private in PanelFragment.
 */
package app.panelview;

import android.content.Context;

import app.handler.TopbarBackgroundHandler;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the fields of a PanelFragment, each from its own Provider.
 */
public final class PanelFragment_MembersInjector implements MembersInjector<PanelFragment> {
  private final Provider<EventBus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  private final Provider<WunderLogger> logProvider;

  public PanelFragment_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
    this.logProvider = logProvider;
  }

  /**
   * Factory used by the generated component; it only stores the providers and resolves nothing
   * until injectMembers runs.
   */
  public static MembersInjector<PanelFragment> create(
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider,
      Provider<WunderLogger> logProvider) {
    return new PanelFragment_MembersInjector(busProvider, contextProvider, topbarBackgroundHandlerProvider, logProvider);
  }

  /**
   * Each Provider is asked once per call, so a fragment injected twice may get new instances from
   * an unscoped provider; the fields are written bus first and log last.
   */
  @Override
  public void injectMembers(PanelFragment instance) {
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectBus(PanelFragment instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectContext(PanelFragment instance, Context context) {
    instance.context = context;
  }

  public static void injectTopbarBackgroundHandler(PanelFragment instance, TopbarBackgroundHandler topbarBackgroundHandler) {
    instance.topbarBackgroundHandler = topbarBackgroundHandler;
  }

  public static void injectLog(PanelFragment instance, WunderLogger log) {
    instance.log = log;
  }
}
