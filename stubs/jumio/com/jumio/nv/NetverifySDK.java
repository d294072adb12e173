/*
 * Stand-in for the Jumio Netverify SDK (ID document scan with a remote verification service; not
 * served by any registry). It keeps the scan's settings, answers initiate with success (on the main
 * thread, as the SDK's callbacks arrive), and its intent opens ScanActivity, the stand-in scan
 * screen, whose result a run or test sets: a scan reference, an error, or a cancel.
 */
package com.jumio.nv;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.jumio.MobileSDK;
import com.jumio.core.enums.JumioDataCenter;
import com.jumio.nv.data.document.NVDocumentType;

import java.io.File;
import java.util.ArrayList;

public class NetverifySDK extends MobileSDK {

    public static final int REQUEST_CODE = 0x10A1;

    public static final String EXTRA_SCAN_REFERENCE = "com.jumio.nv.SCAN_REFERENCE";
    public static final String EXTRA_ERROR_CODE = "com.jumio.nv.ERROR_CODE";
    public static final String EXTRA_ERROR_MESSAGE = "com.jumio.nv.ERROR_MESSAGE";

    /** The settings the scan screen is started with. */
    public static final String EXTRA_DATA_CENTER = "com.jumio.nv.DATA_CENTER";
    public static final String EXTRA_CUSTOMER_REFERENCE = "com.jumio.nv.CUSTOMER_REFERENCE";
    public static final String EXTRA_DOCUMENT_TYPES = "com.jumio.nv.DOCUMENT_TYPES";
    public static final String EXTRA_VERIFICATION = "com.jumio.nv.VERIFICATION";
    public static final String EXTRA_IDENTITY_VERIFICATION = "com.jumio.nv.IDENTITY_VERIFICATION";

    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"};

    /** Called once the SDK has let go of its resources. */
    public interface DeallocationCallback {
        void onDeallocated();
    }

    private final Activity activity;
    private final JumioDataCenter dataCenter;
    private boolean enableVerification;
    private boolean enableIdentityVerification;
    private ArrayList<NVDocumentType> preselectedDocumentTypes = new ArrayList<>();
    private String customerInternalReference;
    private boolean destroyed;

    private NetverifySDK(Activity activity, JumioDataCenter dataCenter) {
        this.activity = activity;
        this.dataCenter = dataCenter;
    }

    /** A device built with test keys or carrying an su binary counts as rooted. */
    public static boolean isRooted(Context context) {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** The scan needs a camera. */
    public static boolean isSupportedPlatform(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    public static NetverifySDK create(Activity activity, String apiToken, String apiSecret, JumioDataCenter dataCenter) {
        if (apiToken == null || apiToken.trim().isEmpty() || apiSecret == null || apiSecret.trim().isEmpty()) {
            throw new IllegalArgumentException("The API token and secret must not be empty");
        }
        if (dataCenter == null) {
            throw new IllegalArgumentException("A data center is required");
        }
        return new NetverifySDK(activity, dataCenter);
    }

    public void setEnableVerification(boolean enable) {
        enableVerification = enable;
    }

    public void setEnableIdentityVerification(boolean enable) {
        enableIdentityVerification = enable;
    }

    public void setPreselectedDocumentTypes(ArrayList<NVDocumentType> documentTypes) {
        preselectedDocumentTypes = new ArrayList<>(documentTypes);
    }

    public void setCustomerInternalReference(String reference) {
        customerInternalReference = reference;
    }

    public void initiate(NetverifyInitiateCallback callback) {
        checkNotDestroyed();
        new Handler(Looper.getMainLooper()).post(callback::onNetverifyInitiateSuccess);
    }

    /** Starts the stand-in scan screen with the settings made so far. */
    public Intent getIntent() {
        checkNotDestroyed();
        ArrayList<String> documentTypes = new ArrayList<>();
        for (NVDocumentType type : preselectedDocumentTypes) {
            documentTypes.add(type.name());
        }
        return new Intent(activity, ScanActivity.class)
                .putExtra(EXTRA_DATA_CENTER, dataCenter.name())
                .putExtra(EXTRA_CUSTOMER_REFERENCE, customerInternalReference)
                .putStringArrayListExtra(EXTRA_DOCUMENT_TYPES, documentTypes)
                .putExtra(EXTRA_VERIFICATION, enableVerification)
                .putExtra(EXTRA_IDENTITY_VERIFICATION, enableIdentityVerification);
    }

    public void destroy() {
        destroyed = true;
    }

    public void checkDeallocation(DeallocationCallback callback) {
        if (destroyed) {
            callback.onDeallocated();
        }
    }

    private void checkNotDestroyed() {
        if (destroyed) {
            throw new IllegalStateException("The SDK was destroyed");
        }
    }
}
