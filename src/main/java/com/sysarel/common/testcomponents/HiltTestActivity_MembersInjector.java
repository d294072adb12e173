/*
 * Fills HiltTestActivity's uiKit field. injectMembers pulls a UiKit from the provider on each call
 * and hands it to the static injectUiKit, which writes the field.
 */
package com.sysarel.common.testcomponents;

import com.sysarel.uikit.UiKit;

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
    // Writes the field directly, so uiKit has to be non-private and visible from this package.
    instance.uiKit = uiKit;
  }
}
