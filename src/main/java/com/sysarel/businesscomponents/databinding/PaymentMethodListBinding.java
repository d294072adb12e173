/*
 * Binds the payment_method_list layout, which is inflated straight into a caller-supplied parent
 * instead of into its own root. The binding's root is that parent, typed as View. bind finds the
 * RecyclerView and the title text among the parent's descendants and throws with the first missing
 * id.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;

public final class PaymentMethodListBinding implements ViewBinding {
  /**
   * Typed as View, not a layout class, because it holds whatever parent was given to inflate or
   * bind.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView paymentMethodRecyclerList;

  @NonNull
  public final TextView paymentMethodsTitleText;

  private PaymentMethodListBinding(@NonNull View rootView,
      @NonNull RecyclerView paymentMethodRecyclerList,
      @NonNull TextView paymentMethodsTitleText) {
    this.rootView = rootView;
    this.paymentMethodRecyclerList = paymentMethodRecyclerList;
    this.paymentMethodsTitleText = paymentMethodsTitleText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent, because the inflated views are attached to the given
   * parent.
   */
  @NonNull
  public static PaymentMethodListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout's views to parent, so bind then searches parent
    // itself, and getRoot on the result returns parent.
    inflater.inflate(R.layout.payment_method_list, parent);
    return bind(parent);
  }

  @NonNull
  public static PaymentMethodListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.paymentMethodRecyclerList;
      RecyclerView paymentMethodRecyclerList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodRecyclerList == null) {
        break missingId;
      }

      id = R.id.paymentMethodsTitleText;
      TextView paymentMethodsTitleText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsTitleText == null) {
        break missingId;
      }

      // rootView is passed without a cast, so any View that contains both ids is accepted.
      return new PaymentMethodListBinding(rootView, paymentMethodRecyclerList,
          paymentMethodsTitleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
