/*
 * Declares the entry point that injects the members of a TwoFactorAuthEmailDialog.
 */
package com.sysarel.businesscomponents.twofactorauth;

public interface TwoFactorAuthEmailDialog_GeneratedInjector {
  void injectTwoFactorAuthEmailDialog(TwoFactorAuthEmailDialog dialog);
}
