/*
 * Gives typed access to the views of the widget_option_singlechoice_item resource: a RadioButton
 * and four TextViews under a ConstraintLayout root. inflate creates the tree and passes its root
 * to bind. bind looks the five views up one after another and either returns an instance holding
 * them all or throws a NullPointerException carrying the resource name of the first view it could
 * not find. It matches the multichoice item binding field for field, except that the selector is a
 * RadioButton rather than a CheckBox.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;

public final class WidgetOptionSinglechoiceItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton radioButtonItem;

  @NonNull
  public final TextView subtitleInfoLeft;

  @NonNull
  public final TextView subtitleInfoRight;

  @NonNull
  public final TextView titleInfoLeft;

  @NonNull
  public final TextView titleInfoRight;

  private WidgetOptionSinglechoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton radioButtonItem, @NonNull TextView subtitleInfoLeft,
      @NonNull TextView subtitleInfoRight, @NonNull TextView titleInfoLeft,
      @NonNull TextView titleInfoRight) {
    this.rootView = rootView;
    this.radioButtonItem = radioButtonItem;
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
  public static WidgetOptionSinglechoiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached and without parent layout params, the same as passing a null
    // parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOptionSinglechoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and attaching by addView afterwards keeps the returned
    // root the inflated layout itself. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.widget_option_singlechoice_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetOptionSinglechoiceItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      // Order matters only for the error: if radioButtonItem is found but titleInfoLeft and
      // titleInfoRight are not, the message names titleInfoLeft.
      id = R.id.radioButtonItem;
      RadioButton radioButtonItem = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonItem == null) {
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

      // The cast throws ClassCastException for a root that is not a ConstraintLayout.
      return new WidgetOptionSinglechoiceItemBinding((ConstraintLayout) rootView, radioButtonItem,
          subtitleInfoLeft, subtitleInfoRight, titleInfoLeft, titleInfoRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
