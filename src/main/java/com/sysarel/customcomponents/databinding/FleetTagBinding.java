/*
 * Binds the fleet_tag layout: a close icon, a leading icon and a text label found under a
 * ConstraintLayout root, which is also exposed as fleetTagRoot. The inflate overloads create the
 * tree and pass it to bind. bind resolves the children in order, casts the root partway through
 * and builds the instance. Any absent child raises an exception naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;

public final class FleetTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fleetTagClose;

  @NonNull
  public final ImageView fleetTagIcon;

  /**
   * This is not a separate child: bind fills it with the cast root itself, so it and getRoot
   * return the same view.
   */
  @NonNull
  public final ConstraintLayout fleetTagRoot;

  @NonNull
  public final TextView fleetTagText;

  private FleetTagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView fleetTagClose,
      @NonNull ImageView fleetTagIcon, @NonNull ConstraintLayout fleetTagRoot,
      @NonNull TextView fleetTagText) {
    this.rootView = rootView;
    this.fleetTagClose = fleetTagClose;
    this.fleetTagIcon = fleetTagIcon;
    this.fleetTagRoot = fleetTagRoot;
    this.fleetTagText = fleetTagText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only provides layout parameters during inflation; a true attachToParent needs a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fleet_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetTagBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fleetTagClose;
      ImageView fleetTagClose = ViewBindings.findChildViewById(rootView, id);
      if (fleetTagClose == null) {
        break missingId;
      }

      id = R.id.fleetTagIcon;
      ImageView fleetTagIcon = ViewBindings.findChildViewById(rootView, id);
      if (fleetTagIcon == null) {
        break missingId;
      }

      // The root cast sits between the lookups, so if the close and icon views exist but the root
      // is another type, a ClassCastException is thrown before fleetTagText is checked.
      ConstraintLayout fleetTagRoot = (ConstraintLayout) rootView;

      id = R.id.fleetTagText;
      TextView fleetTagText = ViewBindings.findChildViewById(rootView, id);
      if (fleetTagText == null) {
        break missingId;
      }

      return new FleetTagBinding((ConstraintLayout) rootView, fleetTagClose, fleetTagIcon,
          fleetTagRoot, fleetTagText);
    }
    // id holds the lookup that failed; for example, it is R.id.fleetTagText when only the label is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
