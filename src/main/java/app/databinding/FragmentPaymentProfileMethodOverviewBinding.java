/*
 * Binds the payment method overview layout by resolving five required child views once and
 * exposing them as public final fields: two TextViews, a back ImageView, a toolbar
 * ConstraintLayout and a PaymentMethodsOverview. Control runs from either inflate overload into
 * bind. bind's lookups go in field order and stop at the first absent id. The object holds no
 * other state, so one tree may be bound more than once, each call yielding a separate binding over
 * the same views.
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

import com.sysarel.businesscomponents.payment.methods.PaymentMethodsOverview;

public final class FragmentPaymentProfileMethodOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView paymentMethodsButtonAction;

  @NonNull
  public final TextView paymentMethodsTitle;

  @NonNull
  public final ImageView paymentProfileMethodOverviewButtonBack;

  @NonNull
  public final ConstraintLayout paymentProfileMethodOverviewToolbar;

  @NonNull
  public final PaymentMethodsOverview paymentProfileMethodsOverview;

  /**
   * Stores the references as given without any checks, which is why it stays private behind bind.
   */
  private FragmentPaymentProfileMethodOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView paymentMethodsButtonAction, @NonNull TextView paymentMethodsTitle,
      @NonNull ImageView paymentProfileMethodOverviewButtonBack,
      @NonNull ConstraintLayout paymentProfileMethodOverviewToolbar,
      @NonNull PaymentMethodsOverview paymentProfileMethodsOverview) {
    this.rootView = rootView;
    this.paymentMethodsButtonAction = paymentMethodsButtonAction;
    this.paymentMethodsTitle = paymentMethodsTitle;
    this.paymentProfileMethodOverviewButtonBack = paymentProfileMethodOverviewButtonBack;
    this.paymentProfileMethodOverviewToolbar = paymentProfileMethodOverviewToolbar;
    this.paymentProfileMethodsOverview = paymentProfileMethodsOverview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProfileMethodOverviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root has no parent, and its layout_
    // attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProfileMethodOverviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the call return the inflated layout root. With true, LayoutInflater
    // returns parent, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_payment_profile_method_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProfileMethodOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The local int id records which lookup is running, so after a break it still holds the
    // failing id. For example, it holds R.id.paymentMethodsTitle when the action text exists but
    // the title does not.
    missingId: {
      id = R.id.paymentMethodsButtonAction;
      TextView paymentMethodsButtonAction = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsButtonAction == null) {
        break missingId;
      }

      id = R.id.paymentMethodsTitle;
      TextView paymentMethodsTitle = ViewBindings.findChildViewById(rootView, id);
      if (paymentMethodsTitle == null) {
        break missingId;
      }

      id = R.id.paymentProfileMethodOverviewButtonBack;
      ImageView paymentProfileMethodOverviewButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileMethodOverviewButtonBack == null) {
        break missingId;
      }

      id = R.id.paymentProfileMethodOverviewToolbar;
      ConstraintLayout paymentProfileMethodOverviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileMethodOverviewToolbar == null) {
        break missingId;
      }

      id = R.id.paymentProfileMethodsOverview;
      PaymentMethodsOverview paymentProfileMethodsOverview = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileMethodsOverview == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed; the cast throws ClassCastException if the
      // layout root is some other view type.
      return new FragmentPaymentProfileMethodOverviewBinding((ConstraintLayout) rootView,
          paymentMethodsButtonAction, paymentMethodsTitle, paymentProfileMethodOverviewButtonBack,
          paymentProfileMethodOverviewToolbar, paymentProfileMethodsOverview);
    }
    // The message carries the full resource name, so the missing view can be traced in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
