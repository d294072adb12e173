/*
 * Writes the two fields of a TextProvider.Text, the owning TextProvider and the logger, from
 * Dagger providers. injectMembers takes a value from each provider on every call and assigns it
 * through the static setters, which can also be used on their own.
 */
package app.global;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextProvider_Text_MembersInjector implements MembersInjector<TextProvider.Text> {
  private final Provider<TextProvider> textProvider;

  private final Provider<WunderLogger> logProvider;

  /**
   * Only stores the providers; nothing is fetched until injectMembers runs.
   */
  public TextProvider_Text_MembersInjector(Provider<TextProvider> textProvider,
      Provider<WunderLogger> logProvider) {
    this.textProvider = textProvider;
    this.logProvider = logProvider;
  }

  public static MembersInjector<TextProvider.Text> create(Provider<TextProvider> textProvider, Provider<WunderLogger> logProvider) {
    return new TextProvider_Text_MembersInjector(textProvider, logProvider);
  }

  @Override
  public void injectMembers(TextProvider.Text instance) {
    injectTextProvider(instance, textProvider.get());
    injectLog(instance, logProvider.get());
  }

  public static void injectTextProvider(TextProvider.Text instance, TextProvider textProvider) {
    instance.textProvider = textProvider;
  }

  public static void injectLog(TextProvider.Text instance, WunderLogger log) {
    instance.log = log;
  }
}
