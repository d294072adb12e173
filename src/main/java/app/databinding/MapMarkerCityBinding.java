/*
 * Binds the map_marker_city layout, a FrameLayout root with one CustomTextView caption. bind finds
 * the caption by id and builds the binding, or throws a NullPointerException naming the caption id
 * when it is absent. inflate creates the tree and delegates to bind.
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
import app.util.ui.CustomTextView;

public final class MapMarkerCityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.caption, an id the carousel item layout also uses. Lookups search only under
   * this root, so the two do not clash.
   */
  @NonNull
  public final CustomTextView caption;

  private MapMarkerCityBinding(@NonNull FrameLayout rootView, @NonNull CustomTextView caption) {
    this.rootView = rootView;
    this.caption = caption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the layout's own root is returned.
    View root = inflater.inflate(R.layout.map_marker_city, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // With a single child, the only id that can be reported is R.id.caption.
    missingId: {
      id = R.id.caption;
      CustomTextView caption = ViewBindings.findChildViewById(rootView, R.id.caption);
      if (caption == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MapMarkerCityBinding((FrameLayout) rootView, caption);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
