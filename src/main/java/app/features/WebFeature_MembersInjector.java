/*
 * Sets the injected fields of a WebFeature from four providers. WebFeature declares its own log
 * field, which hides the one in BaseFeature. The result is two separate logger fields, each set
 * here: one through the base-class setter and one through injectLog.
 */
package app.features;

import android.content.Context;

import app.ActivityAccessor;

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
public final class WebFeature_MembersInjector implements MembersInjector<WebFeature> {
  private final Provider<WunderLogger> logProvider;

  private final Provider<ActivityAccessor> activityAccessorProvider;

  private final Provider<Context> contextProvider;

  // Feeds WebFeature's own log field; logProvider feeds the inherited BaseFeature one.
  private final Provider<WunderLogger> webLogProvider;

  public WebFeature_MembersInjector(Provider<WunderLogger> logProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<Context> contextProvider,
      Provider<WunderLogger> webLogProvider) {
    this.logProvider = logProvider;
    this.activityAccessorProvider = activityAccessorProvider;
    this.contextProvider = contextProvider;
    this.webLogProvider = webLogProvider;
  }

  public static MembersInjector<WebFeature> create(Provider<WunderLogger> logProvider,
      Provider<ActivityAccessor> activityAccessorProvider, Provider<Context> contextProvider,
      Provider<WunderLogger> webLogProvider) {
    return new WebFeature_MembersInjector(logProvider, activityAccessorProvider, contextProvider, webLogProvider);
  }

  @Override
  public void injectMembers(WebFeature instance) {
    // The parameter type is BaseFeature here, so this writes BaseFeature.log, the field
    // enableFeature uses for its error message.
    BaseFeature_MembersInjector.injectLog(instance, logProvider.get());
    injectActivityAccessor(instance, activityAccessorProvider.get());
    injectContext(instance, contextProvider.get());
    injectLog(instance, webLogProvider.get());
  }

  @InjectedFieldSignature("app.features.WebFeature.activityAccessor")
  public static void injectActivityAccessor(WebFeature instance,
      ActivityAccessor activityAccessor) {
    instance.activityAccessor = activityAccessor;
  }

  @InjectedFieldSignature("app.features.WebFeature.context")
  public static void injectContext(WebFeature instance, Context context) {
    instance.context = context;
  }

  @InjectedFieldSignature("app.features.WebFeature.log")
  public static void injectLog(WebFeature instance, WunderLogger log) {
    // Field access resolves by static type, so with a WebFeature parameter this writes the field
    // WebFeature declares, which its own methods read.
    instance.log = log;
  }
}
