/*
 * Supplies ApiAdapter from ApplicationModule.provideApiAdapter(), calling it anew on each get()
 * with no caching here.
 */
package app.injection;

import app.api.ApiAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideApiAdapterFactory implements Factory<ApiAdapter> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApiAdapterFactory(ApplicationModule module) {
    this.module = module;
  }

  @Override
  public ApiAdapter get() {
    return provideApiAdapter(module);
  }

  public static ApplicationModule_ProvideApiAdapterFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApiAdapterFactory(module);
  }

  public static ApiAdapter provideApiAdapter(ApplicationModule instance) {
    // Fails with NullPointerException when the module returns null, so ApiAdapter values from this
    // path are never null.
    return Preconditions.checkNotNullFromProvides(instance.provideApiAdapter());
  }
}
