/*
 * Binds info_dialog_layout, exposing cancel and confirm buttons plus title and description text
 * views under a ConstraintLayout root. Callers either inflate through one of the overloads, which
 * route the new tree into bind, or call bind directly on an existing tree. bind checks the four
 * children in a fixed order and only then casts the root and constructs the binding. If a child
 * cannot be found, no binding is built and the exception names that child's id.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;
import com.sysarel.customcomponents.button.FleetButton;

public final class InfoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * buttonCancel and buttonConfirm are both looked up as FleetButton, so the types alone cannot
   * tell the two apart; only their ids do.
   */
  @NonNull
  public final FleetButton buttonCancel;

  @NonNull
  public final FleetButton buttonConfirm;

  @NonNull
  public final TextView descriptionTextView;

  @NonNull
  public final TextView titleTextView;

  private InfoDialogLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton buttonCancel, @NonNull FleetButton buttonConfirm,
      @NonNull TextView descriptionTextView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonConfirm = buttonConfirm;
    this.descriptionTextView = descriptionTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps layout parameters from parent on the root; the manual addView
    // then attaches it and requires parent to be non-null.
    View root = inflater.inflate(R.layout.info_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InfoDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The checks run cancel, confirm, description, title; when two are missing, the message names
    // the earlier one, for example buttonCancel rather than titleTextView.
    missingId: {
      id = R.id.buttonCancel;
      FleetButton buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      FleetButton buttonConfirm = ViewBindings.findChildViewById(rootView, id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.descriptionTextView;
      TextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new InfoDialogLayoutBinding((ConstraintLayout) rootView, buttonCancel, buttonConfirm,
          descriptionTextView, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
