package app.map;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.R;
import app.injection.ApplicationModule;
import app.util.StringUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.sysarel.lib_logger.WunderLogger;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

/**
 * Builds marker bitmaps from a MarkerGraphicBuilder's layers. Descriptors are cached per marker
 * tag and held weakly. Loaded images are cached per URL in a static map.
 * EventResourcesFinishedLoading is posted once every pending image load has ended.
 */
public class MapMarkerGraphicProvider {

    /* Statics */

    private static final Map<String, Bitmap> bitmapCache = new HashMap<>();

    /**
     * Recycled bitmaps cannot be drawn again, so call this only once no marker still needs to be
     * built from them.
     */
    public static void clearBitmaps() {
        for (Map.Entry<String, Bitmap> bitmap : bitmapCache.entrySet()) {
            bitmap.getValue().recycle();
        }
        bitmapCache.clear();
    }

    /* Inject */

    @Inject protected EventBus eventBus;
    @Inject protected Context context;
    @Inject protected WunderLogger log;

    private Map<String, MarkerGraphicCacheItem> markerGraphicCache;
    private final List<String> imageLoadingQueue;
    private final float screenDensity;
    // A failed URL is dequeued only after this pause, so an image that keeps failing (offline,
    // 404) is requested again now and then, not in a tight load, fail and redraw loop.
    private static final long FAILED_LOAD_RETRY_DELAY_MS = 5000;

