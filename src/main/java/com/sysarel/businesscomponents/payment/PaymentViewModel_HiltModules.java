/*
 * Registers PaymentViewModel for Hilt through two Dagger modules. One binds the view model into a
 * String-keyed map of ViewModel, and the other adds the same key string to a set of strings.
 */
package com.sysarel.businesscomponents.payment;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentViewModel_HiltModules {
  private PaymentViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the string returned by KeyModule.provide are the same fully qualified class
     * name.
     */
    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.payment.PaymentViewModel")
    public abstract ViewModel binds(PaymentViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.payment.PaymentViewModel";
    }
  }
}
