/*
 * Binding happens in the constructor, which fills six of MapFragment's fields from the given root
 * view, and unbind empties them again. The two must pair: one unbind per binding, after which the
 * object no longer refers to the fragment.
 */
package app.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import com.google.android.gms.maps.MapView;

import app.R;
import app.view.OffsetAnimationView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds MapFragment's bound views by id; each is required, so binding fails when the layout lacks
 * one.
 */
public class MapFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the bindings as cleared.
   */
  private MapFragment target;

  @UiThread
  public MapFragment_ViewBinding(MapFragment target, View source) {
    this.target = target;

    // Fails if the layout has no view with this id or the view is not a MapView; the quoted text
    // names the field in the error message.
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mapView'", MapView.class);
    target.searchNavigation = Utils.findRequiredViewAsType(source, R.id.search_navigation, "field 'searchNavigation'", MapWidgetSearchNavigation.class);
    target.locationPicker = Utils.findRequiredViewAsType(source, R.id.location_picker, "field 'locationPicker'", MapWidgetLocationCarousel.class);
    // No type check here: the fields set with findRequiredView take any View that has the id.
    target.touchDetectionView = Utils.findRequiredView(source, R.id.touch_detection_view, "field 'touchDetectionView'");
    target.locationPickerContainer = Utils.findRequiredViewAsType(source, R.id.location_picker_container, "field 'locationPickerContainer'", OffsetAnimationView.class);
    target.buttonQuickQr = Utils.findRequiredView(source, R.id.button_quick_qr, "field 'buttonQuickQr'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MapFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so even an exception later in unbind leaves the bindings marked
    // cleared.
    this.target = null;

    target.mapView = null;
    target.searchNavigation = null;
    target.locationPicker = null;
    target.touchDetectionView = null;
    target.locationPickerContainer = null;
    target.buttonQuickQr = null;
  }
}
