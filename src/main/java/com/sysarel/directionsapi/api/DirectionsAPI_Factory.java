/*
 * Builds a DirectionsAPI for Dagger in two steps: each get call constructs a fresh instance from a
 * Context, then fills its directions member with a DirectionsRepository through
 * DirectionsAPI_MembersInjector. The static create and newInstance helpers let callers wire the
 * factory or construct the object without injection.
 */
package com.sysarel.directionsapi.api;

import android.content.Context;

import com.sysarel.directionsapi.repository.DirectionsRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DirectionsAPI_Factory implements Factory<DirectionsAPI> {
  private final Provider<Context> contextProvider;

  private final Provider<DirectionsRepository> directionsProvider;

  public DirectionsAPI_Factory(Provider<Context> contextProvider,
      Provider<DirectionsRepository> directionsProvider) {
    this.contextProvider = contextProvider;
    this.directionsProvider = directionsProvider;
  }

  @Override
  public DirectionsAPI get() {
    DirectionsAPI instance = newInstance(contextProvider.get());
    // This runs only after the constructor returns, so code inside the constructor cannot see the
    // repository set by this path.
    DirectionsAPI_MembersInjector.injectDirections(instance, directionsProvider.get());
    return instance;
  }

  public static DirectionsAPI_Factory create(Provider<Context> contextProvider,
      Provider<DirectionsRepository> directionsProvider) {
    return new DirectionsAPI_Factory(contextProvider, directionsProvider);
  }

  public static DirectionsAPI newInstance(Context context) {
    return new DirectionsAPI(context);
  }
}
