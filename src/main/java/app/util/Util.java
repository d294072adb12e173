/*
 * Static helpers for screen measurement, keyboard control, image and file handling, content-Uri
 * resolution, support phone numbers, credential encoding and color blending. The methods share no
 * state apart from the dial prefix constant. rotatePicture depends on getPathFromUri to turn a Uri
 * into a filesystem path before Glide decodes and rewrites the image. getSupportPhoneNumberUri
 * builds on getSupportPhoneNumber, and saveFile hands its decoded bitmap to writeBitmapIntoFile.
 * Most file helpers catch IOException and print the stack trace instead of propagating it;
 * writeBitmapIntoFile is the exception and throws.
 */
package app.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageDecoder;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dto.LocationDTO;
import app.model.UserAccount;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.LatLng;
import com.sysarel.businesscomponents.util.FleetFormat;
import com.sysarel.lib_logger.WunderLogger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.NoSuchAlgorithmException;

public class Util {

    /**
     * Dial scheme prefix, which getSupportPhoneNumberUri adds only when the number does not
     * already start with it.
     */
    private static final String TEL = "tel:";

    /**
     * Public constructor on a class whose members are all static, so an instance carries no data.
     */
    public Util() {
    }

    /**
     * Calculates the distance of two coordinates.
     * @param pos1 Point 1
     * @param pos2 Point 2
     * @return distance in meters
     */
    public static int latLngDistance(LatLng pos1, LatLng pos2) {
        // Either point being null is rejected with an IllegalArgumentException instead of a null
        // dereference further down.
        if (pos1 == null || pos2 == null) {
            throw new IllegalArgumentException("None of the locations can be null");
        }
        // Location objects are built only to reuse distanceTo; the provider string just labels
        // them. The float result is truncated toward zero by the cast, so 1234.9 m becomes 1234.
        Location loc1 = new Location("network");
        loc1.setLatitude(pos1.latitude);
        loc1.setLongitude(pos1.longitude);

        Location loc2 = new Location("network");
        loc2.setLatitude(pos2.latitude);
        loc2.setLongitude(pos2.longitude);

        return (int) loc1.distanceTo(loc2);
    }

    /**
     * A negative value means no GPS distance is known, 0 to 999 is shown in meters, and 1000 or
     * more is converted to kilometers, e.g. 2500 becomes 2.5.
     */
    public static void setDistanceText(TextView tvMetric, int metric) {
        if (metric < 0) {
            tvMetric.setText(app.R.string.error_message_no_gps);
        } else if (metric < 1000) {
            tvMetric.setText(FleetFormat.INSTANCE.formatMeters(metric));
        } else {
            // distance in km
            tvMetric.setText(FleetFormat.INSTANCE.formatKilometers((double) metric / 1000.0));
        }
    }

