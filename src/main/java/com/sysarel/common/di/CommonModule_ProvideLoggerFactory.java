/*
 * Adapts CommonModule.provideLogger to Dagger's Factory interface. The factory holds the module
 * instance and calls it on each get(); nothing is cached here.
 */
package com.sysarel.common.di;

import com.sysarel.lib_logger.WunderLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommonModule_ProvideLoggerFactory implements Factory<WunderLogger> {
  private final CommonModule module;

  public CommonModule_ProvideLoggerFactory(CommonModule module) {
    this.module = module;
  }

  @Override
  public WunderLogger get() {
    return provideLogger(module);
  }

  public static CommonModule_ProvideLoggerFactory create(CommonModule module) {
    return new CommonModule_ProvideLoggerFactory(module);
  }

  public static WunderLogger provideLogger(CommonModule instance) {
    // A null result from the module becomes a NullPointerException instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
