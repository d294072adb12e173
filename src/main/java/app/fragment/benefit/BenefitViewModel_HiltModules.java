/*
 * Holds two Dagger modules that register BenefitViewModel under its fully qualified class name.
 * One adds it to a String-keyed ViewModel map, the other adds the same name to a String set.
 */
package app.fragment.benefit;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BenefitViewModel_HiltModules {
  private BenefitViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Map key; it must stay equal to the string that KeyModule.provide returns, or the two
     * registrations no longer match.
     */
    @Binds
    @IntoMap
    @StringKey("app.fragment.benefit.BenefitViewModel")
    public abstract ViewModel binds(BenefitViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns a constant, so the set entry is never null or different between calls.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "app.fragment.benefit.BenefitViewModel";
    }
  }
}
