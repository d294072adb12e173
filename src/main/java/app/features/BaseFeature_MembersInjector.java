/*
 * Fills the protected log field of a BaseFeature from a provider. The static injectLog is also
 * called by the subclass injectors, so the base-class field gets a value for them too.
 */
package app.features;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseFeature_MembersInjector implements MembersInjector<BaseFeature> {
  private final Provider<WunderLogger> logProvider;

  public BaseFeature_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<BaseFeature> create(Provider<WunderLogger> logProvider) {
    return new BaseFeature_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(BaseFeature instance) {
    // A fresh get() runs on every injectMembers call, so the provider's scoping decides whether
    // instances share one logger.
    injectLog(instance, logProvider.get());
  }

  @InjectedFieldSignature("app.features.BaseFeature.log")
  public static void injectLog(BaseFeature instance, WunderLogger log) {
    instance.log = log;
  }
}
