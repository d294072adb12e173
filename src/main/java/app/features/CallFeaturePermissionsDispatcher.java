/*
 * Runs the hotline call behind a CALL_PHONE check. It calls internalCallServiceHotline at once
 * when the permission is granted, and otherwise has the target request it.
 * onRequestPermissionsResult, which the target's own result callback must forward to, later runs
 * the call or onDenied.
 */
package app.features;

import androidx.annotation.NonNull;

import permissions.dispatcher.PermissionUtils;

final class CallFeaturePermissionsDispatcher {
  /**
   * This request code must stay distinct from other permission requests routed to this fragment.
   */
  private static final int REQUEST_INTERNALCALLSERVICEHOTLINE = 0;

  /**
   * The same array is used for the check and the request, so both always name the same permission.
   */
  private static final String[] PERMISSION_INTERNALCALLSERVICEHOTLINE = new String[] {"android.permission.CALL_PHONE"};

  private CallFeaturePermissionsDispatcher() {
  }

  static void internalCallServiceHotlineWithPermissionCheck(@NonNull CallFeature target) {
    // requireActivity throws when the fragment is not attached, so calls must come after onAttach.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_INTERNALCALLSERVICEHOTLINE)) {
      target.internalCallServiceHotline();
    } else {
      // The call takes no arguments, so nothing is kept pending: the result handler below calls the
      // method again once the permission is granted.
      target.requestPermissions(PERMISSION_INTERNALCALLSERVICEHOTLINE, REQUEST_INTERNALCALLSERVICEHOTLINE);
    }
  }

  static void onRequestPermissionsResult(@NonNull CallFeature target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INTERNALCALLSERVICEHOTLINE:
        // True only when every entry in grantResults is granted.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.internalCallServiceHotline();
        } else {
          target.onDenied();
        }
        break;
      // Codes of other requests fall through untouched.
      default:
        break;
    }
  }
}
