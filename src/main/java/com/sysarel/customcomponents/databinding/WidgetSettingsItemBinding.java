/*
 * Gives typed access to the views of the widget_settings_item resource: two TextViews and a
 * FleetSwitchButton beneath a ConstraintLayout root. inflate builds the tree and delegates to
 * bind. bind finds the three views in turn and wraps them, or throws a NullPointerException naming
 * the resource of the first one that is absent.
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
import com.sysarel.customcomponents.switchbutton.FleetSwitchButton;

public final class WidgetSettingsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemSubtitle;

  @NonNull
  public final FleetSwitchButton itemSwitch;

  @NonNull
  public final TextView itemTitle;

  private WidgetSettingsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemSubtitle, @NonNull FleetSwitchButton itemSwitch,
      @NonNull TextView itemTitle) {
    this.rootView = rootView;
    this.itemSubtitle = itemSubtitle;
    this.itemSwitch = itemSwitch;
    this.itemTitle = itemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSettingsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSettingsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached but with parent-based layout params, then added with addView
    // only on request. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.widget_settings_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetSettingsItemBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.itemSubtitle;
      TextView itemSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (itemSubtitle == null) {
        break missingId;
      }

      // The result is cast to FleetSwitchButton on assignment, so a view with this id of another
      // class would throw ClassCastException here.
      id = R.id.itemSwitch;
      FleetSwitchButton itemSwitch = ViewBindings.findChildViewById(rootView, id);
      if (itemSwitch == null) {
        break missingId;
      }

      id = R.id.itemTitle;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      // Reached only when all three views were found; a root that is not a ConstraintLayout fails
      // the cast.
      return new WidgetSettingsItemBinding((ConstraintLayout) rootView, itemSubtitle, itemSwitch,
          itemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
