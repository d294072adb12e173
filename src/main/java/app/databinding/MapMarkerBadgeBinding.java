/*
 * Wraps the map_marker_badge layout, whose root is a CustomTextView, and binds no children. bind
 * only checks for null and casts the root; inflate creates the view and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;
import app.util.ui.CustomTextView;

public final class MapMarkerBadgeBinding implements ViewBinding {
  @NonNull
  private final CustomTextView rootView;

  private MapMarkerBadgeBinding(@NonNull CustomTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerBadgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerBadgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; the badge is attached below only if asked.
    View root = inflater.inflate(R.layout.map_marker_badge, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerBadgeBinding bind(@NonNull View rootView) {
    // Needed because no lookup runs: casting null succeeds, so a null root would otherwise be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of another type throws ClassCastException.
    return new MapMarkerBadgeBinding((CustomTextView) rootView);
  }
}
