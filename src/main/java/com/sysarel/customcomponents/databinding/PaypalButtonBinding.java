/*
 * Wraps the paypal_button layout, whose only bound view is its ConstraintLayout root, so the
 * binding offers getRoot and nothing else. inflate builds and optionally attaches the tree, then
 * calls bind.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sysarel.customcomponents.R;

public final class PaypalButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private PaypalButtonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaypalButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaypalButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.paypal_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaypalButtonBinding bind(@NonNull View rootView) {
    // With no children to look up there is no missing-id path; the only checks are this null test
    // and the cast, which throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new PaypalButtonBinding((ConstraintLayout) rootView);
  }
}
