/*
 * Declares the entry point that injects the members of a RentAddOnOptionListView.
 */
package com.sysarel.businesscomponents.rent;

public interface RentAddOnOptionListView_GeneratedInjector {
  void injectRentAddOnOptionListView(RentAddOnOptionListView view);
}
