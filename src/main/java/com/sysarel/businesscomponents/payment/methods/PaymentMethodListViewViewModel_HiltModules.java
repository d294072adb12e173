/*
 * Declares two Dagger modules for PaymentMethodListViewViewModel. BindsModule puts the view model
 * into a String-keyed ViewModel map, and KeyModule provides the same class-name string into a set
 * of strings.
 */
package com.sysarel.businesscomponents.payment.methods;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentMethodListViewViewModel_HiltModules {
  private PaymentMethodListViewViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.payment.methods.PaymentMethodListViewViewModel")
    public abstract ViewModel binds(PaymentMethodListViewViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.payment.methods.PaymentMethodListViewViewModel";
    }
  }
}
