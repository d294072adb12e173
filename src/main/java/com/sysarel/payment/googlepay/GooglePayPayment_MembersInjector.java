/*
 * Fills the log field of a GooglePayPayment that already exists: injectMembers fetches a
 * WunderLogger from the provider and hands it to injectLog, which writes the field directly, so
 * that field must stay visible to this package.
 */
package com.sysarel.payment.googlepay;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GooglePayPayment_MembersInjector implements MembersInjector<GooglePayPayment> {
  private final Provider<WunderLogger> logProvider;

  public GooglePayPayment_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<GooglePayPayment> create(Provider<WunderLogger> logProvider) {
    return new GooglePayPayment_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(GooglePayPayment instance) {
    injectLog(instance, logProvider.get());
  }

  public static void injectLog(GooglePayPayment instance, WunderLogger log) {
    instance.log = log;
  }
}
