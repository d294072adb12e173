/*
 * Binds the action tile layout's left and right icons, info text, FleetTag and title to typed
 * fields. inflate places the layout's views into a caller-supplied parent and then binds that
 * parent. The root is therefore the host view rather than a view created by the inflater. bind
 * checks the five children in declaration order and throws for the first one missing.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.FleetTag;
import com.sysarel.customcomponents.R;

import java.util.Objects;

public final class ActionTileBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever host view is passed to bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView actionTileIconLeft;

  @NonNull
  public final ImageView actionTileIconRight;

  @NonNull
  public final TextView actionTileInfo;

  @NonNull
  public final FleetTag actionTileTag;

  @NonNull
  public final TextView actionTileTitle;

  private ActionTileBinding(@NonNull View rootView, @NonNull ImageView actionTileIconLeft,
      @NonNull ImageView actionTileIconRight, @NonNull TextView actionTileInfo,
      @NonNull FleetTag actionTileTag, @NonNull TextView actionTileTitle) {
    this.rootView = rootView;
    this.actionTileIconLeft = actionTileIconLeft;
    this.actionTileIconRight = actionTileIconRight;
    this.actionTileInfo = actionTileInfo;
    this.actionTileTag = actionTileTag;
    this.actionTileTitle = actionTileTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory: the layout is inflated straight into it, so there is no detached form.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.action_tile, parent);
    // Binds parent itself; the inflated views now sit inside it, so the lookups below find them
    // there.
    return bind(parent);
  }

  @NonNull
  public static ActionTileBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so on break it names the missing view. If the icons and info
    // are present but the tag is absent, the message names actionTileTag and actionTileTitle is
    // not checked.
    missingId: {
      id = R.id.actionTileIconLeft;
      ImageView actionTileIconLeft = ViewBindings.findChildViewById(rootView, id);
      if (actionTileIconLeft == null) {
        break missingId;
      }

      id = R.id.actionTileIconRight;
      ImageView actionTileIconRight = ViewBindings.findChildViewById(rootView, id);
      if (actionTileIconRight == null) {
        break missingId;
      }

      id = R.id.actionTileInfo;
      TextView actionTileInfo = ViewBindings.findChildViewById(rootView, id);
      if (actionTileInfo == null) {
        break missingId;
      }

      id = R.id.actionTileTag;
      FleetTag actionTileTag = ViewBindings.findChildViewById(rootView, id);
      if (actionTileTag == null) {
        break missingId;
      }

      id = R.id.actionTileTitle;
      TextView actionTileTitle = ViewBindings.findChildViewById(rootView, id);
      if (actionTileTitle == null) {
        break missingId;
      }

      return new ActionTileBinding(rootView, actionTileIconLeft, actionTileIconRight, actionTileInfo,
          actionTileTag, actionTileTitle);
    }
    // Reached only through a break, and converts the failed id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
