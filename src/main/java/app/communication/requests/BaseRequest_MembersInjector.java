/*
 * Sets the five injected fields of a BaseRequest from Dagger providers, calling each provider once
 * per injection, so whether instances are shared depends on the bindings. Each static inject
 * method writes a single field. They are public so an injector for a subclass can reuse them for
 * the inherited fields, as CarReservationHandlingRequest_MembersInjector does. create is a factory
 * that is the same as calling the constructor.
 */
package app.communication.requests;

import android.content.Context;

import app.global.TextProvider;
import app.global.UserDataProvider;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BaseRequest_MembersInjector implements MembersInjector<BaseRequest> {
  private final Provider<EventBus> _eventBusProvider;

  private final Provider<Context> contextProvider;

  private final Provider<UserDataProvider> userDataProvider;

  private final Provider<TextProvider> textProvider;

  private final Provider<WunderLogger> logProvider;

  public BaseRequest_MembersInjector(Provider<EventBus> _eventBusProvider,
      Provider<Context> contextProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<TextProvider> textProvider,
      Provider<WunderLogger> logProvider) {
    this._eventBusProvider = _eventBusProvider;
    this.contextProvider = contextProvider;
    this.userDataProvider = userDataProvider;
    this.textProvider = textProvider;
    this.logProvider = logProvider;
  }

  /**
   * Fields are written in a fixed order, and each get() may return a new or a shared instance
   * depending on how its provider is bound.
   */
  @Override public void injectMembers(BaseRequest instance) {
    inject_eventBus(instance, _eventBusProvider.get());
    injectContext(instance, contextProvider.get());
    injectUserDataProvider(instance, userDataProvider.get());
    injectTextProvider(instance, textProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static MembersInjector<BaseRequest> create(Provider<EventBus> _eventBusProvider,
      Provider<Context> contextProvider,
      Provider<UserDataProvider> userDataProvider,
      Provider<TextProvider> textProvider,
      Provider<WunderLogger> logProvider) {
    return new BaseRequest_MembersInjector(_eventBusProvider, contextProvider, userDataProvider,
        textProvider, logProvider);
  }

  /**
   * Assigns the field directly; this works because the field is protected and both classes are in
   * the same package.
   */
  public static void inject_eventBus(BaseRequest instance, EventBus _eventBus) {
    instance._eventBus = _eventBus;
  }

  public static void injectContext(BaseRequest instance, Context context) {
    instance.context = context;
  }

  public static void injectUserDataProvider(BaseRequest instance,
      UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectTextProvider(BaseRequest instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectLog(BaseRequest instance, WunderLogger log) {
    instance.log = log;
  }
}
