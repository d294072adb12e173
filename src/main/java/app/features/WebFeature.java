package app.features;

import android.Manifest;
import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import app.ActivityAccessor;
import app.injection.ApplicationModule;
import app.util.Util;

import com.sysarel.lib_logger.WunderLogger;

import java.io.File;
import java.util.Stack;

import javax.inject.Inject;

import org.apache.http.Header;
import org.apache.http.HeaderElement;
import org.apache.http.NameValuePair;
import org.apache.http.message.BasicHeader;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.RuntimePermissions;

/**
 * Handles all web related features like:
 * <ul>
 *     <li>download pdfs</li>
 *     <li>handle web uploads using the {@link #webUploadCallback}</li>
 * </ul>
 */

@RuntimePermissions
public class WebFeature extends BaseFeature {

    /**
     * This request code is passed to startActivityForResult; the host activity must route the
     * matching result back to invokeWebUploadCallback.
     */
    public static final int REQUEST_CODE_WEB_UPLOAD = 600;
    /**
     * These identify which pending Action onEnableFeature replays after the fragment attaches.
     */
    private static final int START_PDF_DOWNLOAD = 0;
    private static final int START_INTENT = 1;

    /**
     * Stores the arguments of the last request so they survive the asynchronous fragment add. Only
     * the fields used by each constructor are set.
     */
    private static class Action {
        Intent intent;
        String url;
        String contentDisposition;
        /**
         * The error is stored but never read in this class.
         */
        String error;
        final int actionId;

        Action(int actionId, String url, String contentDisposition) {
            this.actionId = actionId;
            this.url = url;
            this.contentDisposition = contentDisposition;
        }

        Action(int actionId, Intent intent, String error) {
            this.actionId = actionId;
            this.error = error;
            this.intent = intent;
        }
    }

    private ValueCallback<Uri[]> webUploadCallback;
    private Action action;
    @Inject
    protected ActivityAccessor activityAccessor;
    @Inject
    protected Context context;
    /**
     * This redeclares log and hides BaseFeature.log; inside this class, log refers to this field.
     */
    @Inject
    protected WunderLogger log;

    public WebFeature() {
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        // Web features are always available, so enableFeature is never refused for lack of
        // availability.
        this.isAvailable = true;
    }

