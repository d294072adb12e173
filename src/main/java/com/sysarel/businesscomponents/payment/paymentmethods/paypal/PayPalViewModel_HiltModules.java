/*
 * Contributes PayPalViewModel to two Dagger multibindings: a String-keyed map of ViewModel built
 * by BindsModule and a set of strings filled by KeyModule. Both use the fully qualified class name
 * as the key.
 */
package com.sysarel.businesscomponents.payment.paymentmethods.paypal;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PayPalViewModel_HiltModules {
  private PayPalViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalViewModel")
    public abstract ViewModel binds(PayPalViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The method is static, so Dagger can call it without creating KeyModule, whose constructor is
     * private.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.payment.paymentmethods.paypal.PayPalViewModel";
    }
  }
}
