/*
 * Wraps the rent_addon_view layout, whose root is itself an OptionView, so no child lookups are
 * needed. bind casts the root once and stores it in both fields, which makes getRoot() and
 * rentAddOnOptionView the same object. The inflate overloads create the layout and pass its root
 * to bind.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.optionview.OptionView;

public final class RentAddonViewBinding implements ViewBinding {
  @NonNull
  private final OptionView rootView;

  @NonNull
  public final OptionView rentAddOnOptionView;

  private RentAddonViewBinding(@NonNull OptionView rootView,
      @NonNull OptionView rentAddOnOptionView) {
    this.rootView = rootView;
    this.rentAddOnOptionView = rentAddOnOptionView;
  }

  @Override
  @NonNull
  public OptionView getRoot() {
    return rootView;
  }

  @NonNull
  public static RentAddonViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RentAddonViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens through the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.rent_addon_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RentAddonViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an OptionView, for example when bind is given a
    // view from another layout.
    OptionView rentAddOnOptionView = (OptionView) rootView;

    return new RentAddonViewBinding((OptionView) rootView, rentAddOnOptionView);
  }
}
