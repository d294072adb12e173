/*
 * Sets HiltTestActivity's uiKit field: injectMembers takes a value from uiKitProvider on each call
 * and passes it to the static injectUiKit, which writes the field directly, so uiKit must not be
 * private.
 */
package com.sysarel.uikit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HiltTestActivity_MembersInjector implements MembersInjector<HiltTestActivity> {
  private final Provider<UiKit> uiKitProvider;

  public HiltTestActivity_MembersInjector(Provider<UiKit> uiKitProvider) {
    this.uiKitProvider = uiKitProvider;
  }

  public static MembersInjector<HiltTestActivity> create(Provider<UiKit> uiKitProvider) {
    return new HiltTestActivity_MembersInjector(uiKitProvider);
  }

  @Override
  public void injectMembers(HiltTestActivity instance) {
    injectUiKit(instance, uiKitProvider.get());
  }

  public static void injectUiKit(HiltTestActivity instance, UiKit uiKit) {
    instance.uiKit = uiKit;
  }
}
