/*
 * Fills the log field of a RentAddOnOptionListView. The injector keeps a WunderLogger provider.
 * Each injectMembers call takes one logger from it and stores it through the static injectLog.
 */
package com.sysarel.businesscomponents.rent;

import com.sysarel.lib_logger.WunderLogger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RentAddOnOptionListView_MembersInjector implements MembersInjector<RentAddOnOptionListView> {
  private final Provider<WunderLogger> logProvider;

  public RentAddOnOptionListView_MembersInjector(Provider<WunderLogger> logProvider) {
    this.logProvider = logProvider;
  }

  public static MembersInjector<RentAddOnOptionListView> create(Provider<WunderLogger> log) {
    return new RentAddOnOptionListView_MembersInjector(log);
  }

  @Override
  public void injectMembers(RentAddOnOptionListView instance) {
    injectLog(instance, logProvider.get());
  }

  /**
   * The plain field write needs log to be visible from this package and not final.
   */
  public static void injectLog(RentAddOnOptionListView instance, WunderLogger log) {
    instance.log = log;
  }
}
