/*
 * Binds the map_widget_location_carousel layout, whose root is a MapWidgetLocationCarousel holding
 * a single picker. MapFragmentBinding.bind calls bind with the included location_picker view. The
 * same checks therefore run whether the layout is inflated alone or included in the map fragment.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.map.MapWidgetLocationCarousel;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

public final class MapWidgetLocationCarouselBinding implements ViewBinding {
  @NonNull
  private final MapWidgetLocationCarousel rootView;

  /**
   * The carousel's picker, found by R.id.picker under the root.
   */
  @NonNull
  public final DiscreteScrollView picker;

  private MapWidgetLocationCarouselBinding(@NonNull MapWidgetLocationCarousel rootView,
      @NonNull DiscreteScrollView picker) {
    this.rootView = rootView;
    this.picker = picker;
  }

  @Override
  @NonNull
  public MapWidgetLocationCarousel getRoot() {
    return rootView;
  }

  @NonNull
  public static MapWidgetLocationCarouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapWidgetLocationCarouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching happens below on request.
    View root = inflater.inflate(R.layout.map_widget_location_carousel, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapWidgetLocationCarouselBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // When the picker is absent, the error names R.id.picker. Inside the map fragment this fires
    // before location_picker_container is checked.
    missingId: {
      id = R.id.picker;
      DiscreteScrollView picker = ViewBindings.findChildViewById(rootView, R.id.picker);
      if (picker == null) {
        break missingId;
      }

      // The root must be a MapWidgetLocationCarousel, or this cast throws ClassCastException.
      return new MapWidgetLocationCarouselBinding((MapWidgetLocationCarousel) rootView, picker);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
