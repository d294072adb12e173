/*
 * Dagger factory for DirectionsRepository. get() first resolves a DirectionsService from its
 * provider, then passes it to the module's provideDirectionsRepository and rejects a null result.
 * Nothing is cached here, so each get() hands back whatever the module builds unless the component
 * scopes this binding.
 */
package com.sysarel.directionsapi.di;

import com.sysarel.directionsapi.repository.DirectionsRepository;
import com.sysarel.directionsapi.service.DirectionsService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the DirectionsRepository around the DirectionsService binding.
 */
public final class DirectionsApiModule_ProvideDirectionsRepositoryFactory implements Factory<DirectionsRepository> {
  private final DirectionsApiModule module;

  /**
   * Resolved only inside get(), so building the factory does not create the service.
   */
  private final Provider<DirectionsService> directionsServiceProvider;

  public DirectionsApiModule_ProvideDirectionsRepositoryFactory(DirectionsApiModule module,
      Provider<DirectionsService> directionsServiceProvider) {
    this.module = module;
    this.directionsServiceProvider = directionsServiceProvider;
  }

  @Override
  public DirectionsRepository get() {
    return provideDirectionsRepository(module, directionsServiceProvider.get());
  }

  public static DirectionsApiModule_ProvideDirectionsRepositoryFactory create(
      DirectionsApiModule module, Provider<DirectionsService> directionsServiceProvider) {
    return new DirectionsApiModule_ProvideDirectionsRepositoryFactory(module, directionsServiceProvider);
  }

  public static DirectionsRepository provideDirectionsRepository(DirectionsApiModule instance,
      DirectionsService directionsService) {
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsRepository(directionsService));
  }
}
