/*
 * Registers PaymentProfilesViewModel for injection through two Dagger modules. BindsModule maps
 * its class name to the view model in a ViewModel map, and KeyModule adds that class name to a
 * string set.
 */
package com.sysarel.businesscomponents.payment.profiles;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentProfilesViewModel_HiltModules {
  /**
   * Only the nested modules are used; the private constructor blocks instances of the outer class.
   */
  private PaymentProfilesViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel")
    public abstract ViewModel binds(PaymentProfilesViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.payment.profiles.PaymentProfilesViewModel";
    }
  }
}
