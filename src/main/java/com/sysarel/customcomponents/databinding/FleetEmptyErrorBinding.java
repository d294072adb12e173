/*
 * Gives typed access to the fleet_empty_error layout's button, title, message and icon, so callers
 * need not look them up. Either inflate overload builds the view tree and passes it to bind. bind
 * can also be called on a tree inflated elsewhere: it finds each required child, casts the root
 * and builds the instance through the private constructor. If any child is absent, binding stops
 * with an exception naming that id, so every instance that is created holds all four children.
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
import com.sysarel.customcomponents.button.FleetButton;

public final class FleetEmptyErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetButton emptyErrorButton;

  @NonNull
  public final TextView emptyErrorMessage;

  @NonNull
  public final TextView emptyErrorTitle;

  @NonNull
  public final ImageView mainIcon;

  /**
   * Holds the same object as rootView, because bind passes the one cast root for both.
   */
  @NonNull
  public final ConstraintLayout root;

  private FleetEmptyErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton emptyErrorButton, @NonNull TextView emptyErrorMessage,
      @NonNull TextView emptyErrorTitle, @NonNull ImageView mainIcon,
      @NonNull ConstraintLayout root) {
    this.rootView = rootView;
    this.emptyErrorButton = emptyErrorButton;
    this.emptyErrorMessage = emptyErrorMessage;
    this.emptyErrorTitle = emptyErrorTitle;
    this.mainIcon = mainIcon;
    this.root = root;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetEmptyErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetEmptyErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the new root's layout parameters; attaching is done by
    // hand below, so a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fleet_empty_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetEmptyErrorBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so breaking out of this block leaves id set to
    // the first child that was not found.
    missingId: {
      id = R.id.emptyErrorButton;
      FleetButton emptyErrorButton = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorButton == null) {
        break missingId;
      }

      id = R.id.emptyErrorMessage;
      TextView emptyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessage == null) {
        break missingId;
      }

      id = R.id.emptyErrorTitle;
      TextView emptyErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorTitle == null) {
        break missingId;
      }

      id = R.id.mainIcon;
      ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
      if (mainIcon == null) {
        break missingId;
      }

      ConstraintLayout root = (ConstraintLayout) rootView;

      return new FleetEmptyErrorBinding((ConstraintLayout) rootView, emptyErrorButton,
          emptyErrorMessage, emptyErrorTitle, mainIcon, root);
    }
    // For example, if only the title view is absent, id still holds R.id.emptyErrorTitle here and
    // the message carries its full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
