/*
 * Declares one method that receives a HardwareActionsBottomSheet so its dependencies can be
 * injected.
 */
package com.sysarel.businesscomponents.bottomsheet;

public interface HardwareActionsBottomSheet_GeneratedInjector {
  void injectHardwareActionsBottomSheet(HardwareActionsBottomSheet hardwareActionsBottomSheet);
}
