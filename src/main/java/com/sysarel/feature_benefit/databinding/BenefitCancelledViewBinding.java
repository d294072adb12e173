/*
 * Binds the benefit_cancelled_view layout, which has a ConstraintLayout root, to six typed fields:
 * two FleetButtons, three TextViews and a LottieAnimationView. inflate builds the view tree and
 * passes it to bind. bind finds the children by id in declaration order and hands them to the
 * private constructor only when all six exist. Otherwise it throws an exception naming the first
 * missing id.
 */
package com.sysarel.feature_benefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.feature_benefit.R;

public final class BenefitCancelledViewBinding implements ViewBinding {
  /**
   * Returned by getRoot; assigned only in the constructor and never changed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetButton buttonCancelMembership;

  @NonNull
  public final FleetButton buttonSubscribe;

  @NonNull
  public final TextView membershipCancelledExpiration;

  @NonNull
  public final LottieAnimationView membershipCancelledIcon;

  @NonNull
  public final TextView membershipCancelledSubtitle;

  @NonNull
  public final TextView membershipCancelledTitle;

  private BenefitCancelledViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton buttonCancelMembership, @NonNull FleetButton buttonSubscribe,
      @NonNull TextView membershipCancelledExpiration,
      @NonNull LottieAnimationView membershipCancelledIcon,
      @NonNull TextView membershipCancelledSubtitle, @NonNull TextView membershipCancelledTitle) {
    this.rootView = rootView;
    this.buttonCancelMembership = buttonCancelMembership;
    this.buttonSubscribe = buttonSubscribe;
    this.membershipCancelledExpiration = membershipCancelledExpiration;
    this.membershipCancelledIcon = membershipCancelledIcon;
    this.membershipCancelledSubtitle = membershipCancelledSubtitle;
    this.membershipCancelledTitle = membershipCancelledTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment, so the root has no parent layout params until the caller places
   * it.
   */
  @NonNull
  public static BenefitCancelledViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BenefitCancelledViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the inflated root while still using the parent,
    // when given, to build layout params.
    View root = inflater.inflate(R.layout.benefit_cancelled_view, parent, false);
    // A true flag with a null parent fails with a NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BenefitCancelledViewBinding bind(@NonNull View rootView) {
    int id;
    // Each null check breaks out of this labeled block instead of throwing inline, so the single
    // throw below serves all six lookups.
    missingId: {
      id = R.id.buttonCancelMembership;
      FleetButton buttonCancelMembership = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancelMembership == null) {
        break missingId;
      }

      id = R.id.buttonSubscribe;
      FleetButton buttonSubscribe = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubscribe == null) {
        break missingId;
      }

      id = R.id.membershipCancelledExpiration;
      TextView membershipCancelledExpiration = ViewBindings.findChildViewById(rootView, id);
      if (membershipCancelledExpiration == null) {
        break missingId;
      }

      id = R.id.membershipCancelledIcon;
      LottieAnimationView membershipCancelledIcon = ViewBindings.findChildViewById(rootView, id);
      if (membershipCancelledIcon == null) {
        break missingId;
      }

      id = R.id.membershipCancelledSubtitle;
      TextView membershipCancelledSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipCancelledSubtitle == null) {
        break missingId;
      }

      id = R.id.membershipCancelledTitle;
      TextView membershipCancelledTitle = ViewBindings.findChildViewById(rootView, id);
      if (membershipCancelledTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view's root is not a ConstraintLayout.
      return new BenefitCancelledViewBinding((ConstraintLayout) rootView, buttonCancelMembership,
          buttonSubscribe, membershipCancelledExpiration, membershipCancelledIcon,
          membershipCancelledSubtitle, membershipCancelledTitle);
    }
    // id still holds the failed lookup's value here. For example, if membershipCancelledIcon is
    // absent, the message names it, and the subtitle and title lookups never ran.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
