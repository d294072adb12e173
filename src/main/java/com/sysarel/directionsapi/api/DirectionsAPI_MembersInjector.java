/*
 * Dagger members injector for DirectionsAPI. injectMembers takes a repository from its provider on
 * each call and writes it straight into the instance's directions field, so that field must be
 * visible from this package.
 */
package com.sysarel.directionsapi.api;

import com.sysarel.directionsapi.repository.DirectionsRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection for DirectionsAPI: sets the directions repository on an existing instance.
 */
public final class DirectionsAPI_MembersInjector implements MembersInjector<DirectionsAPI> {
  private final Provider<DirectionsRepository> directionsProvider;

  public DirectionsAPI_MembersInjector(Provider<DirectionsRepository> directionsProvider) {
    this.directionsProvider = directionsProvider;
  }

  public static MembersInjector<DirectionsAPI> create(
      Provider<DirectionsRepository> directionsProvider) {
    return new DirectionsAPI_MembersInjector(directionsProvider);
  }

  @Override
  public void injectMembers(DirectionsAPI instance) {
    injectDirections(instance, directionsProvider.get());
  }

  /**
   * Static, so a component can set the field with a repository it already holds.
   */
  public static void injectDirections(DirectionsAPI instance, DirectionsRepository directions) {
    instance.directions = directions;
  }
}