    /**
     * Returns early on a null activity or view group. It first clears focus from the focused view
     * and hides the keyboard for that view's window, then issues a second hide against the group's
     * own window token so the keyboard also closes when nothing inside the group has focus.
     */
    public static void hideKeyboard(Activity activity, ViewGroup viewGroup) {
        if (activity == null) {
            return;
        }
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (viewGroup == null) {
            return;
        }
        View currentFocusedView = viewGroup.findFocus();
        if (currentFocusedView != null && inputManager != null) {
            currentFocusedView.clearFocus();
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
        if (inputManager != null) {
            inputManager.hideSoftInputFromWindow(viewGroup.getWindowToken(),0);
        }
    }

    /**
     * Activity and view must be non-null; toggleSoftInputFromWindow toggles, so if the keyboard is
     * already open this call closes it.
     */
    public static void showKeyboard(Activity activity, View viewToFocus, WunderLogger log) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            log.error("Keyboard could not be shown. InputMethodManager is null.");
            return;
        }
        imm.toggleSoftInputFromWindow(viewToFocus.getApplicationWindowToken(), InputMethodManager.SHOW_FORCED, 0);
    }

    /**
     * Converts an input in density independent pixels to a device dependent pixel value.
     *
     * @param dp input in density independent pixels
     * @param context current context
     * @return converted value
     */
    public static float convertDpToPixel(float dp, Context context){
        // Scales by densityDpi / 160, e.g. 480 dpi gives a factor of 3 and 10 dp becomes 30 px;
        // the float cast keeps 400 dpi at 2.5 rather than an integer 2.
        return dp * ((float) context.getResources().getDisplayMetrics().densityDpi / DisplayMetrics.DENSITY_DEFAULT);
    }

    @SuppressWarnings("deprecation")
    public static Point getScreenSize(Activity activity) {
        // Uses the deprecated Display.getSize, hence the suppression; the result is the default
        // display's size in pixels.
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }

    /**
     * The buffer is sized from the file length and filled by one read; the stream is closed in
     * finally, and NO_WRAP gives a single line of Base64 without line breaks.
     */
    public static String loadFileAsBase64(File attachment) {
        byte[] bytes = null;
        FileInputStream inputStream = null;
        try {
            bytes = new byte[(int) attachment.length()];
            inputStream = new FileInputStream(attachment);
            inputStream.read(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    public static void rotatePicture(Uri picture, Context context) {
        // A filesystem path is needed to overwrite the file, so when none can be resolved the
        // method returns without loading anything.
        final String mPictureFile = getPathFromUri(picture, context);
        if(StringUtils.isNullOrEmpty(mPictureFile)) {
            return;
        }
        // Glide decodes asynchronously; when the bitmap is ready, the file is deleted and
        // rewritten as JPEG at quality 50, re-encoding the image at that quality.
        Glide.with(context).asBitmap().load(picture).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                try {
                    File fileToSave = new File(mPictureFile);
                    if(fileToSave.exists()) {
                        fileToSave.delete();
                    }
                    BufferedOutputStream stream = new BufferedOutputStream(new FileOutputStream(fileToSave));
                    resource.compress(Bitmap.CompressFormat.JPEG, 50, stream);
                    stream.close();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
            }

            // Nothing from the bitmap is kept after writing, so there is nothing to release when
            // the load is cleared.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) { }
        });
    }

    /**
     * Returns a filesystem path for a document, content or file Uri, or null when none can be
     * found. Document Uris are first mapped to a content Uri, plus a selection, and then queried
     * for the data column.
     */
    public static String getPathFromUri(Uri contentUri, Context context) {
        String path = null;
        Uri uri = contentUri;
        String selection = null;
        String[] selectionArgs = null;
        // Document Uris have to be resolved to their underlying content or file Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && DocumentsContract.isDocumentUri(context.getApplicationContext(), contentUri)) {
            // The document id is split at ':' and only the part after the first colon is appended,
            // e.g. "primary:Pictures/a.jpg" gives the external storage directory plus
            // "/Pictures/a.jpg"; the volume part is ignored.
            if (isExternalStorageDocument(contentUri)) {
                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(":");
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            } else if (isDownloadsDocument(contentUri)) {
                // Download ids must parse as a long to be appended to the public downloads Uri; a
                // non-numeric id makes the method return null.
                String id = DocumentsContract.getDocumentId(contentUri);
                try {
                    uri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(id));
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if (isMediaDocument(contentUri)) {
                // An id such as "image:42" selects the images collection and queries row _id 42.
                // An unrecognized type leaves uri as the document Uri but still sets the
                // selection.
                String docId = DocumentsContract.getDocumentId(contentUri);
                String[] split = docId.split(":");
                String type = split[0];

                if ("image".equals(type)) {
                    uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(type)) {
                    uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(type)) {
                    uri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                selection = "_id=?";
                selectionArgs = new String[] {
                        split[1]
                };
            }
        }
        // Only the data column is requested, and the first row's value becomes the path.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {
                    MediaStore.Images.Media.DATA
            };

            // try-with-resources closes the cursor. Any exception, including a missing column from
            // getColumnIndexOrThrow, is printed and leaves path null.
            try (Cursor cursor = context.getContentResolver()
                    .query(uri, projection, selection, selectionArgs, null)) {
                if (cursor != null) {
                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                    if (cursor.moveToFirst()) {
                        path = cursor.getString(column_index);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return path;
    }

    /**
     * Document providers are recognized only by their exact authority string.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return "com.android.externalstorage.documents".equals(uri
                .getAuthority());
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return "com.android.providers.downloads.documents".equals(uri
                .getAuthority());
    }

    private static boolean isMediaDocument(Uri uri) {
        return "com.android.providers.media.documents".equals(uri
                .getAuthority());
    }

    /**
     * Deletes only the top-level entries of the cache directory; File.delete fails on non-empty
     * directories, so those and their contents remain.
     */
    public static void clearDataCache(Context context) {
        if (context == null) {
            return;
        }
        File[] files = context.getCacheDir().listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    /**
     * Glide loads asynchronously into the view; AUTOMATIC lets Glide decide what to cache on disk.
     */
    public static void loadFileIntoImageView(Context context, File file, ImageView imageView) {
        Glide.with(context)
                .load(file)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(imageView);
    }

    /**
     * Writes the given bitmap into the given file
     * @param bitmap Bitmap
     * @param destinationFile File into which the bitmap will be written
     * @throws IOException
     */
    public static void writeBitmapIntoFile(@NonNull Bitmap bitmap, @NonNull File destinationFile) throws IOException{
        // Writes JPEG at quality 100 and then recycles the bitmap, so callers must not use it
        // afterwards; IOException propagates to the caller.
        FileOutputStream out = new FileOutputStream(destinationFile);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        out.flush();
        out.close();
        bitmap.recycle();
    }

    /**
     * ImageDecoder is used from Android P onward and BitmapFactory before that; filename is
     * treated as a full path, and IOException is only printed.
     */
    @SuppressWarnings("deprecation")
    public static void saveFile(Uri source, String filename, Context context) {
        try {
            Bitmap bitmap;
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
                ImageDecoder.Source photoSource = ImageDecoder.createSource(context.getContentResolver(), source);
                bitmap = ImageDecoder.decodeBitmap(photoSource);
            } else {
                bitmap = BitmapFactory.decodeStream(context.getContentResolver().openInputStream(source));
            }
            Util.writeBitmapIntoFile(bitmap, new File(filename));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * A number such as "123" becomes "tel:123", while one already starting with "tel:" is parsed
     * as is.
     */
    public static Uri getSupportPhoneNumberUri(String defaultSupportNumber,
                                               UserAccount profile,
                                               LocationDTO location) {
        String phoneNumber = getSupportPhoneNumber(defaultSupportNumber, profile, location);
        return Uri.parse(phoneNumber.startsWith(TEL) ? phoneNumber : TEL + phoneNumber);
    }

    public static String getSupportPhoneNumber(String defaultSupportNumber,
                                               UserAccount profile,
                                               LocationDTO location) {
        // The default is returned when either argument is null; otherwise the location's number is
        // used unless it is empty.
        if (profile == null || location == null) {
            return defaultSupportNumber;
        }
        String locationsSupportPhoneNumber = location.getSupportPhoneNumber();
        return locationsSupportPhoneNumber.isEmpty() ? defaultSupportNumber : locationsSupportPhoneNumber;
    }

    public static String encryptCredentials(String email, String pass, Context context, WunderLogger log) {
        String encryptedUserCredentials = null;
        try {
            encryptedUserCredentials = HashUtil.encrypt(context, email, pass);
        } catch (NoSuchAlgorithmException e) {
            log.error(e);
        }
        String user = email.toLowerCase();
        String concatenated = user + ":" + encryptedUserCredentials;
        return Base64.encodeToString(concatenated.getBytes(), Base64.NO_WRAP);
    }

    /**
     * Linear interpolation with amount not clamped, e.g. lerp(10, 20, 0.25) = 12.5, and amounts
     * outside 0 to 1 extrapolate.
     */
    public static float lerp(float min, float max, float amount) {
        return (1 - amount) * min + amount * max;
    }

    /**
     * Each ARGB channel is extracted with shift and mask, interpolated, and truncated to a byte.
     * For example, 0xFF000000 to 0xFFFFFFFF at 0.5 keeps alpha at 255 and gives 127 for each color
     * channel (127.5 truncated), so 0xFF7F7F7F.
     */
    public static int lerpColors(int min, int max, float amount) {
        int alpha = (int) lerp((min >> 24) & 0xFF, (max >> 24) & 0xFF, amount) & 0xFF;
        int red = (int) lerp((min >> 16) & 0xFF, (max >> 16) & 0xFF, amount) & 0xFF;
        int green = (int) lerp((min >> 8) & 0xFF, (max >> 8) & 0xFF, amount) & 0xFF;
        int blue = (int) lerp((min) & 0xFF, (max) & 0xFF, amount) & 0xFF;
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
