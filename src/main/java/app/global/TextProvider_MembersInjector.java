/*
 * Sets TextProvider.context from a Context provider, reading the provider again on every
 * injectMembers call.
 */
package app.global;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Dagger members injector for TextProvider: sets the context its texts are read from.
 */
public final class TextProvider_MembersInjector implements MembersInjector<TextProvider> {
  private final Provider<Context> contextProvider;

  public TextProvider_MembersInjector(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<TextProvider> create(Provider<Context> contextProvider) {
    return new TextProvider_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(TextProvider instance) {
    injectContext(instance, contextProvider.get());
  }

  /**
   * Writes the field directly, so it must stay non-private and visible from this package; callable
   * alone to set the context without a provider.
   */
  public static void injectContext(TextProvider instance, Context context) {
    instance.context = context;
  }
}
