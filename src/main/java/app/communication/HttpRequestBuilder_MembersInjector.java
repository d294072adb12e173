/*
 * Sets the logger field of an HttpRequestBuilder. injectMembers fetches a logger from the provider
 * on each call and injectLog assigns it directly, so the target field must stay non-private.
 */
package app.communication;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HttpRequestBuilder_MembersInjector implements MembersInjector<HttpRequestBuilder> {
  private final Provider<WunderLogger> logProvider;

  public HttpRequestBuilder_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<HttpRequestBuilder> create(Provider<WunderLogger> logProvider) {
    return new HttpRequestBuilder_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(HttpRequestBuilder instance) {
    injectLog(instance, logProvider.get());
  }

  public static void injectLog(HttpRequestBuilder instance, WunderLogger log) {
    instance.log = log;
  }
}
