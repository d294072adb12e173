/*
 * Produces PayfortAPI objects in two steps: the constructor receives a Context, then a
 * PayfortRepository from paymentProvider is set on the new object through
 * PayfortAPI_MembersInjector.injectPayment before the object is returned.
 */
package com.sysarel.paymentapi.api;

import android.content.Context;

import com.sysarel.paymentapi.repository.PayfortRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayfortAPI_Factory implements Factory<PayfortAPI> {
  private final Provider<Context> contextProvider;

  private final Provider<PayfortRepository> paymentProvider;

  public PayfortAPI_Factory(Provider<Context> contextProvider,
      Provider<PayfortRepository> paymentProvider) {
    this.contextProvider = contextProvider;
    this.paymentProvider = paymentProvider;
  }

  @Override
  public PayfortAPI get() {
    // The repository is supplied only after construction, so code in the PayfortAPI constructor
    // runs before its payment member has been injected.
    PayfortAPI instance = newInstance(contextProvider.get());
    PayfortAPI_MembersInjector.injectPayment(instance, paymentProvider.get());
    return instance;
  }

  public static PayfortAPI_Factory create(Provider<Context> contextProvider,
      Provider<PayfortRepository> paymentProvider) {
    return new PayfortAPI_Factory(contextProvider, paymentProvider);
  }

  public static PayfortAPI newInstance(Context context) {
    return new PayfortAPI(context);
  }
}
