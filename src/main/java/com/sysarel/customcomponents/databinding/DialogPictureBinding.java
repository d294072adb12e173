/*
 * Binds the picture dialog layout, a ConstraintLayout root with a FleetButton and an ImageView, to
 * typed fields. inflate builds the tree, detached or attached to parent on request. bind resolves
 * both children by id and throws with the resource name of the first missing one.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;
import com.sysarel.customcomponents.button.FleetButton;

public final class DialogPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetButton dialogPictureButton;

  @NonNull
  public final ImageView dialogPictureImage;

  private DialogPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton dialogPictureButton, @NonNull ImageView dialogPictureImage) {
    this.rootView = rootView;
    this.dialogPictureButton = dialogPictureButton;
    this.dialogPictureImage = dialogPictureImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done separately, so the binding root
    // is the inflated view.
    View root = inflater.inflate(R.layout.dialog_picture, parent, false);
    // attachToParent true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPictureBinding bind(@NonNull View rootView) {
    int id;
    // The button is searched first, so when both children are missing the message names
    // dialogPictureButton.
    missingId: {
      id = R.id.dialogPictureButton;
      FleetButton dialogPictureButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogPictureButton == null) {
        break missingId;
      }

      id = R.id.dialogPictureImage;
      ImageView dialogPictureImage = ViewBindings.findChildViewById(rootView, id);
      if (dialogPictureImage == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is some other layout type.
      return new DialogPictureBinding((ConstraintLayout) rootView, dialogPictureButton,
          dialogPictureImage);
    }
    // Reached only through a break, when id holds the failed lookup's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
