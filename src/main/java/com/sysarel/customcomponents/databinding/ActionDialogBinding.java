/*
 * Binds the action dialog layout to typed fields: a ConstraintLayout root holding a button
 * RecyclerView, a cancel TextView and a title TextView. The inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by id and either builds the binding or
 * throws, naming the first id it could not find.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;

public final class ActionDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView actionDialogButtonList;

  @NonNull
  public final TextView actionDialogCancelButton;

  @NonNull
  public final TextView actionDialogTitle;

  private ActionDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView actionDialogButtonList, @NonNull TextView actionDialogCancelButton,
      @NonNull TextView actionDialogTitle) {
    this.rootView = rootView;
    this.actionDialogButtonList = actionDialogButtonList;
    this.actionDialogCancelButton = actionDialogCancelButton;
    this.actionDialogTitle = actionDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent without
    // attaching; attaching is done by hand below.
    View root = inflater.inflate(R.layout.action_dialog, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id in id before searching, so breaking out of this labeled block
    // leaves id naming the missing view. For example, if the list and cancel button are found but
    // the title is not, id holds R.id.actionDialogTitle.
    missingId: {
      id = R.id.actionDialogButtonList;
      RecyclerView actionDialogButtonList = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogButtonList == null) {
        break missingId;
      }

      id = R.id.actionDialogCancelButton;
      TextView actionDialogCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogCancelButton == null) {
        break missingId;
      }

      id = R.id.actionDialogTitle;
      TextView actionDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionDialogTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all three
      // children exist.
      return new ActionDialogBinding((ConstraintLayout) rootView, actionDialogButtonList,
          actionDialogCancelButton, actionDialogTitle);
    }
    // Turns the numeric id into its package:type/entry resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
