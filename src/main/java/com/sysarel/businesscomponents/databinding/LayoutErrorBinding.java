/*
 * Binds the layout_error layout: a ConstraintLayout root with a Guideline, a reload icon and an
 * error message text. Both inflate methods go through bind, which looks up the three children in
 * order and throws naming the first missing id.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;

public final class LayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Guideline is itself a view found by id, so a layout without it fails bind even though it
   * draws nothing.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView icReload;

  @NonNull
  public final TextView loadErrorMessage;

  private LayoutErrorBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ImageView icReload, @NonNull TextView loadErrorMessage) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.icReload = icReload;
    this.loadErrorMessage = loadErrorMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind needs; with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutErrorBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it names the absent view.
    int id;
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The resource id ic_reload maps to the field icReload.
      id = R.id.ic_reload;
      ImageView icReload = ViewBindings.findChildViewById(rootView, id);
      if (icReload == null) {
        break missingId;
      }

      id = R.id.loadErrorMessage;
      TextView loadErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (loadErrorMessage == null) {
        break missingId;
      }

      // The root is cast; a root other than a ConstraintLayout makes this throw
      // ClassCastException.
      return new LayoutErrorBinding((ConstraintLayout) rootView, guideline, icReload,
          loadErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
