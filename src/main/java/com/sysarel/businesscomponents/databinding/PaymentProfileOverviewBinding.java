/*
 * Binds the eight required children of the payment_profile_overview layout to typed fields on one
 * object: an add row, footer icon and text, list, list switcher, loading animation, separator and
 * subtitle. inflate builds the view tree and passes its root to bind. bind resolves each id in
 * turn and creates an instance only when none is missing; otherwise it throws a
 * NullPointerException naming the first absent id. getRoot returns the root ConstraintLayout.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sysarel.businesscomponents.R;

public final class PaymentProfileOverviewBinding implements ViewBinding {
  /**
   * The argument given to bind, cast to ConstraintLayout, and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout paymentProfileOverviewButtonAdd;

  @NonNull
  public final ImageView paymentProfileOverviewFooterIcon;

  @NonNull
  public final TextView paymentProfileOverviewFooterText;

  @NonNull
  public final RecyclerView paymentProfileOverviewList;

  @NonNull
  public final ViewSwitcher paymentProfileOverviewListSwitcher;

  @NonNull
  public final LottieAnimationView paymentProfileOverviewLoadingView;

  @NonNull
  public final View paymentProfileOverviewSeparator;

  @NonNull
  public final TextView paymentProfileOverviewSubtitle;

  /**
   * Private, so only bind builds instances, and it does so only after all eight lookups return
   * non-null views.
   */
  private PaymentProfileOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout paymentProfileOverviewButtonAdd,
      @NonNull ImageView paymentProfileOverviewFooterIcon,
      @NonNull TextView paymentProfileOverviewFooterText,
      @NonNull RecyclerView paymentProfileOverviewList,
      @NonNull ViewSwitcher paymentProfileOverviewListSwitcher,
      @NonNull LottieAnimationView paymentProfileOverviewLoadingView,
      @NonNull View paymentProfileOverviewSeparator,
      @NonNull TextView paymentProfileOverviewSubtitle) {
    this.rootView = rootView;
    this.paymentProfileOverviewButtonAdd = paymentProfileOverviewButtonAdd;
    this.paymentProfileOverviewFooterIcon = paymentProfileOverviewFooterIcon;
    this.paymentProfileOverviewFooterText = paymentProfileOverviewFooterText;
    this.paymentProfileOverviewList = paymentProfileOverviewList;
    this.paymentProfileOverviewListSwitcher = paymentProfileOverviewListSwitcher;
    this.paymentProfileOverviewLoadingView = paymentProfileOverviewLoadingView;
    this.paymentProfileOverviewSeparator = paymentProfileOverviewSeparator;
    this.paymentProfileOverviewSubtitle = paymentProfileOverviewSubtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false). The result is neither attached nor given parent
   * layout params.
   */
  @NonNull
  public static PaymentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the inflated root instead of the parent, while a non-null
    // parent still supplies layout params for it.
    View root = inflater.inflate(R.layout.payment_profile_overview, parent, false);
    // Manual attach. It requires a non-null parent whenever attachToParent is true, as addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentProfileOverviewBinding bind(@NonNull View rootView) {
    // Last id attempted. After a break it identifies the view that could not be found.
    int id;
    // A null lookup breaks out of this block, skipping construction and falling through to the
    // throw. Later ids are not searched once one fails.
    missingId: {
      id = R.id.paymentProfileOverviewButtonAdd;
      // findChildViewById searches the views under rootView and returns null when none has this
      // id.
      LinearLayout paymentProfileOverviewButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewButtonAdd == null) {
        break missingId;
      }

      id = R.id.paymentProfileOverviewFooterIcon;
      ImageView paymentProfileOverviewFooterIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewFooterIcon == null) {
        break missingId;
      }

      id = R.id.paymentProfileOverviewFooterText;
      TextView paymentProfileOverviewFooterText = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewFooterText == null) {
        break missingId;
      }

      id = R.id.paymentProfileOverviewList;
      RecyclerView paymentProfileOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewList == null) {
        break missingId;
      }

      id = R.id.paymentProfileOverviewListSwitcher;
      ViewSwitcher paymentProfileOverviewListSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewListSwitcher == null) {
        break missingId;
      }

      id = R.id.paymentProfileOverviewLoadingView;
      LottieAnimationView paymentProfileOverviewLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewLoadingView == null) {
        break missingId;
      }

      id = R.id.paymentProfileOverviewSeparator;
      View paymentProfileOverviewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewSeparator == null) {
        break missingId;
      }

      id = R.id.paymentProfileOverviewSubtitle;
      TextView paymentProfileOverviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewSubtitle == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The cast demands a ConstraintLayout root,
      // otherwise a ClassCastException is thrown.
      return new PaymentProfileOverviewBinding((ConstraintLayout) rootView,
          paymentProfileOverviewButtonAdd, paymentProfileOverviewFooterIcon,
          paymentProfileOverviewFooterText, paymentProfileOverviewList,
          paymentProfileOverviewListSwitcher, paymentProfileOverviewLoadingView,
          paymentProfileOverviewSeparator, paymentProfileOverviewSubtitle);
    }
    // Example: if the subtitle is absent, id holds R.id.paymentProfileOverviewSubtitle at the
    // break, and getResourceName expands it to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
