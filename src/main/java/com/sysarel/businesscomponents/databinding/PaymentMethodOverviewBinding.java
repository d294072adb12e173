/*
 * Binds the views of the payment_method_overview layout to typed fields, so callers reach the add
 * row, save button and footer, list, list switcher, both loading indicators and separator without
 * repeated lookups. Both inflate overloads end in bind. bind resolves every required child by id
 * in a fixed order and only then calls the private constructor, so an instance that exists holds
 * twelve non-null child views plus the root. If any lookup fails, bind throws a
 * NullPointerException naming the first missing id instead of returning a partly filled object.
 * getRoot hands back the root ConstraintLayout for attaching to a parent or setting as content.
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
import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.customcomponents.loadingview.FleetLoadingView;

public final class PaymentMethodOverviewBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the very view passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Two loading indicators are bound, this one under id loadingView and a separate animation view
   * under paymentMethodsOverviewLoadingView, so updating one does not touch the other.
   */
  @NonNull
  public final FleetLoadingView loadingView;

  @NonNull
  public final LinearLayout paymentMethodsOverviewButtonAdd;

  @NonNull
  public final FleetButton paymentMethodsOverviewButtonSave;

  @NonNull
  public final ConstraintLayout paymentMethodsOverviewButtonSaveFooter;

  @NonNull
  public final ImageView paymentMethodsOverviewFooterIcon;

  @NonNull
  public final TextView paymentMethodsOverviewFooterText;

  @NonNull
  public final ImageView paymentMethodsOverviewIconAdd;

  @NonNull
  public final RecyclerView paymentMethodsOverviewList;

  @NonNull
  public final ViewSwitcher paymentMethodsOverviewListSwitcher;

  @NonNull
  public final LottieAnimationView paymentMethodsOverviewLoadingView;

  @NonNull
  public final View paymentMethodsOverviewSeparator;

  @NonNull
  public final TextView paymentMethodsOverviewTextAdd;

  /**
   * Private, so instances come only from bind, which passes each argument after checking that it
   * is non-null.
   */
  private PaymentMethodOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetLoadingView loadingView, @NonNull LinearLayout paymentMethodsOverviewButtonAdd,
      @NonNull FleetButton paymentMethodsOverviewButtonSave,
      @NonNull ConstraintLayout paymentMethodsOverviewButtonSaveFooter,
      @NonNull ImageView paymentMethodsOverviewFooterIcon,
      @NonNull TextView paymentMethodsOverviewFooterText,
      @NonNull ImageView paymentMethodsOverviewIconAdd,
      @NonNull RecyclerView paymentMethodsOverviewList,
      @NonNull ViewSwitcher paymentMethodsOverviewListSwitcher,
      @NonNull LottieAnimationView paymentMethodsOverviewLoadingView,
      @NonNull View paymentMethodsOverviewSeparator, @NonNull TextView paymentMethodsOverviewTextAdd) {
    // Plain assignments with no copying or checks; the non-null guarantee rests entirely on bind.
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.paymentMethodsOverviewButtonAdd = paymentMethodsOverviewButtonAdd;
    this.paymentMethodsOverviewButtonSave = paymentMethodsOverviewButtonSave;
    this.paymentMethodsOverviewButtonSaveFooter = paymentMethodsOverviewButtonSaveFooter;
    this.paymentMethodsOverviewFooterIcon = paymentMethodsOverviewFooterIcon;
    this.paymentMethodsOverviewFooterText = paymentMethodsOverviewFooterText;
    this.paymentMethodsOverviewIconAdd = paymentMethodsOverviewIconAdd;
    this.paymentMethodsOverviewList = paymentMethodsOverviewList;
    this.paymentMethodsOverviewListSwitcher = paymentMethodsOverviewListSwitcher;
    this.paymentMethodsOverviewLoadingView = paymentMethodsOverviewLoadingView;
    this.paymentMethodsOverviewSeparator = paymentMethodsOverviewSeparator;
    this.paymentMethodsOverviewTextAdd = paymentMethodsOverviewTextAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no container, so the root is not attached and gets no layout params from a
   * parent.
   */
  @NonNull
  public static PaymentMethodOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaymentMethodOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so its layout params apply to the new root. attachToRoot stays false so
    // inflate returns that root rather than the parent, and bind needs the root.
    View root = inflater.inflate(R.layout.payment_method_overview, parent, false);
    // Attaching is done by hand afterwards. A true attachToParent needs a non-null parent, because
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentMethodOverviewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor call and dropping to
    // the exception below. Lookups after the first failure are never tried.
    missingId: {
      id = R.id.loadingView;
      // findChildViewById searches the views under rootView and returns null when none carries
      // this id.
      FleetLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewButtonAdd;
      LinearLayout paymentMethodsOverviewButtonAdd = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewButtonAdd == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewButtonSave;
      FleetButton paymentMethodsOverviewButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewButtonSave == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewButtonSaveFooter;
      ConstraintLayout paymentMethodsOverviewButtonSaveFooter = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewButtonSaveFooter == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewFooterIcon;
      ImageView paymentMethodsOverviewFooterIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewFooterIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewFooterText;
      TextView paymentMethodsOverviewFooterText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewFooterText == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewIconAdd;
      ImageView paymentMethodsOverviewIconAdd = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewIconAdd == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewList;
      RecyclerView paymentMethodsOverviewList = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewList == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewListSwitcher;
      ViewSwitcher paymentMethodsOverviewListSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewListSwitcher == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewLoadingView;
      LottieAnimationView paymentMethodsOverviewLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewLoadingView == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewSeparator;
      View paymentMethodsOverviewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewSeparator == null) {
        break missingId;
      }

      id = R.id.paymentMethodsOverviewTextAdd;
      TextView paymentMethodsOverviewTextAdd = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsOverviewTextAdd == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. The cast requires the layout's root
      // element to be a ConstraintLayout, otherwise a ClassCastException is thrown.
      return new PaymentMethodOverviewBinding((ConstraintLayout) rootView, loadingView,
          paymentMethodsOverviewButtonAdd, paymentMethodsOverviewButtonSave,
          paymentMethodsOverviewButtonSaveFooter, paymentMethodsOverviewFooterIcon,
          paymentMethodsOverviewFooterText, paymentMethodsOverviewIconAdd,
          paymentMethodsOverviewList, paymentMethodsOverviewListSwitcher,
          paymentMethodsOverviewLoadingView, paymentMethodsOverviewSeparator,
          paymentMethodsOverviewTextAdd);
    }
    // Example: if the footer icon is absent, id still equals
    // R.id.paymentMethodsOverviewFooterIcon, and getResourceName turns it into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
