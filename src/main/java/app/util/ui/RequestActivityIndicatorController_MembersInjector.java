/*
 * Sets a RequestActivityIndicatorController's bus, request manager and context. injectMembers
 * takes one value from each provider per call, in that order, and passes it to a static setter
 * that assigns the field directly. The static setters also work alone for a single field. Because
 * they write another class's fields, those fields must stay visible to app.util.ui under the same
 * names.
 */
package app.util.ui;

import android.content.Context;
import app.communication.RequestManager;
import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of a RequestActivityIndicatorController (bus, request manager and
 * context), for the inject call in its constructor.
 */
public final class RequestActivityIndicatorController_MembersInjector implements MembersInjector<RequestActivityIndicatorController> {
  /**
   * The injector stores providers, not values, so each injection gets whatever they return at that
   * moment.
   */
  private final Provider<EventBus> busProvider;

  private final Provider<RequestManager> requestManagerProvider;

  private final Provider<Context> contextProvider;

  public RequestActivityIndicatorController_MembersInjector(Provider<EventBus> busProvider, Provider<RequestManager> requestManagerProvider, Provider<Context> contextProvider) {
    this.busProvider = busProvider;
    this.requestManagerProvider = requestManagerProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Static factory; same as calling the constructor.
   */
  public static MembersInjector<RequestActivityIndicatorController> create(Provider<EventBus> busProvider, Provider<RequestManager> requestManagerProvider, Provider<Context> contextProvider) {
    return new RequestActivityIndicatorController_MembersInjector(busProvider, requestManagerProvider, contextProvider);
  }

  @Override
  public void injectMembers(RequestActivityIndicatorController instance) {
    injectBus(instance, busProvider.get());
    injectRequestManager(instance, requestManagerProvider.get());
    injectContext(instance, contextProvider.get());
  }

  public static void injectBus(RequestActivityIndicatorController instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectRequestManager(RequestActivityIndicatorController instance, RequestManager requestManager) {
    instance.requestManager = requestManager;
  }

  public static void injectContext(RequestActivityIndicatorController instance, Context context) {
    instance.context = context;
  }
}
