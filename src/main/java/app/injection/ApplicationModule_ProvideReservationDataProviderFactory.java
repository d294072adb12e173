/*
 * Supplies ReservationDataProvider by collecting a Context, an ApiAdapter, an EventBus and
 * SharedPreferences and passing them to ApplicationModule.provideReservationDataProvider. All four
 * are read inside get(), in that order, and nothing is cached, so each get() asks the module for a
 * provider built from freshly resolved dependencies.
 */
package app.injection;

import android.content.Context;
import android.content.SharedPreferences;

import app.api.ApiAdapter;
import app.global.ReservationDataProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ApplicationModule_ProvideReservationDataProviderFactory implements Factory<ReservationDataProvider> {
  private final ApplicationModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ApiAdapter> apiAdapterProvider;

  private final Provider<EventBus> eventBusProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * The constructor and create() only store the providers; their argument order is the same as the
   * module method's parameters.
   */
  public ApplicationModule_ProvideReservationDataProviderFactory(ApplicationModule module, Provider<Context> contextProvider, Provider<ApiAdapter> apiAdapterProvider, Provider<EventBus> eventBusProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.apiAdapterProvider = apiAdapterProvider;
    this.eventBusProvider = eventBusProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ReservationDataProvider get() {
    // Dependencies are fetched left to right; if the ApiAdapter provider throws, the EventBus and
    // SharedPreferences providers are never read.
    return provideReservationDataProvider(module, contextProvider.get(), apiAdapterProvider.get(), eventBusProvider.get(), sharedPreferencesProvider.get());
  }

  public static ApplicationModule_ProvideReservationDataProviderFactory create(ApplicationModule module, Provider<Context> contextProvider, Provider<ApiAdapter> apiAdapterProvider, Provider<EventBus> eventBusProvider, Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ApplicationModule_ProvideReservationDataProviderFactory(module, contextProvider, apiAdapterProvider, eventBusProvider, sharedPreferencesProvider);
  }

  public static ReservationDataProvider provideReservationDataProvider(ApplicationModule instance, Context context, ApiAdapter apiAdapter, EventBus eventBus, SharedPreferences sharedPreferences) {
    // A null from the module becomes a NullPointerException here, so fields injected from this
    // factory never hold null.
    return Preconditions.checkNotNullFromProvides(instance.provideReservationDataProvider(context, apiAdapter, eventBus, sharedPreferences));
  }
}
