/*
 * Fills the six injected fields of a CardWidgetLocation. injectMembers takes one value from each
 * provider, in the order event bus, context, text provider, location provider, activity accessor
 * and logger. It passes each value to the matching static setter, which assigns the field
 * directly. The providers are fixed at construction, and create is a factory that takes the same
 * arguments. The widget reads these fields in setupView, onClickGotoMap and its card hooks, so
 * they must be set before any of those run.
 */
package app.cardview;

import android.content.Context;

import app.ActivityAccessor;
import app.global.LocationDataProvider;
import app.global.TextProvider;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class CardWidgetLocation_MembersInjector implements MembersInjector<CardWidgetLocation> {
  private final Provider<EventBus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<LocationDataProvider> locationProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<WunderLogger> logProvider;

  // The constructor only stores the providers; no value is fetched until injectMembers runs.
  public CardWidgetLocation_MembersInjector(Provider<EventBus> busProvider,
      Provider<Context> contextProvider, Provider<TextProvider> textProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<WunderLogger> logProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.textProvider = textProvider;
    this.locationProvider = locationProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<CardWidgetLocation> create(Provider<EventBus> busProvider,
      Provider<Context> contextProvider, Provider<TextProvider> textProvider,
      Provider<LocationDataProvider> locationProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<WunderLogger> logProvider) {
    return new CardWidgetLocation_MembersInjector(busProvider, contextProvider, textProvider, locationProvider, activityAccessorProvider, logProvider);
  }

  // Every call asks each provider again, so each widget gets whatever the providers return at that
  // moment.
  @Override
  public void injectMembers(CardWidgetLocation instance) {
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectLocationProvider(instance, locationProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectLog(instance, logProvider.get());
  }

  // The static setters let a single field be set on its own, without a provider.
  public static void injectBus(CardWidgetLocation instance, EventBus bus) {
    instance.bus = bus;
  }

  // This context is separate from the view's own getContext(). setupView reads the address flag
  // through it, and onClickGotoMap uses its package manager.
  public static void injectContext(CardWidgetLocation instance, Context context) {
    instance.context = context;
  }

  public static void injectTextProvider(CardWidgetLocation instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectLocationProvider(CardWidgetLocation instance,
      LocationDataProvider locationProvider) {
    instance.locationProvider = locationProvider;
  }

  public static void injectActivityAccessor(CardWidgetLocation instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectLog(CardWidgetLocation instance, WunderLogger log) {
    instance.log = log;
  }
}
