/*
 * Exposes DirectionsApiModule.provideDirectionsAPI as a Factory: get pulls a Context from the
 * provider and passes it to the static helper, which calls the module. Unlike
 * DirectionsAPI_Factory, this code does not call DirectionsAPI_MembersInjector, so whatever the
 * module method returns is handed out as is.
 */
package com.sysarel.directionsapi.di;

import android.content.Context;

import com.sysarel.directionsapi.api.DirectionsAPI;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DirectionsApiModule_ProvideDirectionsAPIFactory implements Factory<DirectionsAPI> {
  private final DirectionsApiModule module;

  private final Provider<Context> contextProvider;

  public DirectionsApiModule_ProvideDirectionsAPIFactory(DirectionsApiModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DirectionsAPI get() {
    return provideDirectionsAPI(module, contextProvider.get());
  }

  public static DirectionsApiModule_ProvideDirectionsAPIFactory create(DirectionsApiModule module,
      Provider<Context> contextProvider) {
    return new DirectionsApiModule_ProvideDirectionsAPIFactory(module, contextProvider);
  }

  public static DirectionsAPI provideDirectionsAPI(DirectionsApiModule instance, Context context) {
    // A null from the module method throws here instead of reaching an injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideDirectionsAPI(context));
  }
}
