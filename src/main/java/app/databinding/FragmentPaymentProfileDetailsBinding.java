/*
 * Holds typed references to the views of the payment profile details layout, so callers reach them
 * without repeated lookups. Both inflate overloads lead into bind. bind looks up four required
 * children by id in a fixed order and passes them, with the root cast to ConstraintLayout, to the
 * private constructor. A missing child stops construction with a NullPointerException naming the
 * first absent id, so a returned binding has every field set.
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

import com.sysarel.businesscomponents.payment.profiles.PaymentProfileDetail;

public final class FragmentPaymentProfileDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentProfileDetail paymentProfileDetails;

  @NonNull
  public final ImageView paymentProfileDetailsButtonBack;

  @NonNull
  public final TextView paymentProfileDetailsTextToolbar;

  @NonNull
  public final ConstraintLayout paymentProfileDetailsToolbar;

  /**
   * Private so that instances come only from bind, which has already checked all four views for
   * null.
   */
  private FragmentPaymentProfileDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentProfileDetail paymentProfileDetails,
      @NonNull ImageView paymentProfileDetailsButtonBack,
      @NonNull TextView paymentProfileDetailsTextToolbar,
      @NonNull ConstraintLayout paymentProfileDetailsToolbar) {
    this.rootView = rootView;
    this.paymentProfileDetails = paymentProfileDetails;
    this.paymentProfileDetailsButtonBack = paymentProfileDetailsButtonBack;
    this.paymentProfileDetailsTextToolbar = paymentProfileDetailsTextToolbar;
    this.paymentProfileDetailsToolbar = paymentProfileDetailsToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no layout params from a container
    // and stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProfileDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the new root rather than
    // parent, which bind needs; parent is still passed so the root's layout params are built from
    // it.
    View root = inflater.inflate(R.layout.fragment_payment_profile_details, parent, false);
    // Callers must pass a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProfileDetailsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.paymentProfileDetails;
      PaymentProfileDetail paymentProfileDetails = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileDetails == null) {
        break missingId;
      }

      id = R.id.paymentProfileDetailsButtonBack;
      ImageView paymentProfileDetailsButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileDetailsButtonBack == null) {
        break missingId;
      }

      id = R.id.paymentProfileDetailsTextToolbar;
      TextView paymentProfileDetailsTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileDetailsTextToolbar == null) {
        break missingId;
      }

      id = R.id.paymentProfileDetailsToolbar;
      ConstraintLayout paymentProfileDetailsToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileDetailsToolbar == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message.
      return new FragmentPaymentProfileDetailsBinding((ConstraintLayout) rootView,
          paymentProfileDetails, paymentProfileDetailsButtonBack, paymentProfileDetailsTextToolbar,
          paymentProfileDetailsToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
