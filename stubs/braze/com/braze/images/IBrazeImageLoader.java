/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the image loader the SDK uses for the images of
 * in-app messages.
 */
package com.braze.images;

import android.content.Context;
import android.widget.ImageView;

public interface IBrazeImageLoader {

    void renderUrlIntoInAppMessageView(Context context, String imageUrl, ImageView imageView);
}
