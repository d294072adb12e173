/*
 * Keeps a provider for each of TopBarView's six injected fields, from the event bus to the top bar
 * background handler. In injectMembers it draws one value from each provider and assigns it
 * through a matching static setter. The setters write TopBarView's fields directly, so those
 * fields must be accessible within app.topbar, and each setter can also be called on its own with
 * a value supplied by hand. The constructor and create take the providers in the same order and
 * build the same injector.
 */
package app.topbar;

import android.content.Context;

import app.ActivityAccessor;
import app.global.CurrentUserViewModel;
import app.handler.TopbarBackgroundHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * Fills the fields of a TopBarView, each from its own Provider.
 */
public final class TopBarView_MembersInjector implements MembersInjector<TopBarView> {
  private final Provider<EventBus> busProvider;

  private final Provider<Context> contextProvider;

  private final Provider<TopBarView.TopbarAccessor> topbarAccessorProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  private final Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider;

  public TopBarView_MembersInjector(
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider,
      Provider<TopBarView.TopbarAccessor> topbarAccessorProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider) {
    this.busProvider = busProvider;
    this.contextProvider = contextProvider;
    this.topbarAccessorProvider = topbarAccessorProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.topbarBackgroundHandlerProvider = topbarBackgroundHandlerProvider;
  }

  public static MembersInjector<TopBarView> create(
      Provider<EventBus> busProvider,
      Provider<Context> contextProvider,
      Provider<TopBarView.TopbarAccessor> topbarAccessorProvider,
      Provider<ActivityAccessor> activityAccessorProvider,
      Provider<CurrentUserViewModel> currentUserViewModelProvider,
      Provider<TopbarBackgroundHandler> topbarBackgroundHandlerProvider) {
    return new TopBarView_MembersInjector(busProvider, contextProvider, topbarAccessorProvider, activityAccessorProvider, currentUserViewModelProvider, topbarBackgroundHandlerProvider);
  }

  /**
   * Assigns the fields in a fixed order, bus first and background handler last, calling get()
   * again on every injection, so each view receives whatever the providers return at that call. An
   * exception thrown by any provider stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(TopBarView instance) {
    injectBus(instance, busProvider.get());
    injectContext(instance, contextProvider.get());
    injectTopbarAccessor(instance, topbarAccessorProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    injectTopbarBackgroundHandler(instance, topbarBackgroundHandlerProvider.get());
  }

  public static void injectBus(TopBarView instance, EventBus bus) {
    instance.bus = bus;
  }

  public static void injectContext(TopBarView instance, Context context) {
    instance.context = context;
  }

  /**
   * The field is typed as TopBarView's own nested TopbarAccessor, so this setter ties the injector
   * to that nested type as well as to the view.
   */
  public static void injectTopbarAccessor(TopBarView instance, TopBarView.TopbarAccessor topbarAccessor) {
    instance.topbarAccessor = topbarAccessor;
  }

  public static void injectActivityAccessor(TopBarView instance, ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  public static void injectCurrentUserViewModel(TopBarView instance, CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }

  public static void injectTopbarBackgroundHandler(TopBarView instance, TopbarBackgroundHandler topbarBackgroundHandler) {
    instance.topbarBackgroundHandler = topbarBackgroundHandler;
  }
}
