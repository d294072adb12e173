/*
 * Used by Dagger when a LaunchActivity is injected. create keeps the Provider; injectMembers asks
 * it for a DeeplinkManager at that moment and stores it through the static setter, which other
 * injection code can also call directly with a manager it already holds.
 */
package app;

import app.global.DeeplinkManager;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the deeplink manager of a LaunchActivity from its Provider.
 */
public final class LaunchActivity_MembersInjector implements MembersInjector<LaunchActivity> {
  private final Provider<DeeplinkManager> deeplinkManagerProvider;

  public LaunchActivity_MembersInjector(Provider<DeeplinkManager> deeplinkManagerProvider) {
    this.deeplinkManagerProvider = deeplinkManagerProvider;
  }

  public static MembersInjector<LaunchActivity> create(Provider<DeeplinkManager> deeplinkManagerProvider) {
    return new LaunchActivity_MembersInjector(deeplinkManagerProvider);
  }

  @Override
  public void injectMembers(LaunchActivity instance) {
    injectDeeplinkManager(instance, deeplinkManagerProvider.get());
  }

  public static void injectDeeplinkManager(LaunchActivity instance, DeeplinkManager deeplinkManager) {
    instance.deeplinkManager = deeplinkManager;
  }
}
