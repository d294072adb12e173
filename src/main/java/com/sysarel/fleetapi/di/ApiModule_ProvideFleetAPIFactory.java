/*
 * Supplies FleetAPI by taking the Context from contextProvider and passing it to
 * ApiModule.provideFleetAPI. Unlike the service factories it needs no Retrofit, and each get()
 * repeats both the context lookup and the module call.
 */
package com.sysarel.fleetapi.di;

import android.content.Context;

import com.sysarel.fleetapi.api.FleetAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds FleetAPI from the application context; FleetAPI fills its own repositories.
 */
public final class ApiModule_ProvideFleetAPIFactory implements Factory<FleetAPI> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  public ApiModule_ProvideFleetAPIFactory(ApiModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FleetAPI get() {
    return provideFleetAPI(module, contextProvider.get());
  }

  public static ApiModule_ProvideFleetAPIFactory create(ApiModule module, Provider<Context> contextProvider) {
    return new ApiModule_ProvideFleetAPIFactory(module, contextProvider);
  }

  public static FleetAPI provideFleetAPI(ApiModule instance, Context context) {
    // The module result must be non-null; otherwise checkNotNullFromProvides throws a
    // NullPointerException at injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideFleetAPI(context));
  }
}
