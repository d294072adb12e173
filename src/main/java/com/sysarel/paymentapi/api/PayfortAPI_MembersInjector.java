/*
 * Fills PayfortAPI's payment field on an instance that already exists: create wraps the repository
 * provider, and injectMembers takes one repository from it per call and hands it to the static
 * injectPayment.
 */
package com.sysarel.paymentapi.api;

import com.sysarel.paymentapi.repository.PayfortRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Field injection for PayfortAPI: sets the payment repository on an existing instance.
 */
public final class PayfortAPI_MembersInjector implements MembersInjector<PayfortAPI> {
  private final Provider<PayfortRepository> paymentProvider;

  public PayfortAPI_MembersInjector(Provider<PayfortRepository> paymentProvider) {
    this.paymentProvider = paymentProvider;
  }

  public static MembersInjector<PayfortAPI> create(Provider<PayfortRepository> paymentProvider) {
    return new PayfortAPI_MembersInjector(paymentProvider);
  }

  @Override
  public void injectMembers(PayfortAPI instance) {
    injectPayment(instance, paymentProvider.get());
  }

  public static void injectPayment(PayfortAPI instance, PayfortRepository payment) {
    // A direct field write, so PayfortAPI.payment must stay visible to this package.
    instance.payment = payment;
  }
}
