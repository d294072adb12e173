/*
 * Stand-in for Google Maps' com.google.android.gms.maps.MapView (the SDK needs Google Play
 * services): a FrameLayout that holds one GoogleMap. The map exists from onCreate on;
 * getMapAsync hands it to its callback on the main looper (calls made before onCreate wait for
 * it). It draws the map's shapes and markers on a plain ground (there are no tiles), turns a tap
 * into the map's tap (marker, polygon or map click) and a drag into a camera move, and stops the
 * map's camera work on onDestroy. A run or test gets the map through getMapAsync as the app does.
 */
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final List<OnMapReadyCallback> waiting = new ArrayList<>();
  private final GestureDetector gestures;
  private GoogleMap map;
  private boolean destroyed;

  public MapView(Context context) {
    this(context, null);
  }

  public MapView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public MapView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    setWillNotDraw(false);
    gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
      @Override
      public boolean onDown(MotionEvent e) {
        return true;
      }

      @Override
      public boolean onSingleTapUp(MotionEvent e) {
        if (map != null) {
          map.tap(e.getX(), e.getY());
        }
        return true;
      }

      @Override
      public boolean onScroll(MotionEvent down, MotionEvent move, float distanceX, float distanceY) {
        if (map != null) {
          map.panBy(distanceX, distanceY);
        }
        return true;
      }
    });
  }

  /**
   * savedInstanceState is ignored in this stub, whereas the real MapView restores the map's saved
   * state, such as its camera, from it.
   */
  public void onCreate(Bundle savedInstanceState) {
    if (map == null && !destroyed) {
      map = new GoogleMap(this);
      for (OnMapReadyCallback callback : waiting) {
        deliver(callback);
      }
      waiting.clear();
    }
  }

  public void getMapAsync(OnMapReadyCallback callback) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      throw new IllegalStateException("getMapAsync() must be called on the main thread");
    }
    if (callback == null) {
      throw new NullPointerException("callback must not be null.");
    }
    if (map == null) {
      waiting.add(callback);
    } else {
      deliver(callback);
    }
  }

  private void deliver(OnMapReadyCallback callback) {
    handler.post(() -> {
      if (!destroyed) {
        callback.onMapReady(map);
      }
    });
  }

  /** Nothing to start: the stand-in draws only when the view is drawn, and fetches no tiles. */
  public void onResume() {
  }

  /** Nothing to stop, for the same reason. */
  public void onPause() {
  }

  /** Nothing to give back: the stand-in keeps no tile cache. */
  public void onLowMemory() {
  }

  public void onDestroy() {
    destroyed = true;
    waiting.clear();
    handler.removeCallbacksAndMessages(null);
    if (map != null) {
      map.destroy();
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    boolean handled = gestures.onTouchEvent(event);
    int action = event.getActionMasked();
    if (map != null && (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)) {
      map.gestureEnded();
    }
    return handled || super.onTouchEvent(event);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (map != null && !destroyed) {
      map.draw(canvas);
    }
  }
}
