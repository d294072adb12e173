/*
 * Supplies PromotionCodeService by resolving the Retrofit through retrofitProvider and giving it
 * to ApiModule.providePromotionCodeService. Nothing is cached: every get() repeats the provider
 * lookup and the module call.
 */
package com.sysarel.fleetapi.di;

import com.sysarel.fleetapi.service.PromotionCodeService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Creates the PromotionCodeService from the one Retrofit of the fleet back end.
 */
public final class ApiModule_ProvidePromotionCodeServiceFactory implements Factory<PromotionCodeService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePromotionCodeServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PromotionCodeService get() {
    return providePromotionCodeService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePromotionCodeServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePromotionCodeServiceFactory(module, retrofitProvider);
  }

  public static PromotionCodeService providePromotionCodeService(ApiModule instance, Retrofit retrofit) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // failure shows at injection time rather than at first use of the service.
    return Preconditions.checkNotNullFromProvides(instance.providePromotionCodeService(retrofit));
  }
}
