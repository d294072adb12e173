/*
 * Dagger factory that builds a FleetbirdRequests from a Context and a logger; get asks both
 * providers on every call and so returns a new instance each time, while newInstance builds one
 * from values already at hand.
 */
package app.api.fleetbird;

import android.content.Context;

import com.sysarel.lib_logger.WunderLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FleetbirdRequests_Factory implements Factory<FleetbirdRequests> {
  private final Provider<Context> contextProvider;

  private final Provider<WunderLogger> logProvider;

  public FleetbirdRequests_Factory(Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider) {
    this.contextProvider = contextProvider;
    this.logProvider = logProvider;
  }

  @Override
  public FleetbirdRequests get() {
    return newInstance(contextProvider.get(), logProvider.get());
  }

  /**
   * Wraps the providers without calling them.
   */
  public static FleetbirdRequests_Factory create(Provider<Context> contextProvider,
      Provider<WunderLogger> logProvider) {
    return new FleetbirdRequests_Factory(contextProvider, logProvider);
  }

  public static FleetbirdRequests newInstance(Context context, WunderLogger log) {
    return new FleetbirdRequests(context, log);
  }
}
