/*
 * Adapts CommonModule.provideUiKit to Dagger's Factory interface. The factory holds the module and
 * a Context provider, and each get() fetches a Context and passes it to the module. No UiKit is
 * cached here.
 */
package com.sysarel.common.di;

import android.content.Context;

import com.sysarel.uikit.UiKit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonModule_ProvideUiKitFactory implements Factory<UiKit> {
  private final CommonModule module;

  private final Provider<Context> contextProvider;

  public CommonModule_ProvideUiKitFactory(CommonModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public UiKit get() {
    // The Context is fetched from its provider before the module call, on every get().
    return provideUiKit(module, contextProvider.get());
  }

  public static CommonModule_ProvideUiKitFactory create(CommonModule module,
      Provider<Context> contextProvider) {
    return new CommonModule_ProvideUiKitFactory(module, contextProvider);
  }

  public static UiKit provideUiKit(CommonModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideUiKit(context));
  }
}