    @Override
    protected void onEnableFeature() {
        // When no action is pending, setup ends as not enabled, which removes the fragment again.
        if (action != null && action.actionId == START_PDF_DOWNLOAD) {
            WebFeaturePermissionsDispatcher.internalDownloadPdfWithPermissionCheck(this, action.url, action.contentDisposition);
        } else if (action != null && action.actionId == START_INTENT) {
            WebFeaturePermissionsDispatcher.internalStartIntentWithPermissionCheck(this, action.intent);
        } else {
            finishFeatureSetup(false);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WebFeaturePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    public void downloadPdf(String url, String contentDisposition) {
        // The action is replaced on each call, so only the latest request runs after attachment.
        action = new Action(START_PDF_DOWNLOAD, url, contentDisposition);
        if (isEnabled()) {
            internalDownloadPdf(url, contentDisposition);
        } else {
            enableFeature(activityAccessor.getCurrentActivity());
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    protected void internalDownloadPdf(String url, String contentDisposition) {
        String filename;

        // Give the pdf file a saveable filename
        if (url.endsWith(".pdf")) {
            filename = url.substring(url.lastIndexOf('/') + 1);
        } else {
            filename = url.substring(url.lastIndexOf('/') + 1) + ".pdf";
        }

        // Some fields have "'" around them and need to be stripped
        Header header = new BasicHeader("Content-Disposition", contentDisposition);
        HeaderElement[] headerElements = header.getElements();
        if (headerElements.length > 0) {
            HeaderElement element = headerElements[0];
            // The header file name is used only for attachment dispositions; inline or missing
            // headers keep the file name taken from the URL.
            if (element.getName().equalsIgnoreCase("attachment")) {
                NameValuePair name = element.getParameterByName("filename");
                if (name != null) {
                    // The File(...).getName() step strips any directory part, so a header name
                    // such as "../x.pdf" becomes "x.pdf". Empty results and "." or ".." are then
                    // rejected.
                    String headerFilename = new File(name.getValue().replace("'", "")).getName();
                    if (!headerFilename.isEmpty() && !headerFilename.equals(".") && !headerFilename.equals("..")) {
                        filename = headerFilename;
                    }
                }
            }
        }

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // add cookie information to request header
        CookieManager cookieManager = CookieManager.getInstance();
        String cookie = cookieManager.getCookie(url);
        // The WebView session cookies are forwarded so the download runs as the same logged-in
        // session.
        request.addRequestHeader("Cookie", cookie);

        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, filename);

        // When no activity is present the download is silently skipped, but setup still finishes.
        if (activityAccessor.getCurrentActivity() != null) {
            DownloadManager dm = (DownloadManager) activityAccessor.getCurrentActivity().getSystemService(Context.DOWNLOAD_SERVICE);
            dm.enqueue(request);
        }
        // This passes false, so every download goes through the permission check again and the
        // fragment is added and removed each time.
        finishFeatureSetup(false);
    }

    /**
     * starts an external intent
     *
     * @param intent the intent to start
     * @return true if currentActivity to start the intent is available
     */
    public boolean startIntent(Intent intent, String fileChooserError) {
        AppCompatActivity currentActivity = activityAccessor.getCurrentActivity();
        action = new Action(START_INTENT, intent, fileChooserError);
        if (isEnabled()) {
            internalStartIntent(intent);
        } else {
            enableFeature(currentActivity);
        }
        // The return value only says whether an activity existed; the start itself can happen
        // later, after the permission callback.
        return currentActivity != null;
    }

    @NeedsPermission(Manifest.permission.CAMERA)
    protected void internalStartIntent(Intent intent) {
        Activity currentActivity = activityAccessor.getCurrentActivity();
        if (currentActivity == null) return;
        currentActivity.startActivityForResult(intent, REQUEST_CODE_WEB_UPLOAD);
        // After a successful start the feature stays enabled, so later intents start right away
        // without asking for CAMERA again.
        this.finishFeatureSetup(true);
    }

    public void setWebUploadCallback(ValueCallback<Uri[]> webUploadCallback) {
        // Any earlier callback is answered with null, because the WebView expects each chooser
        // callback to be resolved exactly once.
        if (this.webUploadCallback != null) {
            this.webUploadCallback.onReceiveValue(null);
        }
        this.webUploadCallback = webUploadCallback;
    }

    private void internalSetWebUploadCallback(Uri[] parameters) {
        if (webUploadCallback != null) {
            webUploadCallback.onReceiveValue(parameters);
            // The callback is cleared after use so that it is never called twice.
            webUploadCallback = null;
        }
    }

    /**
     * This method is used to rotate the taken picture correctly and to pass it to the web upload callback
     *
     * @param intent the intent that contains the picture (which is maybe not rotated correctly
     *               and without file path); when null is passed, {@link #verificationPicturesPaths}
     *               is used to find the last taken picture
     */
    public void invokeWebUploadCallback(Intent intent) {

        // if the intent is null we call the ValueCallback with
        // the last uri that was saved before the intent was called
        if (intent == null || intent.getData() == null) {
            // The stack is popped only on this fallback path, so paths from picks that returned
            // data stay on the stack.
            if (verificationPicturesPaths.empty()) {
                log.error("Web upload failed; intent is null and no picture found!");
                // An empty array, unlike null, still completes the WebView request, with no files.
                internalSetWebUploadCallback(new Uri[]{});
            } else {
                String path = verificationPicturesPaths.pop();
                File correspondingFile = new File(path);
                if (!correspondingFile.exists()) {
                    log.error("Web upload failed; intent is null and no picture found!");
                    internalSetWebUploadCallback(new Uri[]{});
                } else {
                    Util.rotatePicture(Uri.fromFile(correspondingFile), context);
                    log.debug("Web upload: " + path);
                    // A content URI from the ".provider" FileProvider authority is needed to share
                    // a cache file; the provider must be declared for that authority.
                    internalSetWebUploadCallback(new Uri[]{FileProvider.getUriForFile(
                            context,
                            context.getPackageName() + ".provider",
                            correspondingFile)});
                }
            }
            return;
        } else {
            log.debug("Web upload: " + intent);
        }

        // regular case if the intent is not null and contains a picture
        Uri[] parameters = new Uri[1];
        Uri data = intent.getData();
        if (data != null) {
            Util.rotatePicture(data, context);
        }
        parameters[0] = data;
        internalSetWebUploadCallback(parameters);
    }


    // stores the paths of pictures that were taken by web, most recent on top
    private final Stack<String> verificationPicturesPaths = new Stack<>();

    // returns the path for the current taken picture
    public String updateCurrentVerificationPicturePath() {

        // remember the path so the picture can be found when the result intent carries no data
        String path =  context.getCacheDir() + "/verification_" + System.currentTimeMillis() + ".jpg";
        verificationPicturesPaths.push(path);
        return path;
    }
}
