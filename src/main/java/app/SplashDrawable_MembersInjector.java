/*
 * Supplies the Context field of a SplashDrawable. injectMembers reads the Provider at the time of
 * the call and writes the result straight into the field; injectContext does the same with a
 * Context the caller already has.
 */
package app;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the application context of a SplashDrawable from its Provider.
 */
public final class SplashDrawable_MembersInjector implements MembersInjector<SplashDrawable> {
  private final Provider<Context> contextProvider;

  public SplashDrawable_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<SplashDrawable> create(Provider<Context> contextProvider) {
    return new SplashDrawable_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(SplashDrawable instance) {
    injectContext(instance, contextProvider.get());
  }

  public static void injectContext(SplashDrawable instance, Context context) {
    instance.context = context;
  }
}
