/*
 * Holds typed references to the views of the dialog_two_factor_authentication layout; instances
 * come only from bind, which both inflate methods call. bind checks six required children in order
 * and throws with the name of the first one that is absent. The root ConstraintLayout is stored
 * twice, privately for getRoot and in the public rootView field, and both point to the same
 * object.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.otpview.OtpView;

public final class DialogTwoFactorAuthenticationBinding implements ViewBinding {
  /**
   * Same object as the public rootView field; this private reference is the one getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final OtpView otpView;

  /**
   * Refers to the layout root itself, assigned from the cast in bind and not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView sendNewCodeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  private DialogTwoFactorAuthenticationBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView backButton, @NonNull TextView descriptionText, @NonNull OtpView otpView,
      @NonNull ConstraintLayout rootView, @NonNull TextView sendNewCodeText,
      @NonNull TextView titleText, @NonNull Toolbar toolbar) {
    this.rootView_ = rootView_;
    this.backButton = backButton;
    this.descriptionText = descriptionText;
    this.otpView = otpView;
    this.rootView = rootView;
    this.sendNewCodeText = sendNewCodeText;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static DialogTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTwoFactorAuthenticationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent; a parent,
    // when given, still supplies layout parameters.
    View root = inflater.inflate(R.layout.dialog_two_factor_authentication, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTwoFactorAuthenticationBinding bind(@NonNull View rootView) {
    // Keeps the id under lookup, so after any break the error below reports the view that was
    // missing.
    int id;
    missingId: {
      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.otpView;
      OtpView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      // A cast with no lookup, so this step never breaks; a root of another type throws
      // ClassCastException here, after the first three children have been found.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.sendNewCodeText;
      TextView sendNewCodeText = ViewBindings.findChildViewById(rootView, id);
      if (sendNewCodeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root goes in twice: once cast as the private root and once as rootView_, which becomes
      // the public rootView field.
      return new DialogTwoFactorAuthenticationBinding((ConstraintLayout) rootView, backButton,
          descriptionText, otpView, rootView_, sendNewCodeText, titleText, toolbar);
    }
    // Reached only by a break. For example, if titleText is absent, id was last set to
    // R.id.titleText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
