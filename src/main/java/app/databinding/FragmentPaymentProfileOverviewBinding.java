/*
 * Gives typed access to the payment profile overview layout, whose root ConstraintLayout holds a
 * PaymentProfileOverview, a back ImageView and a toolbar. A binding exists only after bind has
 * found all three by id; a missing one makes bind throw rather than return a partly filled object.
 * inflate creates the tree and optionally adds it to a parent before binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.businesscomponents.payment.profiles.PaymentProfileOverview;

public final class FragmentPaymentProfileOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PaymentProfileOverview paymentProfileOverview;

  @NonNull
  public final ImageView paymentProfileOverviewButtonBack;

  @NonNull
  public final ConstraintLayout paymentProfileOverviewToolbar;

  /**
   * The fields are final and set once here, so a binding keeps pointing at the views it was built
   * with even if the tree later changes.
   */
  private FragmentPaymentProfileOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull PaymentProfileOverview paymentProfileOverview,
      @NonNull ImageView paymentProfileOverviewButtonBack,
      @NonNull ConstraintLayout paymentProfileOverviewToolbar) {
    this.rootView = rootView;
    this.paymentProfileOverview = paymentProfileOverview;
    this.paymentProfileOverviewButtonBack = paymentProfileOverviewButtonBack;
    this.paymentProfileOverviewToolbar = paymentProfileOverviewToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed. Inflating with attach false returns the layout root itself, so
    // bind can cast it.
    View root = inflater.inflate(R.layout.fragment_payment_profile_overview, parent, false);
    if (attachToParent) {
      // Attachment is done by hand: a true flag with a null parent fails here before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProfileOverviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups use ViewBindings.findChildViewById, which searches below rootView, so the root's own
    // id does not count as a match.
    missingId: {
      id = R.id.paymentProfileOverview;
      PaymentProfileOverview paymentProfileOverview = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverview == null) {
        break missingId;
      }

      id = R.id.paymentProfileOverviewButtonBack;
      ImageView paymentProfileOverviewButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewButtonBack == null) {
        break missingId;
      }

      id = R.id.paymentProfileOverviewToolbar;
      ConstraintLayout paymentProfileOverviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileOverviewToolbar == null) {
        break missingId;
      }

      return new FragmentPaymentProfileOverviewBinding((ConstraintLayout) rootView,
          paymentProfileOverview, paymentProfileOverviewButtonBack, paymentProfileOverviewToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
