/*
 * Stand-in for Google Maps' com.google.android.gms.maps.GoogleMap (the SDK needs Google Play
 * services and draws map tiles fetched from Google): the map a MapView delivers. It keeps the
 * markers, polygons and polylines it is given, the camera, padding, UI settings, the my-location
 * switch and the listeners, and works like the real one on them:
 * - moveCamera sets the camera at once and then reports the move and the idle camera on the main
 *   looper; animateCamera moves it frame by frame (onCameraMove each frame, onCameraIdle and the
 *   callback's onFinish at the end, onCancel when another move or a gesture interrupts it);
 * - getProjection is a Web-Mercator projection of the view's size and padding (see Projection);
 * - a tap (MapView's touch handling, or clickMarker / clickAt for a run or test) goes to the
 *   topmost marker under it, else to the topmost clickable polygon holding the point, else to the
 *   map click listener; a marker tap that no listener consumes centres the camera on the marker.
 * A run or test reads what it holds with getMarkers(), getPolygons(), getPolylines(),
 * getCameraPosition(), getPadding(), isMyLocationEnabled() and getUiSettings().
 */
package com.google.android.gms.maps;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Gap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PatternItem;
import com.google.android.gms.maps.model.Polygon;
import com.google.android.gms.maps.model.PolygonOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class GoogleMap {

  public interface OnCameraIdleListener {
    void onCameraIdle();
  }

  public interface OnCameraMoveListener {
    void onCameraMove();
  }

  public interface OnMapClickListener {
    void onMapClick(LatLng point);
  }

  public interface OnMarkerClickListener {
    /** True when the listener consumed the tap (the camera then stays where it is). */
    boolean onMarkerClick(Marker marker);
  }

  public interface OnMarkerDragListener {
    void onMarkerDragStart(Marker marker);

    void onMarkerDrag(Marker marker);

    void onMarkerDragEnd(Marker marker);
  }

  public interface OnPolygonClickListener {
    void onPolygonClick(Polygon polygon);
  }

  public interface CancelableCallback {
    void onFinish();

    void onCancel();
  }

  private static final long FRAME_MILLIS = 16;
  private static final int MARKER_TAP_ANIMATION_MILLIS = 300;
  /** The default pin's size in dp, for a marker without an icon. */
  private static final float PIN_WIDTH_DP = 22f;
  private static final float PIN_HEIGHT_DP = 36f;

  private final MapView view;
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<Marker> markers = new ArrayList<>();
  private final List<Polygon> polygons = new ArrayList<>();
  private final List<Polyline> polylines = new ArrayList<>();
  private final int[] padding = new int[4];
  private final UiSettings uiSettings = new UiSettings(this::changed);
  private int nextId;
  private CameraPosition camera = new CameraPosition(new LatLng(0, 0), Viewport.MIN_ZOOM, 0f, 0f);
  private boolean myLocationEnabled;
  private boolean destroyed;
  private Animation animation;
  private boolean gestureMoved;

  private OnCameraIdleListener cameraIdleListener;
  private OnCameraMoveListener cameraMoveListener;
  private OnMapClickListener mapClickListener;
  private OnMarkerClickListener markerClickListener;
  private OnMarkerDragListener markerDragListener;
  private OnPolygonClickListener polygonClickListener;

  GoogleMap(MapView view) {
    this.view = view;
  }

  // ----- what the map holds ----- //

  public Marker addMarker(MarkerOptions options) {
    Marker[] added = new Marker[1];
    added[0] = new Marker("m" + nextId++, options, this::changed, () -> {
      markers.remove(added[0]);
      changed();
    });
    markers.add(added[0]);
    changed();
    return added[0];
  }

  public Polygon addPolygon(PolygonOptions options) {
    Polygon[] added = new Polygon[1];
    added[0] = new Polygon("pg" + nextId++, options, this::changed, () -> {
      polygons.remove(added[0]);
      changed();
    });
    polygons.add(added[0]);
    changed();
    return added[0];
  }

  public Polyline addPolyline(PolylineOptions options) {
    Polyline[] added = new Polyline[1];
    added[0] = new Polyline("pl" + nextId++, options, () -> {
      polylines.remove(added[0]);
      changed();
    });
    polylines.add(added[0]);
    changed();
    return added[0];
  }

  /** Removes every marker, polygon and polyline; the camera and listeners stay. */
  public void clear() {
    for (Marker marker : new ArrayList<>(markers)) {
      marker.remove();
    }
    for (Polygon polygon : new ArrayList<>(polygons)) {
      polygon.remove();
    }
    for (Polyline polyline : new ArrayList<>(polylines)) {
      polyline.remove();
    }
  }

  /** The markers on the map, in the order they were added (the last one is drawn on top). */
  public List<Marker> getMarkers() {
    // The real GoogleMap has no method that lists its markers, polygons or polylines. It has no
    // getPadding, clickMarker or clickAt either; these exist only here.
    return Collections.unmodifiableList(new ArrayList<>(markers));
  }

  public List<Polygon> getPolygons() {
    return Collections.unmodifiableList(new ArrayList<>(polygons));
  }

  public List<Polyline> getPolylines() {
    return Collections.unmodifiableList(new ArrayList<>(polylines));
  }

  // ----- camera ----- //

  public CameraPosition getCameraPosition() {
    return camera;
  }

  public Projection getProjection() {
    return new Projection(camera, viewport());
  }

  public void moveCamera(CameraUpdate update) {
    // There is no main-thread check in this stub; the real map throws IllegalStateException when
    // called off the main thread.
    stopAnimation();
    camera = update.apply(camera, viewport());
    changed();
    handler.post(() -> {
      if (!destroyed) {
        notifyMove();
        notifyIdle();
      }
    });
  }

  /**
   * Only this three-argument form exists here; the real map also has animateCamera(update) and
   * animateCamera(update, callback), which use a default duration.
   */
  public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
    if (durationMs <= 0) {
      throw new IllegalArgumentException("durationMs must be positive");
    }
    stopAnimation();
    animation = new Animation(camera, update.apply(camera, viewport()), durationMs, callback);
    handler.post(animation);
  }

  /** Space at the edges (in pixels) that the camera target and visible region keep clear of. */
  public void setPadding(int left, int top, int right, int bottom) {
    padding[0] = left;
    padding[1] = top;
    padding[2] = right;
    padding[3] = bottom;
    changed();
  }

  /** Left, top, right, bottom. */
  public int[] getPadding() {
    return padding.clone();
  }

  // ----- settings ----- //

  public UiSettings getUiSettings() {
    return uiSettings;
  }

  /** Shows the device's position; like the real map it needs a location permission. */
  public void setMyLocationEnabled(boolean enabled) {
    if (enabled) {
      Context context = view.getContext();
      if (context.checkPermission(Manifest.permission.ACCESS_FINE_LOCATION, Process.myPid(), Process.myUid())
              != PackageManager.PERMISSION_GRANTED
          && context.checkPermission(Manifest.permission.ACCESS_COARSE_LOCATION, Process.myPid(), Process.myUid())
              != PackageManager.PERMISSION_GRANTED) {
        throw new SecurityException(
            "my location requires permission ACCESS_FINE_LOCATION or ACCESS_COARSE_LOCATION");
      }
    }
    myLocationEnabled = enabled;
    changed();
  }

  public boolean isMyLocationEnabled() {
    return myLocationEnabled;
  }

  // ----- listeners ----- //

  public void setOnCameraIdleListener(OnCameraIdleListener listener) {
    cameraIdleListener = listener;
  }

  public void setOnCameraMoveListener(OnCameraMoveListener listener) {
    cameraMoveListener = listener;
  }

  public void setOnMapClickListener(OnMapClickListener listener) {
    mapClickListener = listener;
  }

  public void setOnMarkerClickListener(OnMarkerClickListener listener) {
    markerClickListener = listener;
  }

  /** Kept; the stand-in's gestures do not drag markers. */
  public void setOnMarkerDragListener(OnMarkerDragListener listener) {
    markerDragListener = listener;
  }

  public void setOnPolygonClickListener(OnPolygonClickListener listener) {
    polygonClickListener = listener;
  }

  // ----- taps ----- //

  /**
   * A tap on the marker, as a finger on its icon would give: the marker click listener gets it, and
   * if none consumes it the camera centres on the marker. Answers whether the listener consumed it.
   */
  public boolean clickMarker(Marker marker) {
    if (!markers.contains(marker)) {
      throw new IllegalArgumentException(marker + " is not on this map");
    }
    boolean consumed = markerClickListener != null && markerClickListener.onMarkerClick(marker);
    // No info window opens here; on the real map, a marker tap that no listener consumes also
    // shows the marker's info window if it has one.
    if (!consumed) {
      animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()), MARKER_TAP_ANIMATION_MILLIS, null);
    }
    return consumed;
  }

  /**
   * A tap on the map at a point where no marker is: the topmost clickable polygon holding the point
   * goes to the polygon click listener, if one is set; otherwise the map click listener gets it.
   */
  public void clickAt(LatLng point) {
    // Only polygons and the map get taps here; the real map also sends taps on clickable polylines
    // to a polyline click listener.
    if (polygonClickListener != null) {
      for (int i = polygons.size() - 1; i >= 0; i--) {
        Polygon polygon = polygons.get(i);
        if (polygon.isClickable() && polygon.contains(point)) {
          polygonClickListener.onPolygonClick(polygon);
          return;
        }
      }
    }
    if (mapClickListener != null) {
      mapClickListener.onMapClick(point);
    }
  }

  /** A tap at a point of the view: the topmost marker whose icon covers it, else clickAt. */
  void tap(float x, float y) {
    Projection projection = getProjection();
    for (int i = markers.size() - 1; i >= 0; i--) {
      Marker marker = markers.get(i);
      Point anchor = projection.toScreenLocation(marker.getPosition());
      float width = iconWidth(marker);
      float height = iconHeight(marker);
      // The icon hangs above its position, centred on it (anchor 0.5, 1).
      if (x >= anchor.x - width / 2f && x <= anchor.x + width / 2f && y >= anchor.y - height && y <= anchor.y) {
        clickMarker(marker);
        return;
      }
    }
    clickAt(projection.fromScreen(x, y));
  }

  /** A drag of the map by a finger: the camera follows it; onCameraIdle comes when it lifts. */
  void panBy(float dx, float dy) {
    stopAnimation();
    Viewport viewport = viewport();
    LatLng target = new Projection(camera, viewport).fromScreen(viewport.centerX() + dx, viewport.centerY() + dy);
    camera = new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing);
    gestureMoved = true;
    changed();
    notifyMove();
  }

  void gestureEnded() {
    if (gestureMoved) {
      gestureMoved = false;
      notifyIdle();
    }
  }

  // ----- the view ----- //

  void destroy() {
    destroyed = true;
    animation = null;
    handler.removeCallbacksAndMessages(null);
  }

  private Viewport viewport() {
    return new Viewport(view.getWidth(), view.getHeight(), padding, view.getResources().getDisplayMetrics().density);
  }

  private void changed() {
    view.postInvalidate();
  }

  private void notifyMove() {
    if (cameraMoveListener != null) {
      cameraMoveListener.onCameraMove();
    }
  }

  private void notifyIdle() {
    if (cameraIdleListener != null) {
      cameraIdleListener.onCameraIdle();
    }
  }

  private void stopAnimation() {
    Animation stopped = animation;
    if (stopped != null) {
      animation = null;
      handler.removeCallbacks(stopped);
      if (stopped.callback != null) {
        stopped.callback.onCancel();
      }
    }
  }

  private float iconWidth(Marker marker) {
    BitmapDescriptor icon = marker.getIcon();
    return icon != null ? icon.getWidth() : PIN_WIDTH_DP * view.getResources().getDisplayMetrics().density;
  }

  private float iconHeight(Marker marker) {
    BitmapDescriptor icon = marker.getIcon();
    return icon != null ? icon.getHeight() : PIN_HEIGHT_DP * view.getResources().getDisplayMetrics().density;
  }

  private final class Animation implements Runnable {
    final CameraPosition from;
    final CameraPosition to;
    final long start = SystemClock.uptimeMillis();
    final int duration;
    final CancelableCallback callback;

    Animation(CameraPosition from, CameraPosition to, int duration, CancelableCallback callback) {
      this.from = from;
      this.to = to;
      this.duration = duration;
      this.callback = callback;
    }

    @Override
    public void run() {
      if (animation != this || destroyed) {
        return;
      }
      float t = Math.min(1f, (SystemClock.uptimeMillis() - start) / (float) duration);
      camera = t >= 1f ? to : between(from, to, t * t * (3f - 2f * t));
      changed();
      notifyMove();
      if (t >= 1f) {
        animation = null;
        notifyIdle();
        if (callback != null) {
          callback.onFinish();
        }
      } else {
        handler.postDelayed(this, FRAME_MILLIS);
      }
    }
  }

  private static CameraPosition between(CameraPosition from, CameraPosition to, float f) {
    double fromX = Viewport.mercatorX(from.target.longitude);
    double fromY = Viewport.mercatorY(from.target.latitude);
    double x = fromX + Viewport.wrappedDeltaX(fromX, Viewport.mercatorX(to.target.longitude)) * f;
    double y = fromY + (Viewport.mercatorY(to.target.latitude) - fromY) * f;
    float bearingDelta = ((to.bearing - from.bearing) % 360f + 540f) % 360f - 180f;
    return new CameraPosition(Viewport.fromMercator(((x % 1.0) + 1.0) % 1.0, y),
        from.zoom + (to.zoom - from.zoom) * f, from.tilt + (to.tilt - from.tilt) * f, from.bearing + bearingDelta * f);
  }

  // ----- drawing (no tiles: a plain ground with the shapes and markers on it) ----- //

  void draw(Canvas canvas) {
    canvas.drawColor(0xffe8e4dc);
    Projection projection = getProjection();
    Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    fill.setStyle(Paint.Style.FILL);
    Paint stroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    stroke.setStyle(Paint.Style.STROKE);
    for (Polygon polygon : polygons) {
      Path path = new Path();
      path.setFillType(Path.FillType.EVEN_ODD);
      addRing(path, projection, polygon.getPoints(), true);
      for (List<LatLng> hole : polygon.getHoles()) {
        addRing(path, projection, hole, true);
      }
      fill.setColor(polygon.getFillColor());
      canvas.drawPath(path, fill);
      if (polygon.getStrokeWidth() > 0f) {
        stroke.setColor(polygon.getStrokeColor());
        stroke.setStrokeWidth(polygon.getStrokeWidth());
        // Polygon outlines are always solid here; the real map can draw them with a stroke
        // pattern.
        stroke.setPathEffect(null);
        canvas.drawPath(path, stroke);
      }
    }
    for (Polyline polyline : polylines) {
      Path path = new Path();
      addRing(path, projection, polyline.getPoints(), false);
      stroke.setColor(polyline.getColor());
      stroke.setStrokeWidth(polyline.getWidth());
      stroke.setStrokeCap(Paint.Cap.ROUND);
      stroke.setPathEffect(dashes(polyline.getPattern()));
      canvas.drawPath(path, stroke);
    }
    Paint iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    for (Marker marker : markers) {
      Point anchor = projection.toScreenLocation(marker.getPosition());
      iconPaint.setAlpha(Math.round(Math.max(0f, Math.min(1f, marker.getAlpha())) * 255));
      BitmapDescriptor icon = marker.getIcon();
      if (icon != null) {
        Bitmap bitmap = icon.getBitmap();
        canvas.drawBitmap(bitmap, anchor.x - bitmap.getWidth() / 2f, anchor.y - bitmap.getHeight(), iconPaint);
      } else {
        // The default marker is drawn here as a red circle at the top of the pin's box, not as the
        // real map's pin shape.
        iconPaint.setColor(0xffea4335);
        float width = iconWidth(marker);
        canvas.drawCircle(anchor.x, anchor.y - iconHeight(marker) + width / 2f, width / 2f, iconPaint);
      }
    }
  }

  private static void addRing(Path path, Projection projection, List<LatLng> points, boolean close) {
    for (int i = 0; i < points.size(); i++) {
      double[] p = projection.toScreenUnwrapped(points.get(i));
      if (i == 0) {
        path.moveTo((float) p[0], (float) p[1]);
      } else {
        path.lineTo((float) p[0], (float) p[1]);
      }
    }
    if (close && !points.isEmpty()) {
      path.close();
    }
  }

  private static DashPathEffect dashes(List<PatternItem> pattern) {
    if (pattern == null || pattern.isEmpty()) {
      return null;
    }
    List<Float> intervals = new ArrayList<>();
    for (PatternItem item : pattern) {
      boolean on = intervals.size() % 2 == 0;
      if (item instanceof Gap) {
        if (on) intervals.add(0f);
        intervals.add(((Gap) item).length);
      } else {
        // A dot: a zero-length dash that the round cap draws as a dot.
        if (!on) intervals.add(0f);
        // Every item that is not a Gap, a Dash included, becomes a dot here; the real map draws a
        // Dash at its own length.
        intervals.add(0.01f);
      }
    }
    if (intervals.size() % 2 == 1) {
      intervals.add(0f);
    }
    float[] values = new float[intervals.size()];
    for (int i = 0; i < values.length; i++) {
      values[i] = intervals.get(i);
    }
    return new DashPathEffect(values, 0f);
  }
}
