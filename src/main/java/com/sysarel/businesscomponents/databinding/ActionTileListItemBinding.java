/*
 * Binds the action_tile_list_item layout, whose root view is itself an ActionTile, to typed fields
 * for that tile and for a separator child. Both inflate overloads end in bind(), which requires
 * the separator and throws otherwise.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.panel.ActionTile;

public final class ActionTileListItemBinding implements ViewBinding {
  @NonNull
  private final ActionTile rootView;

  @NonNull
  public final ActionTile paymentProfileOverviewActionTile;

  @NonNull
  public final View paymentProfileOverviewSeparator;

  private ActionTileListItemBinding(@NonNull ActionTile rootView,
      @NonNull ActionTile paymentProfileOverviewActionTile,
      @NonNull View paymentProfileOverviewSeparator) {
    this.rootView = rootView;
    this.paymentProfileOverviewActionTile = paymentProfileOverviewActionTile;
    this.paymentProfileOverviewSeparator = paymentProfileOverviewSeparator;
  }

  @Override
  @NonNull
  public ActionTile getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionTileListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActionTileListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets parent shape the root's layout params, and the view is
    // added manually afterwards. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.action_tile_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActionTileListItemBinding bind(@NonNull View rootView) {
    // A root that is not an ActionTile throws ClassCastException here. The same object becomes
    // both getRoot() and paymentProfileOverviewActionTile.
    ActionTile actionTile = (ActionTile) rootView;

    // The search covers only the root's descendants, so the separator must sit inside the tile,
    // not beside it.
    View paymentProfileOverviewSeparator = ViewBindings.findChildViewById(rootView, R.id.paymentProfileOverviewSeparator);
    if (paymentProfileOverviewSeparator == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.paymentProfileOverviewSeparator);
      // getResourceName gives the package-qualified name, so the message pinpoints the missing ID.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActionTileListItemBinding((ActionTile) rootView, actionTile,
        paymentProfileOverviewSeparator);
  }
}
