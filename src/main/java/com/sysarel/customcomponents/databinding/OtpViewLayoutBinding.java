/*
 * Binds otp_view_layout, exposing a title text view and a LinearLayout container under a
 * ConstraintLayout root. inflate routes the new tree into bind, which finds both children before
 * casting the root. The first absent child is named in the thrown exception.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;

public final class OtpViewLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the container itself is bound; any views placed inside it get no fields here and must be
   * reached through it.
   */
  @NonNull
  public final LinearLayout editContainer;

  @NonNull
  public final TextView otpTitle;

  private OtpViewLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout editContainer, @NonNull TextView otpTitle) {
    this.rootView = rootView;
    this.editContainer = editContainer;
    this.otpTitle = otpTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OtpViewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OtpViewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps layout parameters from parent without attaching; the addView step below
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.otp_view_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OtpViewLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If the layout lacks both views, the exception names editContainer, because it is searched
      // first.
      id = R.id.editContainer;
      LinearLayout editContainer = ViewBindings.findChildViewById(rootView, id);
      if (editContainer == null) {
        break missingId;
      }

      id = R.id.otpTitle;
      TextView otpTitle = ViewBindings.findChildViewById(rootView, id);
      if (otpTitle == null) {
        break missingId;
      }

      return new OtpViewLayoutBinding((ConstraintLayout) rootView, editContainer, otpTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
