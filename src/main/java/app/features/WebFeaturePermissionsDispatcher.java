/*
 * Runs the two permission-guarded actions of WebFeature: internalDownloadPdf behind
 * WRITE_EXTERNAL_STORAGE and internalStartIntent behind CAMERA. Each check method calls the action
 * at once when the permission is held. Otherwise it stores a pending request with the arguments
 * and asks the fragment for the permission under its own request code. onRequestPermissionsResult
 * matches the code, replays the pending action only if every result was granted, and clears it
 * either way.
 */
package app.features;

import android.content.Intent;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class WebFeaturePermissionsDispatcher {
  /**
   * Pending requests are static, so only one of each kind can wait at a time; a second check
   * before the result arrives overwrites the first.
   */
  private static GrantableRequest PENDING_INTERNALDOWNLOADPDF;

  private static GrantableRequest PENDING_INTERNALSTARTINTENT;

  /**
   * The codes tell the two actions apart in onRequestPermissionsResult; any other code falls to
   * the default case and changes nothing.
   */
  private static final int REQUEST_INTERNALDOWNLOADPDF = 2;

  private static final int REQUEST_INTERNALSTARTINTENT = 3;

  private static final String[] PERMISSION_INTERNALDOWNLOADPDF = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private static final String[] PERMISSION_INTERNALSTARTINTENT = new String[] {"android.permission.CAMERA"};

  private WebFeaturePermissionsDispatcher() {
  }

  static void internalDownloadPdfWithPermissionCheck(@NonNull WebFeature target, String url,
      String contentDisposition) {
    // requireActivity throws when the fragment is not attached, so this must run after onAttach,
    // as it does when reached from onEnableFeature.
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_INTERNALDOWNLOADPDF)) {
      target.internalDownloadPdf(url, contentDisposition);
    } else {
      PENDING_INTERNALDOWNLOADPDF = new WebFeatureInternalDownloadPdfPermissionRequest(target, url, contentDisposition);
      target.requestPermissions(PERMISSION_INTERNALDOWNLOADPDF, REQUEST_INTERNALDOWNLOADPDF);
    }
  }

  static void internalStartIntentWithPermissionCheck(@NonNull WebFeature target, Intent intent) {
    if (PermissionUtils.hasSelfPermissions(target.requireActivity(), PERMISSION_INTERNALSTARTINTENT)) {
      target.internalStartIntent(intent);
    } else {
      PENDING_INTERNALSTARTINTENT = new WebFeatureInternalStartIntentPermissionRequest(target, intent);
      target.requestPermissions(PERMISSION_INTERNALSTARTINTENT, REQUEST_INTERNALSTARTINTENT);
    }
  }

  static void onRequestPermissionsResult(@NonNull WebFeature target, int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_INTERNALDOWNLOADPDF:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_INTERNALDOWNLOADPDF != null) {
            PENDING_INTERNALDOWNLOADPDF.grant();
          }
        }
        // Cleared whether granted or denied, so a denial drops the stored arguments and a later
        // result with this code does nothing.
        PENDING_INTERNALDOWNLOADPDF = null;
        break;
      case REQUEST_INTERNALSTARTINTENT:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_INTERNALSTARTINTENT != null) {
            PENDING_INTERNALSTARTINTENT.grant();
          }
        }
        PENDING_INTERNALSTARTINTENT = null;
        break;
      default:
        break;
    }
  }

  private static final class WebFeatureInternalDownloadPdfPermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a request left in the static field does not keep a removed fragment alive;
     * proceed and grant return early once the fragment is collected.
     */
    private final WeakReference<WebFeature> weakTarget;

    private final String url;

    private final String contentDisposition;

    private WebFeatureInternalDownloadPdfPermissionRequest(@NonNull WebFeature target, String url,
        String contentDisposition) {
      this.weakTarget = new WeakReference<WebFeature>(target);
      this.url = url;
      this.contentDisposition = contentDisposition;
    }

    @Override
    public void proceed() {
      WebFeature target = weakTarget.get();
      if (target == null) return;
      // Re-issues the same permission request under the same code, so its result comes back
      // through the same switch case.
      target.requestPermissions(PERMISSION_INTERNALDOWNLOADPDF, REQUEST_INTERNALDOWNLOADPDF);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      WebFeature target = weakTarget.get();
      if (target == null) return;
      // Runs the download with the url and header captured when the permission was first
      // requested.
      target.internalDownloadPdf(url, contentDisposition);
    }
  }

  private static final class WebFeatureInternalStartIntentPermissionRequest implements GrantableRequest {
    private final WeakReference<WebFeature> weakTarget;

    private final Intent intent;

    private WebFeatureInternalStartIntentPermissionRequest(@NonNull WebFeature target,
        Intent intent) {
      this.weakTarget = new WeakReference<WebFeature>(target);
      this.intent = intent;
    }

    @Override
    public void proceed() {
      WebFeature target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_INTERNALSTARTINTENT, REQUEST_INTERNALSTARTINTENT);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      WebFeature target = weakTarget.get();
      if (target == null) return;
      target.internalStartIntent(intent);
    }
  }
}
