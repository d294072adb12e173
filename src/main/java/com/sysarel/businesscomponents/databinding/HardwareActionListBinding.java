/*
 * Binds the hardware_action_list layout: a ConstraintLayout root holding a drag-handle view, a
 * caption text and a RecyclerView. bind looks up the three children in order, builds the binding
 * when all exist and otherwise throws with the first missing id. Both inflate methods end in bind.
 */
package com.sysarel.businesscomponents.databinding;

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

import com.sysarel.businesscomponents.R;

public final class HardwareActionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed only as View, so callers get no widget-specific methods for it.
   */
  @NonNull
  public final View hardwareActionBottomSheetDragHandle;

  @NonNull
  public final TextView hardwareActionCaption;

  @NonNull
  public final RecyclerView hardwareActionList;

  private HardwareActionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull View hardwareActionBottomSheetDragHandle,
      @NonNull TextView hardwareActionCaption, @NonNull RecyclerView hardwareActionList) {
    this.rootView = rootView;
    this.hardwareActionBottomSheetDragHandle = hardwareActionBottomSheetDragHandle;
    this.hardwareActionCaption = hardwareActionCaption;
    this.hardwareActionList = hardwareActionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareActionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareActionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind expects; attaching, if
    // requested, happens just after.
    View root = inflater.inflate(R.layout.hardware_action_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareActionListBinding bind(@NonNull View rootView) {
    // Ends up holding the id of the lookup that failed, because each break leaves it unchanged.
    int id;
    missingId: {
      id = R.id.hardwareActionBottomSheetDragHandle;
      View hardwareActionBottomSheetDragHandle = ViewBindings.findChildViewById(rootView, id);
      if (hardwareActionBottomSheetDragHandle == null) {
        break missingId;
      }

      id = R.id.hardwareActionCaption;
      TextView hardwareActionCaption = ViewBindings.findChildViewById(rootView, id);
      if (hardwareActionCaption == null) {
        break missingId;
      }

      id = R.id.hardwareActionList;
      // If the list is missing, id is R.id.hardwareActionList at this point and the message below
      // names it.
      RecyclerView hardwareActionList = ViewBindings.findChildViewById(rootView, id);
      if (hardwareActionList == null) {
        break missingId;
      }

      // The root is cast instead of searched for; a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new HardwareActionListBinding((ConstraintLayout) rootView,
          hardwareActionBottomSheetDragHandle, hardwareActionCaption, hardwareActionList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
