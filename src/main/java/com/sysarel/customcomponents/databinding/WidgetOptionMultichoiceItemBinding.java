/*
 * Gives typed access to the views of the widget_option_multichoice_item resource: one CheckBox and
 * four TextViews under a ConstraintLayout root. inflate creates the tree and passes its root to
 * bind. bind looks the five views up in a fixed order and either returns an instance holding all
 * of them or throws, naming the first one not found. The fields are final, so a binding keeps
 * referring to the tree it was built from.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;

public final class WidgetOptionMultichoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBoxItem;

  @NonNull
  public final TextView subtitleInfoLeft;

  @NonNull
  public final TextView subtitleInfoRight;

  @NonNull
  public final TextView titleInfoLeft;

  @NonNull
  public final TextView titleInfoRight;

  private WidgetOptionMultichoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBoxItem, @NonNull TextView subtitleInfoLeft,
      @NonNull TextView subtitleInfoRight, @NonNull TextView titleInfoLeft,
      @NonNull TextView titleInfoRight) {
    this.rootView = rootView;
    this.checkBoxItem = checkBoxItem;
    this.subtitleInfoLeft = subtitleInfoLeft;
    this.subtitleInfoRight = subtitleInfoRight;
    this.titleInfoLeft = titleInfoLeft;
    this.titleInfoRight = titleInfoRight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetOptionMultichoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOptionMultichoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params for the root, and the root is attached by addView only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_option_multichoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOptionMultichoiceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Lookups run in this order, which decides the reported view when several are absent. With
      // subtitleInfoLeft and titleInfoRight both missing, the exception names subtitleInfoLeft and
      // the later views are not searched.
      id = R.id.checkBoxItem;
      CheckBox checkBoxItem = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxItem == null) {
        break missingId;
      }

      id = R.id.subtitleInfoLeft;
      TextView subtitleInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInfoLeft == null) {
        break missingId;
      }

      id = R.id.subtitleInfoRight;
      TextView subtitleInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (subtitleInfoRight == null) {
        break missingId;
      }

      id = R.id.titleInfoLeft;
      TextView titleInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoLeft == null) {
        break missingId;
      }

      id = R.id.titleInfoRight;
      TextView titleInfoRight = ViewBindings.findChildViewById(rootView, id);
      if (titleInfoRight == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException for a
      // root that is not a ConstraintLayout.
      return new WidgetOptionMultichoiceItemBinding((ConstraintLayout) rootView, checkBoxItem,
          subtitleInfoLeft, subtitleInfoRight, titleInfoLeft, titleInfoRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
