/*
 * Binds the create_direct_debit layout to final fields: a ConstraintLayout root holding
 * account-holder and IBAN FleetEditText fields, a scroll view and container, a loading view,
 * agreement text, a lock icon and a footer with the add button. Both inflate overloads create the
 * layout without attaching it, add it to a parent on request, and hand the new root to bind. bind
 * requires all ten child views. The first one it cannot find aborts it with a NullPointerException
 * carrying that view's resource name.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.customcomponents.edittext.FleetEditText;
import com.sysarel.customcomponents.loadingview.FleetLoadingView;

public final class CreateDirectDebitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetButton addDirectDebitButton;

  @NonNull
  public final TextView creditCardAgreement;

  @NonNull
  public final FleetEditText directDebitAccountHolder;

  @NonNull
  public final ConstraintLayout directDebitEditTextContainer;

  @NonNull
  public final ScrollView directDebitEditTextScrollView;

  @NonNull
  public final FleetEditText directDebitIBAN;

  @NonNull
  public final FleetLoadingView directDebitLoadingView;

  @NonNull
  public final ImageView imgPaymentProfileLockIcon;

  @NonNull
  public final ConstraintLayout paymentProfileAddDirectDebitButtonSaveFooter;

  @NonNull
  public final TextView txtPaymentProfileSafeLabel;

  private CreateDirectDebitBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton addDirectDebitButton, @NonNull TextView creditCardAgreement,
      @NonNull FleetEditText directDebitAccountHolder,
      @NonNull ConstraintLayout directDebitEditTextContainer,
      @NonNull ScrollView directDebitEditTextScrollView, @NonNull FleetEditText directDebitIBAN,
      @NonNull FleetLoadingView directDebitLoadingView, @NonNull ImageView imgPaymentProfileLockIcon,
      @NonNull ConstraintLayout paymentProfileAddDirectDebitButtonSaveFooter,
      @NonNull TextView txtPaymentProfileSafeLabel) {
    this.rootView = rootView;
    this.addDirectDebitButton = addDirectDebitButton;
    this.creditCardAgreement = creditCardAgreement;
    this.directDebitAccountHolder = directDebitAccountHolder;
    this.directDebitEditTextContainer = directDebitEditTextContainer;
    this.directDebitEditTextScrollView = directDebitEditTextScrollView;
    this.directDebitIBAN = directDebitIBAN;
    this.directDebitLoadingView = directDebitLoadingView;
    this.imgPaymentProfileLockIcon = imgPaymentProfileLockIcon;
    this.paymentProfileAddDirectDebitButtonSaveFooter = paymentProfileAddDirectDebitButtonSaveFooter;
    this.txtPaymentProfileSafeLabel = txtPaymentProfileSafeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateDirectDebitBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created unattached and without
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateDirectDebitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the call returns the layout root itself rather than parent, which is
    // what bind expects to search and cast.
    View root = inflater.inflate(R.layout.create_direct_debit, parent, false);
    // When true, parent must be non-null because addView is called on it; the view is then added
    // with the layout params built from that parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateDirectDebitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks follow field order and id is updated before each lookup; with both directDebitIBAN
    // and imgPaymentProfileLockIcon absent, the break happens at directDebitIBAN and only that id
    // is reported.
    missingId: {
      id = R.id.addDirectDebitButton;
      FleetButton addDirectDebitButton = ViewBindings.findChildViewById(rootView, id);
      if (addDirectDebitButton == null) {
        break missingId;
      }

      id = R.id.creditCardAgreement;
      TextView creditCardAgreement = ViewBindings.findChildViewById(rootView, id);
      if (creditCardAgreement == null) {
        break missingId;
      }

      id = R.id.directDebitAccountHolder;
      FleetEditText directDebitAccountHolder = ViewBindings.findChildViewById(rootView, id);
      if (directDebitAccountHolder == null) {
        break missingId;
      }

      id = R.id.directDebitEditTextContainer;
      ConstraintLayout directDebitEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (directDebitEditTextContainer == null) {
        break missingId;
      }

      id = R.id.directDebitEditTextScrollView;
      ScrollView directDebitEditTextScrollView = ViewBindings.findChildViewById(rootView, id);
      if (directDebitEditTextScrollView == null) {
        break missingId;
      }

      id = R.id.directDebitIBAN;
      FleetEditText directDebitIBAN = ViewBindings.findChildViewById(rootView, id);
      if (directDebitIBAN == null) {
        break missingId;
      }

      id = R.id.directDebitLoadingView;
      FleetLoadingView directDebitLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (directDebitLoadingView == null) {
        break missingId;
      }

      id = R.id.imgPaymentProfileLockIcon;
      ImageView imgPaymentProfileLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentProfileLockIcon == null) {
        break missingId;
      }

      id = R.id.paymentProfileAddDirectDebitButtonSaveFooter;
      ConstraintLayout paymentProfileAddDirectDebitButtonSaveFooter = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileAddDirectDebitButtonSaveFooter == null) {
        break missingId;
      }

      id = R.id.txtPaymentProfileSafeLabel;
      TextView txtPaymentProfileSafeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentProfileSafeLabel == null) {
        break missingId;
      }

      // Casting after the lookups means a root that is not a ConstraintLayout passes every check
      // and fails only here, with ClassCastException.
      return new CreateDirectDebitBinding((ConstraintLayout) rootView, addDirectDebitButton,
          creditCardAgreement, directDebitAccountHolder, directDebitEditTextContainer,
          directDebitEditTextScrollView, directDebitIBAN, directDebitLoadingView,
          imgPaymentProfileLockIcon, paymentProfileAddDirectDebitButtonSaveFooter,
          txtPaymentProfileSafeLabel);
    }
    // getResourceName yields package:type/entry, so a missing IBAN field gives a message ending in
    // id/directDebitIBAN.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
