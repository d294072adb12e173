/*
 * Sets seven fields of PanelControllerMainMenu: context, text provider, current-user view model,
 * location data, logout handler, user data and activity accessor. An injector holds one Provider
 * per field. injectMembers asks each Provider in turn and hands the value to a public static
 * setter that writes the field directly, so those fields must not be private. Every call asks the
 * Providers again, so whether two menus share an object depends on how each Provider is scoped.
 */
package app.panelview;

import android.content.Context;
import app.ActivityAccessor;
import app.global.CurrentUserViewModel;
import app.global.LocationDataProvider;
import app.global.TextProvider;
import app.global.UserDataProvider;
import app.handler.LogoutHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the main menu's own fields; PanelController's are set through its own injector.
 */
public final class PanelControllerMainMenu_MembersInjector implements MembersInjector<PanelControllerMainMenu> {
  /**
   * Only Providers are held; no value is fetched before injectMembers runs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<TextProvider> textProviderProvider;

  private final Provider<CurrentUserViewModel> currentUserViewModelProvider;

  private final Provider<LocationDataProvider> locationDataProviderProvider;

  private final Provider<LogoutHandler> logoutHandlerProvider;

  private final Provider<UserDataProvider> userDataProviderProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  /**
   * All seven Provider types differ, so a wrong argument order fails to compile rather than wiring
   * a wrong value.
   */
  public PanelControllerMainMenu_MembersInjector(Provider<Context> contextProvider, Provider<TextProvider> textProviderProvider, Provider<CurrentUserViewModel> currentUserViewModelProvider, Provider<LocationDataProvider> locationDataProviderProvider, Provider<LogoutHandler> logoutHandlerProvider, Provider<UserDataProvider> userDataProviderProvider, Provider<ActivityAccessor> activityAccessorProvider) {
    this.contextProvider = contextProvider;
    this.textProviderProvider = textProviderProvider;
    this.currentUserViewModelProvider = currentUserViewModelProvider;
    this.locationDataProviderProvider = locationDataProviderProvider;
    this.logoutHandlerProvider = logoutHandlerProvider;
    this.userDataProviderProvider = userDataProviderProvider;
    this.activityAccessorProvider = activityAccessorProvider;
  }

  /**
   * Static factory that takes the same arguments, in the same order, as the constructor.
   */
  public static MembersInjector<PanelControllerMainMenu> create(Provider<Context> contextProvider, Provider<TextProvider> textProviderProvider, Provider<CurrentUserViewModel> currentUserViewModelProvider, Provider<LocationDataProvider> locationDataProviderProvider, Provider<LogoutHandler> logoutHandlerProvider, Provider<UserDataProvider> userDataProviderProvider, Provider<ActivityAccessor> activityAccessorProvider) {
    return new PanelControllerMainMenu_MembersInjector(contextProvider, textProviderProvider, currentUserViewModelProvider, locationDataProviderProvider, logoutHandlerProvider, userDataProviderProvider, activityAccessorProvider);
  }

  @Override
  public void injectMembers(PanelControllerMainMenu instance) {
    // Fields are set in this order; if a Provider throws, the earlier fields are already written
    // and the later ones keep their old values.
    injectContext(instance, contextProvider.get());
    injectTextProvider(instance, textProviderProvider.get());
    injectCurrentUserViewModel(instance, currentUserViewModelProvider.get());
    injectLocationDataProvider(instance, locationDataProviderProvider.get());
    injectLogoutHandler(instance, logoutHandlerProvider.get());
    injectUserDataProvider(instance, userDataProviderProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
  }

  public static void injectContext(PanelControllerMainMenu instance, Context context) {
    // Stores whatever Context the Provider gave, null included; nothing is checked here.
    instance.context = context;
  }

  public static void injectTextProvider(PanelControllerMainMenu instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectCurrentUserViewModel(PanelControllerMainMenu instance, CurrentUserViewModel currentUserViewModel) {
    instance.currentUserViewModel = currentUserViewModel;
  }

  public static void injectLocationDataProvider(PanelControllerMainMenu instance, LocationDataProvider locationDataProvider) {
    instance.locationDataProvider = locationDataProvider;
  }

  public static void injectLogoutHandler(PanelControllerMainMenu instance, LogoutHandler logoutHandler) {
    instance.logoutHandler = logoutHandler;
  }

  public static void injectUserDataProvider(PanelControllerMainMenu instance, UserDataProvider userDataProvider) {
    instance.userDataProvider = userDataProvider;
  }

  public static void injectActivityAccessor(PanelControllerMainMenu instance, ActivityAccessor activityAccessor) {
    // Like every setter here, this can also be called alone to set one field without any Provider.
    instance.activityAccessor = activityAccessor;
  }
}
