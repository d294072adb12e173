/*
 * Binds the action dialog item layout, a ConstraintLayout root with one TextView, to a typed
 * field. inflate creates the tree, optionally attaches it to parent by hand, and hands it to bind.
 * bind either finds the text view or throws with its resource name.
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

public final class ActionDialogItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView actionDialogButtonText;

  private ActionDialogItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView actionDialogButtonText) {
    this.rootView = rootView;
    this.actionDialogButtonText = actionDialogButtonText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout params only; attaching happens below when requested.
    View root = inflater.inflate(R.layout.action_dialog_item, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogItemBinding bind(@NonNull View rootView) {
    int id;
    // With a single required child, leaving this block means actionDialogButtonText was not found
    // under rootView.
    missingId: {
      id = R.id.actionDialogButtonText;
      TextView actionDialogButtonText = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogButtonText == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast fails with ClassCastException.
      return new ActionDialogItemBinding((ConstraintLayout) rootView, actionDialogButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
