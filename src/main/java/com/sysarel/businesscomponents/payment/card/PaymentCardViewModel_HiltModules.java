/*
 * Adds PaymentCardViewModel to Dagger multibindings. BindsModule puts it into a map of ViewModel
 * keyed by its fully qualified class name, and KeyModule puts that same name into a set of
 * strings.
 */
package com.sysarel.businesscomponents.payment.card;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentCardViewModel_HiltModules {
  /**
   * The private constructor stops anyone from creating this outer class, which only holds the two
   * nested modules.
   */
  private PaymentCardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.sysarel.businesscomponents.payment.card.PaymentCardViewModel")
    public abstract ViewModel binds(PaymentCardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.sysarel.businesscomponents.payment.card.PaymentCardViewModel";
    }
  }
}
