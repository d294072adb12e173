/*
 * Resolves the nine required child views of the payment method type selection layout into public
 * final fields. These cover a loading view, a PaymentMethodListView, a PaymentButton, toolbar
 * parts, and footer and divider text. Both inflate overloads produce the view tree and pass it to
 * bind, which performs nine lookups in field declaration order and hands the results to the
 * private constructor. If any lookup returns null, bind throws a NullPointerException naming that
 * id, so callers never receive a binding with a null field.
 */
package app.databinding;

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

import app.R;

import com.sysarel.businesscomponents.payment.PaymentButton;
import com.sysarel.businesscomponents.payment.methods.PaymentMethodListView;
import com.sysarel.customcomponents.loadingview.FleetLoadingView;

public final class FragmentPaymentProfilePaymentMethodTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up first, so a layout lacking it reports this id even if other views are missing too.
   */
  @NonNull
  public final FleetLoadingView loadingView;

  @NonNull
  public final PaymentMethodListView paymentMethodTypeSelection;

  @NonNull
  public final ImageView paymentMethodTypeSelectionButtonBack;

  @NonNull
  public final TextView paymentMethodTypeSelectionDividerText;

  @NonNull
  public final ImageView paymentMethodTypeSelectionFooterIcon;

  @NonNull
  public final TextView paymentMethodTypeSelectionFooterText;

  @NonNull
  public final PaymentButton paymentMethodTypeSelectionPaymentButton;

  @NonNull
  public final TextView paymentMethodTypeSelectionTextToolbar;

  @NonNull
  public final ConstraintLayout paymentMethodTypeSelectionToolbar;

  /**
   * Argument order must match the call in bind. Several parameters share a type, so swapping two
   * TextViews or two ImageViews would still compile but bind the wrong views.
   */
  private FragmentPaymentProfilePaymentMethodTypeSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetLoadingView loadingView,
      @NonNull PaymentMethodListView paymentMethodTypeSelection,
      @NonNull ImageView paymentMethodTypeSelectionButtonBack,
      @NonNull TextView paymentMethodTypeSelectionDividerText,
      @NonNull ImageView paymentMethodTypeSelectionFooterIcon,
      @NonNull TextView paymentMethodTypeSelectionFooterText,
      @NonNull PaymentButton paymentMethodTypeSelectionPaymentButton,
      @NonNull TextView paymentMethodTypeSelectionTextToolbar,
      @NonNull ConstraintLayout paymentMethodTypeSelectionToolbar) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.paymentMethodTypeSelection = paymentMethodTypeSelection;
    this.paymentMethodTypeSelectionButtonBack = paymentMethodTypeSelectionButtonBack;
    this.paymentMethodTypeSelectionDividerText = paymentMethodTypeSelectionDividerText;
    this.paymentMethodTypeSelectionFooterIcon = paymentMethodTypeSelectionFooterIcon;
    this.paymentMethodTypeSelectionFooterText = paymentMethodTypeSelectionFooterText;
    this.paymentMethodTypeSelectionPaymentButton = paymentMethodTypeSelectionPaymentButton;
    this.paymentMethodTypeSelectionTextToolbar = paymentMethodTypeSelectionTextToolbar;
    this.paymentMethodTypeSelectionToolbar = paymentMethodTypeSelectionToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root that bind received, cast once to ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProfilePaymentMethodTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root receives no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProfilePaymentMethodTypeSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the layout root; passing parent still lets its
    // layout params be generated.
    View root = inflater.inflate(R.layout.fragment_payment_profile_payment_method_type_selection, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProfilePaymentMethodTypeSelectionBinding bind(
      @NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if only the footer icon and the toolbar are absent, the first four lookups succeed
    // and the fifth breaks out with id holding R.id.paymentMethodTypeSelectionFooterIcon. The
    // toolbar is never checked or reported.
    missingId: {
      id = R.id.loadingView;
      FleetLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.paymentMethodTypeSelection;
      PaymentMethodListView paymentMethodTypeSelection = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeSelection == null) {
        break missingId;
      }

      id = R.id.paymentMethodTypeSelectionButtonBack;
      ImageView paymentMethodTypeSelectionButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeSelectionButtonBack == null) {
        break missingId;
      }

      id = R.id.paymentMethodTypeSelectionDividerText;
      TextView paymentMethodTypeSelectionDividerText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeSelectionDividerText == null) {
        break missingId;
      }

      id = R.id.paymentMethodTypeSelectionFooterIcon;
      ImageView paymentMethodTypeSelectionFooterIcon = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeSelectionFooterIcon == null) {
        break missingId;
      }

      id = R.id.paymentMethodTypeSelectionFooterText;
      TextView paymentMethodTypeSelectionFooterText = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeSelectionFooterText == null) {
        break missingId;
      }

      id = R.id.paymentMethodTypeSelectionPaymentButton;
      // findChildViewById is generic, so the declared local type fixes the cast. A view of another
      // class under this id fails with ClassCastException on this line instead of yielding null.
      PaymentButton paymentMethodTypeSelectionPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeSelectionPaymentButton == null) {
        break missingId;
      }

      id = R.id.paymentMethodTypeSelectionTextToolbar;
      TextView paymentMethodTypeSelectionTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeSelectionTextToolbar == null) {
        break missingId;
      }

      id = R.id.paymentMethodTypeSelectionToolbar;
      ConstraintLayout paymentMethodTypeSelectionToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodTypeSelectionToolbar == null) {
        break missingId;
      }

      // Reached only when all nine lookups return non-null; the root cast runs last.
      return new FragmentPaymentProfilePaymentMethodTypeSelectionBinding((ConstraintLayout) rootView,
          loadingView, paymentMethodTypeSelection, paymentMethodTypeSelectionButtonBack,
          paymentMethodTypeSelectionDividerText, paymentMethodTypeSelectionFooterIcon,
          paymentMethodTypeSelectionFooterText, paymentMethodTypeSelectionPaymentButton,
          paymentMethodTypeSelectionTextToolbar, paymentMethodTypeSelectionToolbar);
    }
    // Each failure reports one id, so fixing it may expose the next missing view on the following
    // bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
