/*
 * Binds the payment_method_list_item layout: a ConstraintLayout root with two ImageViews, a
 * TextView and a plain View. Both inflate methods finish in bind, which looks up the four children
 * in order and throws naming the first one that is missing.
 */
package com.sysarel.businesscomponents.databinding;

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

import com.sysarel.businesscomponents.R;

public final class PaymentMethodListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView actionTileIconRight;

  @NonNull
  public final ImageView paymentMethodIcon;

  @NonNull
  public final TextView paymentMethodName;

  /**
   * Typed as a plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View viewDivider;

  private PaymentMethodListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionTileIconRight, @NonNull ImageView paymentMethodIcon,
      @NonNull TextView paymentMethodName, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.actionTileIconRight = actionTileIconRight;
    this.paymentMethodIcon = paymentMethodIcon;
    this.paymentMethodName = paymentMethodName;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root, which bind casts; the parent, if any,
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.payment_method_list_item, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodListItemBinding bind(@NonNull View rootView) {
    // Holds the current lookup's id, which each break leaves in place for the error message.
    int id;
    missingId: {
      id = R.id.actionTileIconRight;
      ImageView actionTileIconRight = ViewBindings.findChildViewById(rootView, id);
      if (actionTileIconRight == null) {
        break missingId;
      }

      id = R.id.paymentMethodIcon;
      ImageView paymentMethodIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodName;
      TextView paymentMethodName = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodName == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      // For example, if the first three children exist but this one does not, the block is left
      // here with id equal to R.id.viewDivider and the message names that id.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The root is cast; a root that is not a ConstraintLayout throws ClassCastException.
      return new PaymentMethodListItemBinding((ConstraintLayout) rootView, actionTileIconRight,
          paymentMethodIcon, paymentMethodName, viewDivider);
    }
    // getResourceName turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
