/*
 * Produces a DirectionsService from a Retrofit instance. get takes Retrofit from
 * directionsRetrofitProvider and passes it to DirectionsApiModule.provideDirectionsService through
 * the static helper. Because the Retrofit comes from a provider on each call, how often it is
 * rebuilt depends on how that upstream binding is scoped, not on this class.
 */
package com.sysarel.directionsapi.di;

import com.sysarel.directionsapi.service.DirectionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class DirectionsApiModule_ProvideDirectionsServiceFactory implements Factory<DirectionsService> {
  private final DirectionsApiModule module;

  private final Provider<Retrofit> directionsRetrofitProvider;

  public DirectionsApiModule_ProvideDirectionsServiceFactory(DirectionsApiModule module,
      Provider<Retrofit> directionsRetrofitProvider) {
    this.module = module;
    this.directionsRetrofitProvider = directionsRetrofitProvider;
  }

  @Override
  public DirectionsService get() {
    return provideDirectionsService(module, directionsRetrofitProvider.get());
  }

  public static DirectionsApiModule_ProvideDirectionsServiceFactory create(DirectionsApiModule module,
      Provider<Retrofit> directionsRetrofitProvider) {
    return new DirectionsApiModule_ProvideDirectionsServiceFactory(module, directionsRetrofitProvider);
  }

  public static DirectionsService provideDirectionsService(DirectionsApiModule instance,
      Retrofit directionsRetrofit) {
    // The result is null-checked before it is returned, so a module method that returns null fails
    // at this point rather than later at the first service call.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsService(directionsRetrofit));
  }
}
