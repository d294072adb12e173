/*
 * Binds the map_widget_location_carousel_item layout, a FrameLayout holding a caption text and an
 * icon image. inflate creates the tree, and bind resolves caption then icon. bind returns a
 * binding holding both, or throws a NullPointerException naming the first id not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.util.ui.CustomTextView;

public final class MapWidgetLocationCarouselItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Found by R.id.caption, the same id the city marker layout uses. Lookups only search under this
   * root, so the two do not clash.
   */
  @NonNull
  public final CustomTextView caption;

  @NonNull
  public final ImageView icon;

  private MapWidgetLocationCarouselItemBinding(@NonNull FrameLayout rootView,
      @NonNull CustomTextView caption, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.caption = caption;
    this.icon = icon;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapWidgetLocationCarouselItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapWidgetLocationCarouselItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done below on request.
    View root = inflater.inflate(R.layout.map_widget_location_carousel_item, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapWidgetLocationCarouselItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Caption is checked first, so a layout missing both children reports caption and never
    // searches for icon.
    missingId: {
      id = R.id.caption;
      CustomTextView caption = ViewBindings.findChildViewById(rootView, R.id.caption);
      if (caption == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.icon);
      if (icon == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new MapWidgetLocationCarouselItemBinding((FrameLayout) rootView, caption, icon);
    }
    // Resolves the int id to its name, e.g. one ending in "id/icon" when only the icon is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
