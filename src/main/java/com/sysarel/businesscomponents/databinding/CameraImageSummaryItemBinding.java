/*
 * Binds the camera_image_summary_item layout, a ConstraintLayout root holding two ImageViews and a
 * TextView, to typed fields for an action button, a thumbnail and a title. inflate() produces the
 * view and bind() looks up the three children in order, throwing a NullPointerException that names
 * the first missing ID.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;

public final class CameraImageSummaryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageListItemActionButton;

  @NonNull
  public final ImageView imageListItemThumbnail;

  @NonNull
  public final TextView imageListItemTitle;

  private CameraImageSummaryItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageListItemActionButton, @NonNull ImageView imageListItemThumbnail,
      @NonNull TextView imageListItemTitle) {
    this.rootView = rootView;
    this.imageListItemActionButton = imageListItemActionButton;
    this.imageListItemThumbnail = imageListItemThumbnail;
    this.imageListItemTitle = imageListItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraImageSummaryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraImageSummaryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, then added only when attachToParent is true. A null parent
    // with true throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.camera_image_summary_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CameraImageSummaryItemBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before checking, so leaving the block early keeps the failing ID. With
    // thumbnail and title both absent, the message names imageListItemThumbnail.
    missingId: {
      id = R.id.imageListItemActionButton;
      ImageView imageListItemActionButton = ViewBindings.findChildViewById(rootView, id);
      if (imageListItemActionButton == null) {
        break missingId;
      }

      id = R.id.imageListItemThumbnail;
      ImageView imageListItemThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (imageListItemThumbnail == null) {
        break missingId;
      }

      id = R.id.imageListItemTitle;
      TextView imageListItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (imageListItemTitle == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after all three children exist, so a wrong root type
      // surfaces as ClassCastException rather than a missing-view error.
      return new CameraImageSummaryItemBinding((ConstraintLayout) rootView,
          imageListItemActionButton, imageListItemThumbnail, imageListItemTitle);
    }
    // Reached only through a break, never after the successful return above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
