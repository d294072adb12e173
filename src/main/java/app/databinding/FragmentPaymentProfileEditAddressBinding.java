/*
 * Wraps the inflated edit-address layout in an object with direct references to its three required
 * child views: a SaveAddress view, a back ImageView and a toolbar ConstraintLayout. inflate builds
 * the view tree and hands it to bind. bind looks up each id in turn and either builds the binding
 * or throws. No static state is kept between calls, so each bind returns a new instance over the
 * given tree.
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

import com.sysarel.businesscomponents.form.SaveAddress;

public final class FragmentPaymentProfileEditAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SaveAddress paymentProfileEditAddress;

  @NonNull
  public final ImageView paymentProfileEditAddressButtonBack;

  @NonNull
  public final ConstraintLayout paymentProfileEditAddressToolbar;

  private FragmentPaymentProfileEditAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull SaveAddress paymentProfileEditAddress,
      @NonNull ImageView paymentProfileEditAddressButtonBack,
      @NonNull ConstraintLayout paymentProfileEditAddressToolbar) {
    this.rootView = rootView;
    this.paymentProfileEditAddress = paymentProfileEditAddress;
    this.paymentProfileEditAddressButtonBack = paymentProfileEditAddressButtonBack;
    this.paymentProfileEditAddressToolbar = paymentProfileEditAddressToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProfileEditAddressBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProfileEditAddressBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params. Attachment is done by hand below, so the returned
    // View is the layout root, not parent.
    View root = inflater.inflate(R.layout.fragment_payment_profile_edit_address, parent, false);
    if (attachToParent) {
      // Adding after inflation places the root as parent's last child; with attachToParent true, a
      // null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProfileEditAddressBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Example: if the back button id is absent but the SaveAddress view exists, the first check
    // passes and the second breaks out with id set to R.id.paymentProfileEditAddressButtonBack.
    // The toolbar lookup never runs.
    missingId: {
      id = R.id.paymentProfileEditAddress;
      SaveAddress paymentProfileEditAddress = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileEditAddress == null) {
        break missingId;
      }

      id = R.id.paymentProfileEditAddressButtonBack;
      ImageView paymentProfileEditAddressButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileEditAddressButtonBack == null) {
        break missingId;
      }

      id = R.id.paymentProfileEditAddressToolbar;
      ConstraintLayout paymentProfileEditAddressToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileEditAddressToolbar == null) {
        break missingId;
      }

      return new FragmentPaymentProfileEditAddressBinding((ConstraintLayout) rootView,
          paymentProfileEditAddress, paymentProfileEditAddressButtonBack,
          paymentProfileEditAddressToolbar);
    }
    // getResourceName turns the int id into its package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
