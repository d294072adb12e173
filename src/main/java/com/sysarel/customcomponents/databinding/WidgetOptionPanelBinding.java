/*
 * Gives typed access to the views of the widget_option_panel resource: an ImageView, a
 * RecyclerView and a TextView beneath a ConstraintLayout root. inflate builds the tree without
 * attaching it, optionally adds it to the parent, then hands it to bind. bind resolves the three
 * views and fails with a NullPointerException naming the first one that is missing.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;

public final class WidgetOptionPanelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageViewOptionInformation;

  @NonNull
  public final RecyclerView recyclerItems;

  @NonNull
  public final TextView textViewOptionTitle;

  private WidgetOptionPanelBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageViewOptionInformation, @NonNull RecyclerView recyclerItems,
      @NonNull TextView textViewOptionTitle) {
    this.rootView = rootView;
    this.imageViewOptionInformation = imageViewOptionInformation;
    this.recyclerItems = recyclerItems;
    this.textViewOptionTitle = textViewOptionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOptionPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no parent-derived layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOptionPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params for that parent while leaving
    // attachment to addView below. A null parent with attachToParent true ends in a
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_option_panel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOptionPanelBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Views are checked in the order image, recycler, title. For example, a tree lacking both
      // the RecyclerView and the TextView reports recyclerItems.
      id = R.id.imageViewOptionInformation;
      ImageView imageViewOptionInformation = ViewBindings.findChildViewById(rootView, id);
      if (imageViewOptionInformation == null) {
        break missingId;
      }

      id = R.id.recyclerItems;
      RecyclerView recyclerItems = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItems == null) {
        break missingId;
      }

      id = R.id.textViewOptionTitle;
      TextView textViewOptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptionTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or the cast throws ClassCastException.
      return new WidgetOptionPanelBinding((ConstraintLayout) rootView, imageViewOptionInformation,
          recyclerItems, textViewOptionTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
