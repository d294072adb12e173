/*
 * Sets log on an already built image loader: injectMembers takes a logger from the provider and
 * passes it to the static injectLog.
 */
package com.sysarel.fleetanalytics;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GlideBrazeImageLoader_MembersInjector implements MembersInjector<GlideBrazeImageLoader> {
  private final Provider<WunderLogger> logProvider;

  public GlideBrazeImageLoader_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<GlideBrazeImageLoader> create(Provider<WunderLogger> logProvider) {
    return new GlideBrazeImageLoader_MembersInjector(logProvider);
  }

  @Override
  public void injectMembers(GlideBrazeImageLoader instance) {
    injectLog(instance, logProvider.get());
  }

  public static void injectLog(GlideBrazeImageLoader instance, WunderLogger log) {
    // Plain field write: a null logger is stored as is, and the field must be visible to this
    // package.
    instance.log = log;
  }
}
