/*
 * Builds a MobileRepository for dependency injection: get() asks the stored provider for a
 * MobileService and passes it to newInstance, which calls the constructor, so every get() on this
 * factory returns a new repository.
 */
package com.sysarel.fleetapi.repository;

import com.sysarel.fleetapi.service.MobileService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MobileRepository_Factory implements Factory<MobileRepository> {
  private final Provider<MobileService> serviceProvider;

  public MobileRepository_Factory(Provider<MobileService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public MobileRepository get() {
    return newInstance(serviceProvider.get());
  }

  public static MobileRepository_Factory create(Provider<MobileService> serviceProvider) {
    return new MobileRepository_Factory(serviceProvider);
  }

  public static MobileRepository newInstance(MobileService service) {
    return new MobileRepository(service);
  }
}
