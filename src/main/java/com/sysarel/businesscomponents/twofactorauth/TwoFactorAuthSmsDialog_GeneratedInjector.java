/*
 * Declares the entry point that injects the members of a TwoFactorAuthSmsDialog.
 */
package com.sysarel.businesscomponents.twofactorauth;

public interface TwoFactorAuthSmsDialog_GeneratedInjector {
  void injectTwoFactorAuthSmsDialog(TwoFactorAuthSmsDialog dialog);
}