    public MapMarkerGraphicProvider() {
        this.markerGraphicCache = new HashMap<>();
        this.imageLoadingQueue = new ArrayList<>();
        ApplicationModule.getAggregatorEntryPoint().inject(this);
        // This must come after inject(), because context is null until injection has run.
        this.screenDensity = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Gets a BitmapDescriptor for the requested MapMarker. Attempting to create a descriptor with
     * some incomplete assets may cause the map marker graphics to appear incomplete. To correct
     * this issue, register to receive EventResourcesFinishedLoading events and both get and redraw
     * the marker.
     */
    public BitmapDescriptor getMarkerGraphic(MapMarker marker) {

        String tag = marker.getMarkerGraphicTag();

        // This returns a new uncached 1x1 transparent bitmap on every call.
        if (tag == null) {
            // Prevent NullPointerException on marker creation when tag is null.
            return BitmapDescriptorFactory.fromBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        }

        // Create a descriptor if one doesn't exist for this tag.
        BitmapDescriptor descriptor = getDescriptorFromCache(tag);
        // A null result from createDescriptor is not cached, so the next call for this tag
        // retries, for example once the images have loaded.
        if (descriptor == null) {
            MarkerGraphicBuilder builder = marker.getMarkerGraphicBuilder();
            descriptor = createDescriptor(builder);
            if (descriptor == null) {
                return null;
            }
            // Markers that share a tag share this descriptor. It stays cached only while something
            // else still references it.
            cacheDescriptor(descriptor, builder, tag);
        }

        return descriptor;
    }

    /**
     * Removes all cache items with already-collected BitmapDescriptors. This method generates a new
     * markerGraphicCache object; use this method sparingly.
     */
    public void pruneCache() {
        // The map is swapped rather than edited in place. Only entries whose descriptor is still
        // reachable are kept.
        Map<String, MarkerGraphicCacheItem> originalMap = markerGraphicCache;
        markerGraphicCache = new HashMap<>();
        for (Map.Entry<String, MarkerGraphicCacheItem> entry : originalMap.entrySet()) {
            if (entry.getValue().isUsed()) {
                markerGraphicCache.put(entry.getKey(), entry.getValue());
            }
        }
    }

    private BitmapDescriptor getDescriptorFromCache(String tag) {
        MarkerGraphicCacheItem cacheItem = markerGraphicCache.get(tag);
        if (cacheItem != null) {
            return cacheItem.getDescriptor();
        } else {
            return null;
        }
    }

    private synchronized void cacheDescriptor(BitmapDescriptor descriptor,
                                              MarkerGraphicBuilder builder,
                                              String tag) {
        MarkerGraphicCacheItem cacheItem = new MarkerGraphicCacheItem(tag, builder, descriptor);
        markerGraphicCache.put(tag, cacheItem);
    }

    /**
     * This method renders the final marker graphic by creating, collecting, and joining the bitmap
     * parts defined by the MapMarkerGraphic.MarkerGraphicBuilder. If a needed asset is unavailable,
     * the method attempts to retrieve it from the cache. If it is not found, this method queues up
     * the asset to be loaded and returns null.
     */
    private synchronized BitmapDescriptor createDescriptor(MarkerGraphicBuilder builder) {

        if (!builder.layers.isEmpty()) {

            List<LayerDrawable> layers = new ArrayList<>();
            boolean isComplete = true;
            // The canvas takes the largest width and the largest height over all layers, not their
            // sum, because the layers are drawn over each other.
            int canvasWidth = 0, canvasHeight = 0;

            for (MarkerGraphicBuilder.Layer layer : builder.layers) {

                if (layer.type == MarkerGraphicBuilder.Layer.Type.ANCHORED_IMAGE) {

                    // Try to get the bitmap from the cache.
                    Bitmap bitmap = bitmapCache.get(layer.urlImage);

                    if (bitmap != null) {
                        // Successfully retrieved the image bitmap from cache.
                        canvasWidth = Math.max(canvasWidth, bitmap.getWidth());
                        canvasHeight = Math.max(canvasHeight, bitmap.getHeight());
                        layers.add(new LayerDrawable(bitmap, LayerDrawable.Anchor.BOTTOM_CENTER));
                    } else {
                        // A layer with an empty URL is left out without marking the graphic
                        // incomplete, so the marker renders without it.
                        if (!StringUtils.isNullOrEmpty(layer.urlImage)) {
                            // We either need to load or are currently loading the required bitmap.
                            isComplete = false;
                            loadBitmap(layer.urlImage);
                        } else {
                            // Target url is null or empty; the layer is left out.
                            log.debug("Skipping load bitmap; url is null.");
                        }
                    }

                } else if (layer.type == MarkerGraphicBuilder.Layer.Type.COUNTER_BADGE) {

                    Bitmap counterBitmap = createBadge(layer.count);
                    canvasWidth = Math.max(canvasWidth, counterBitmap.getWidth());
                    canvasHeight = Math.max(canvasHeight, counterBitmap.getHeight());
                    layers.add(new LayerDrawable(counterBitmap, LayerDrawable.Anchor.TOP_RIGHT));

                } else if (layer.type == MarkerGraphicBuilder.Layer.Type.MAP_ANNOTATION) {

                    Bitmap annotationBitmap = createAnnotation(layer.caption);
                    canvasWidth = Math.max(canvasWidth, annotationBitmap.getWidth());
                    canvasHeight = Math.max(canvasHeight, annotationBitmap.getHeight());
                    layers.add(new LayerDrawable(annotationBitmap, LayerDrawable.Anchor.BOTTOM_CENTER));
                }
            }

            if (isComplete) {
                // Required bitmaps are cached and can be combined.
                Bitmap combinedBitmap = combineBitmaps(layers, canvasWidth, canvasHeight);
                return BitmapDescriptorFactory.fromBitmap(combinedBitmap);
            } else {
                // One or more of the required assets are still loading. Defer to the service on
                // when to make the next pass at creating the descriptor.
                log.debug("Aborting marker graphic creation; incomplete assets.");
                return null;
            }
        }

        // There are no layers in this builder.
        log.debug("Aborting marker graphic creation; incomplete assets.");
        return null;
    }

    /**
     * Layers are drawn in list order, so later layers cover earlier ones. For example, on a
     * 100x120 canvas, a 60x40 BOTTOM_CENTER bitmap starts at (20, 80), and a 30-wide TOP_RIGHT
     * bitmap starts at (70, 0).
     */
    private Bitmap combineBitmaps(List<LayerDrawable> bitmapList, int canvasWidth, int canvasHeight) {

        Bitmap combined = Bitmap.createBitmap(canvasWidth, canvasHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(combined);

        for(int i = 0; i < bitmapList.size(); i++) {

            Bitmap currentBitmap = bitmapList.get(i).bitmap;

            float originX = 0, originY = 0;

            switch (bitmapList.get(i).anchor) {
                case BOTTOM_CENTER:
                    originX = (canvasWidth - currentBitmap.getWidth()) * 0.5f;
                    originY = canvasHeight - currentBitmap.getHeight();
                    break;
                case TOP_RIGHT:
                    originX = canvasWidth - currentBitmap.getWidth();
                    break;
            }
            canvas.drawBitmap(currentBitmap, originX, originY, null);
        }

        return combined;
    }

    private Bitmap createBadge(int count) {

        final TextView counterView = (TextView) LayoutInflater.from(context)
                .inflate(R.layout.map_marker_badge, null);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        counterView.setLayoutParams(params);
        counterView.setText(String.valueOf(count));
        counterView.setTextColor(ContextCompat.getColor(context, R.color.map_marker_badge_font));
        Drawable counterBackground = counterView.getBackground();
        if (counterBackground != null) {
            counterBackground.setColorFilter(ContextCompat.getColor(context, R.color.map_marker_badge_background), PorterDuff.Mode.SRC_ATOP);
        }

        counterView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int counterHeight = counterView.getMeasuredHeight();
        // The width is never less than the height. For example, a measured 20x32 badge becomes
        // 32x32, while 48x32 stays 48x32.
        int counterWidth = Math.max(counterView.getMeasuredWidth(), counterHeight);
        Bitmap bitmap = Bitmap.createBitmap(counterWidth, counterHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        // The view is measured again with exact sizes, so that it lays out to the widened width
        // before drawing.
        counterView.measure(
                View.MeasureSpec.makeMeasureSpec(counterWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(counterHeight, View.MeasureSpec.EXACTLY));

        counterView.layout(0, 0, counterWidth, counterHeight);
        counterView.draw(canvas);
        return bitmap;
    }

    private Bitmap createAnnotation(String caption) {

        View annotationView = LayoutInflater.from(context)
                .inflate(R.layout.map_marker_city, null);
        TextView textView = annotationView.findViewById(R.id.caption);
        textView.setText(caption);
        textView.setTextColor(ContextCompat.getColor(context, R.color.map_marker_badge_font));
        Drawable counterBackground = textView.getBackground();
        if (counterBackground != null) {
            counterBackground.setColorFilter(ContextCompat.getColor(context, R.color.map_marker_badge_background), PorterDuff.Mode.SRC_ATOP);
        }
        // The view is measured unconstrained to get its natural size, and the bitmap is made
        // exactly that size.
        annotationView.measure(
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        int annotationWidth = annotationView.getMeasuredWidth();
        int annotationHeight = annotationView.getMeasuredHeight();
        Bitmap bitmap = Bitmap.createBitmap(annotationWidth, annotationHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);

        annotationView.layout(0, 0, annotationWidth, annotationHeight);
        annotationView.draw(canvas);
        return bitmap;
    }

    /**
     * Each URL is loaded at most once at a time. Repeat requests while it is queued return at
     * once.
     */
    private synchronized void loadBitmap(final String url) {

        if (imageLoadingQueue.contains(url)) {
            // The image is in the process of loading.
            return;
        }

        // Add image the image loading queue.
        imageLoadingQueue.add(url);

        Glide
                .with(context)
                .asBitmap()
                .load(url)
                .dontTransform()
                .transform(new BitmapTransformation() {
                    @Override
                    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                        int width = toTransform.getWidth();
                        int height = toTransform.getHeight();

                        Matrix matrix = new Matrix();
                        // The scale is 0.5 times the density. For example, at density 3.0 a 100px
                        // image becomes 150px, and at density 2.0 it is unchanged.
                        matrix.postScale(0.5f * screenDensity, 0.5f * screenDensity);

                        return Bitmap.createBitmap(toTransform, 0, 0, width, height, matrix, true);
                    }
                    @Override
                    public void updateDiskCacheKey(MessageDigest messageDigest) {
                        // Ignored.
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .priority(Priority.HIGH)
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap>transition) {
                        // The bitmap is cached before the URL is dequeued, so when the queue
                        // empties and the event is posted, a rebuild finds every loaded image in
                        // bitmapCache.
                        cacheBitmap(url, resource);
                        // Removing the URL lets a later loadBitmap call request it again.
                        dequeueLoadedImage(url);
                    }

                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        log.error("Unable to load marker image at: " + url);
                        // Removing the URL lets a later loadBitmap call request it again.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> dequeueLoadedImage(url), FAILED_LOAD_RETRY_DELAY_MS);
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        log.error("Unable to load marker image at: " + url);
                        // The URL is dequeued here as well, so a cleared load does not keep the
                        // queue non-empty and hold back the finished event.
                        dequeueLoadedImage(url);
                    }
                });
    }

    private synchronized void cacheBitmap(String url, Bitmap bitmap) {
        bitmapCache.put(url, bitmap);
    }

    private synchronized void dequeueLoadedImage(String url) {
        imageLoadingQueue.remove(url);
        // The event fires only when nothing is pending, so listeners can rebuild all deferred
        // markers in one pass.
        if (imageLoadingQueue.size() == 0) {
            eventBus.post(new EventResourcesFinishedLoading());
        }
    }

    /**
     * The descriptor is held through a WeakReference, so this cache alone does not keep it from
     * being collected.
     */
    private static class MarkerGraphicCacheItem {

        private final String key;
        private final MarkerGraphicBuilder builder;
        private final WeakReference<BitmapDescriptor> descriptor;

        public MarkerGraphicCacheItem(String key,
                                      MarkerGraphicBuilder builder,
                                      BitmapDescriptor descriptor) {
            this.key = key;
            this.builder = builder;
            this.descriptor = new WeakReference<>(descriptor);
        }

        /**
         * Gets the cached BitmapDescriptor, if it has not yet been garbage collected.
         */
        private BitmapDescriptor getDescriptor() {
            return descriptor != null ? descriptor.get() : null;
        }

        /**
         * Returns a boolean if the descriptor associated with this object has not yet been garbage
         * collected.
         */
        private boolean isUsed() {
            return descriptor != null && descriptor.get() != null;
        }
    }

    /**
     * The order of the layers sets the draw order when the graphic is combined.
     */
    public static class MarkerGraphicBuilder {

        @Inject protected WunderLogger log;

        private final List<Layer> layers;

        public MarkerGraphicBuilder() {
            layers = new ArrayList<>();
            ApplicationModule.getAggregatorEntryPoint().inject(this);
        }

        /**
         * Adds a bitmap layer to the descriptor that will be anchored at the bottom center of the
         * marker.
         */
        void addLayer(String urlImage) {
            // Null or empty URLs are never stored as layers.
            if (!StringUtils.isNullOrEmpty(urlImage)) {
                Layer layer = new Layer();
                layer.urlImage = urlImage;
                layer.type = Layer.Type.ANCHORED_IMAGE;
                layers.add(layer);
            } else {
                // The provided url is null.
                log.error("Unable to add Layer; image url is null or empty!");
            }
        }

        /**
         * Adds a bitmap layer to the descriptor that shows an indicator with the given count that is
         * anchored to the top right of the marker.
         */
        void addCounterBadge(int count) {
            Layer layer = new Layer();
            layer.type = Layer.Type.COUNTER_BADGE;
            layer.count = count;
            layers.add(layer);
        }

        /**
         * Adds a bitmap layer to the descriptor that shows an indicator with the given caption
         * that is anchored to the bottom center of the marker.
         */
        void addMapAnnotation(String caption) {
            Layer layer = new Layer();
            layer.type = MarkerGraphicBuilder.Layer.Type.MAP_ANNOTATION;
            layer.caption = caption;
            layers.add(layer);
        }

        private static class Layer {

            private String urlImage;
            private Type type;
            private int count;
            private String caption;

            private enum Type {
                ANCHORED_IMAGE,
                COUNTER_BADGE,
                MAP_ANNOTATION
            }
        }
    }

    private static class LayerDrawable {
        final Bitmap bitmap;
        final LayerDrawable.Anchor anchor;

        public LayerDrawable(Bitmap bitmap, Anchor anchor) {
            this.bitmap = bitmap;
            this.anchor = anchor;
        }

        enum Anchor {
            BOTTOM_CENTER,
            TOP_RIGHT
        }
    }

    public static class EventResourcesFinishedLoading {}
}
