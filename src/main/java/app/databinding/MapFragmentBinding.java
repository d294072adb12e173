/*
 * Binds the map_fragment layout, a FrameLayout root holding a map, a quick-QR container, a touch
 * detection view, an animated container and two included sub-layouts. bind resolves the six
 * children in a fixed order. For the two includes, it hands the found view to that binding class's
 * own bind, so the result holds nested binding objects instead of raw views. A missing top-level
 * child ends binding with a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.view.OffsetAnimationView;

import com.google.android.gms.maps.MapView;

public final class MapFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout buttonQuickQr;

  /**
   * Nested binding for the included location_picker view rather than the view itself; its getRoot
   * returns that view.
   */
  @NonNull
  public final MapWidgetLocationCarouselBinding locationPicker;

  @NonNull
  public final OffsetAnimationView locationPickerContainer;

  /**
   * Google Maps MapView found by R.id.map.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final MapWidgetSearchNavigationBinding searchNavigation;

  @NonNull
  public final View touchDetectionView;

  private MapFragmentBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout buttonQuickQr,
      @NonNull MapWidgetLocationCarouselBinding locationPicker,
      @NonNull OffsetAnimationView locationPickerContainer, @NonNull MapView map,
      @NonNull MapWidgetSearchNavigationBinding searchNavigation,
      @NonNull View touchDetectionView) {
    this.rootView = rootView;
    this.buttonQuickQr = buttonQuickQr;
    this.locationPicker = locationPicker;
    this.locationPickerContainer = locationPickerContainer;
    this.map = map;
    this.searchNavigation = searchNavigation;
    this.touchDetectionView = touchDetectionView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below on request.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The order is button_quick_qr, location_picker, location_picker_container, map,
    // search_navigation, touch_detection_view. For example, with only the map missing, id is
    // R.id.map at the break and the later three are never searched.
    missingId: {
      id = R.id.button_quick_qr;
      FrameLayout buttonQuickQr = ViewBindings.findChildViewById(rootView, R.id.button_quick_qr);
      if (buttonQuickQr == null) {
        break missingId;
      }

      id = R.id.location_picker;
      View locationPicker = ViewBindings.findChildViewById(rootView, R.id.location_picker);
      if (locationPicker == null) {
        break missingId;
      }
      // The include is bound before the container is checked. If the carousel lacks its picker,
      // that nested bind throws naming picker and location_picker_container is never looked up.
      // The found view must also be a MapWidgetLocationCarousel, or the cast inside throws.
      MapWidgetLocationCarouselBinding binding_locationPicker = MapWidgetLocationCarouselBinding.bind(locationPicker);

      id = R.id.location_picker_container;
      OffsetAnimationView locationPickerContainer = ViewBindings.findChildViewById(rootView,
          R.id.location_picker_container);
      if (locationPickerContainer == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = ViewBindings.findChildViewById(rootView, R.id.map);
      if (map == null) {
        break missingId;
      }

      id = R.id.search_navigation;
      View searchNavigation = ViewBindings.findChildViewById(rootView, R.id.search_navigation);
      if (searchNavigation == null) {
        break missingId;
      }
      // The search navigation include is bound by its own binding class before
      // touch_detection_view is looked up.
      MapWidgetSearchNavigationBinding binding_searchNavigation = MapWidgetSearchNavigationBinding.bind(searchNavigation);

      id = R.id.touch_detection_view;
      View touchDetectionView = ViewBindings.findChildViewById(rootView, R.id.touch_detection_view);
      if (touchDetectionView == null) {
        break missingId;
      }

      return new MapFragmentBinding((FrameLayout) rootView, buttonQuickQr, binding_locationPicker,
          locationPickerContainer, map, binding_searchNavigation, touchDetectionView);
    }
    // Only the six top-level ids reach this message; a nested bind that throws does so from its
    // own method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
