/*
 * Exposes the six required views of the point-of-interest detail layout as typed public fields.
 * Three are TextViews named for address, description and title; the others are an ImageView, an
 * AppCompatImageView and a CardView used as the back button. bind resolves them by id in
 * alphabetical field order and builds the binding only when all are present; otherwise it throws
 * naming the first missing id. inflate creates the tree and routes it through bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentPointOfInterestDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView pointOfInterestDetailAddress;

  /**
   * Declared as CardView, and bind casts the view under this id to that type, so changing the
   * layout element's class requires changing this field.
   */
  @NonNull
  public final CardView pointOfInterestDetailButtonBack;

  @NonNull
  public final TextView pointOfInterestDetailDescription;

  @NonNull
  public final ImageView pointOfInterestDetailImage;

  /**
   * AppCompatImageView extends ImageView, so this field can also be used wherever an ImageView is
   * expected.
   */
  @NonNull
  public final AppCompatImageView pointOfInterestDetailOpenMap;

  @NonNull
  public final TextView pointOfInterestDetailTitle;

  /**
   * Only bind calls this, after confirming that all six views are non-null.
   */
  private FragmentPointOfInterestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView pointOfInterestDetailAddress,
      @NonNull CardView pointOfInterestDetailButtonBack,
      @NonNull TextView pointOfInterestDetailDescription,
      @NonNull ImageView pointOfInterestDetailImage,
      @NonNull AppCompatImageView pointOfInterestDetailOpenMap,
      @NonNull TextView pointOfInterestDetailTitle) {
    this.rootView = rootView;
    this.pointOfInterestDetailAddress = pointOfInterestDetailAddress;
    this.pointOfInterestDetailButtonBack = pointOfInterestDetailButtonBack;
    this.pointOfInterestDetailDescription = pointOfInterestDetailDescription;
    this.pointOfInterestDetailImage = pointOfInterestDetailImage;
    this.pointOfInterestDetailOpenMap = pointOfInterestDetailOpenMap;
    this.pointOfInterestDetailTitle = pointOfInterestDetailTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPointOfInterestDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPointOfInterestDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated root, which bind then
    // searches and casts.
    View root = inflater.inflate(R.layout.fragment_point_of_interest_detail, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPointOfInterestDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: a layout with every view but the image breaks out at the fourth lookup, so id is
    // R.id.pointOfInterestDetailImage and the open-map and title lookups are skipped.
    missingId: {
      id = R.id.pointOfInterestDetailAddress;
      TextView pointOfInterestDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (pointOfInterestDetailAddress == null) {
        break missingId;
      }

      id = R.id.pointOfInterestDetailButtonBack;
      CardView pointOfInterestDetailButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (pointOfInterestDetailButtonBack == null) {
        break missingId;
      }

      id = R.id.pointOfInterestDetailDescription;
      TextView pointOfInterestDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (pointOfInterestDetailDescription == null) {
        break missingId;
      }

      id = R.id.pointOfInterestDetailImage;
      ImageView pointOfInterestDetailImage = ViewBindings.findChildViewById(rootView, id);
      if (pointOfInterestDetailImage == null) {
        break missingId;
      }

      id = R.id.pointOfInterestDetailOpenMap;
      AppCompatImageView pointOfInterestDetailOpenMap = ViewBindings.findChildViewById(rootView, id);
      if (pointOfInterestDetailOpenMap == null) {
        break missingId;
      }

      id = R.id.pointOfInterestDetailTitle;
      TextView pointOfInterestDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (pointOfInterestDetailTitle == null) {
        break missingId;
      }

      // The root itself is cast here, after all children are found; a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new FragmentPointOfInterestDetailBinding((ConstraintLayout) rootView,
          pointOfInterestDetailAddress, pointOfInterestDetailButtonBack,
          pointOfInterestDetailDescription, pointOfInterestDetailImage,
          pointOfInterestDetailOpenMap, pointOfInterestDetailTitle);
    }
    // Throws a plain NullPointerException whose message carries the resource name of the missing
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
