/*
 * Binds the create_credit_card layout to final fields: a ConstraintLayout root holding three
 * FleetEditText fields, a scroll view and container, a loading view, agreement text, a lock icon
 * and a footer with its button. Either inflate overload builds the layout detached, optionally
 * adds it to a parent, and passes the new root to bind. bind finds the eleven child views by id,
 * in the order of the fields, and returns a binding only when all are present. Otherwise it throws
 * a NullPointerException naming the first one missing.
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

public final class CreateCreditCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetButton addCreditCardButton;

  @NonNull
  public final ConstraintLayout createCreditCardEditTextContainer;

  @NonNull
  public final ScrollView createCreditCardScrollView;

  @NonNull
  public final TextView creditCardAgreement;

  @NonNull
  public final FleetEditText creditCardCvc;

  @NonNull
  public final FleetEditText creditCardDate;

  @NonNull
  public final FleetLoadingView creditCardLoadingView;

  @NonNull
  public final FleetEditText creditCardNumber;

  @NonNull
  public final ImageView imgPaymentProfileLockIcon;

  @NonNull
  public final ConstraintLayout paymentProfileAddCreditCardButtonSaveFooter;

  @NonNull
  public final TextView txtPaymentProfileSafeLabel;

  private CreateCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton addCreditCardButton,
      @NonNull ConstraintLayout createCreditCardEditTextContainer,
      @NonNull ScrollView createCreditCardScrollView, @NonNull TextView creditCardAgreement,
      @NonNull FleetEditText creditCardCvc, @NonNull FleetEditText creditCardDate,
      @NonNull FleetLoadingView creditCardLoadingView, @NonNull FleetEditText creditCardNumber,
      @NonNull ImageView imgPaymentProfileLockIcon,
      @NonNull ConstraintLayout paymentProfileAddCreditCardButtonSaveFooter,
      @NonNull TextView txtPaymentProfileSafeLabel) {
    this.rootView = rootView;
    this.addCreditCardButton = addCreditCardButton;
    this.createCreditCardEditTextContainer = createCreditCardEditTextContainer;
    this.createCreditCardScrollView = createCreditCardScrollView;
    this.creditCardAgreement = creditCardAgreement;
    this.creditCardCvc = creditCardCvc;
    this.creditCardDate = creditCardDate;
    this.creditCardLoadingView = creditCardLoadingView;
    this.creditCardNumber = creditCardNumber;
    this.imgPaymentProfileLockIcon = imgPaymentProfileLockIcon;
    this.paymentProfileAddCreditCardButtonSaveFooter = paymentProfileAddCreditCardButtonSaveFooter;
    this.txtPaymentProfileSafeLabel = txtPaymentProfileSafeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateCreditCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a root with no parent: nothing is attached and the root gets no layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateCreditCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot is
    // false, so this returns the layout's own root, which bind needs, whatever attachToParent
    // says.
    View root = inflater.inflate(R.layout.create_credit_card, parent, false);
    // attachToParent true needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateCreditCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order and each sets id first, so the exception reports only the
    // earliest absent view; if creditCardCvc and creditCardNumber are both missing, creditCardCvc
    // is named because it is checked first.
    missingId: {
      id = R.id.addCreditCardButton;
      // findChildViewById searches beneath rootView, not rootView itself, so a root whose own id
      // matches still counts as missing.
      FleetButton addCreditCardButton = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardButton == null) {
        break missingId;
      }

      id = R.id.createCreditCardEditTextContainer;
      ConstraintLayout createCreditCardEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (createCreditCardEditTextContainer == null) {
        break missingId;
      }

      id = R.id.createCreditCardScrollView;
      ScrollView createCreditCardScrollView = ViewBindings.findChildViewById(rootView, id);
      if (createCreditCardScrollView == null) {
        break missingId;
      }

      id = R.id.creditCardAgreement;
      TextView creditCardAgreement = ViewBindings.findChildViewById(rootView, id);
      if (creditCardAgreement == null) {
        break missingId;
      }

      id = R.id.creditCardCvc;
      FleetEditText creditCardCvc = ViewBindings.findChildViewById(rootView, id);
      if (creditCardCvc == null) {
        break missingId;
      }

      id = R.id.creditCardDate;
      FleetEditText creditCardDate = ViewBindings.findChildViewById(rootView, id);
      if (creditCardDate == null) {
        break missingId;
      }

      id = R.id.creditCardLoadingView;
      FleetLoadingView creditCardLoadingView = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLoadingView == null) {
        break missingId;
      }

      id = R.id.creditCardNumber;
      FleetEditText creditCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (creditCardNumber == null) {
        break missingId;
      }

      id = R.id.imgPaymentProfileLockIcon;
      ImageView imgPaymentProfileLockIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgPaymentProfileLockIcon == null) {
        break missingId;
      }

      id = R.id.paymentProfileAddCreditCardButtonSaveFooter;
      ConstraintLayout paymentProfileAddCreditCardButtonSaveFooter = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileAddCreditCardButtonSaveFooter == null) {
        break missingId;
      }

      id = R.id.txtPaymentProfileSafeLabel;
      TextView txtPaymentProfileSafeLabel = ViewBindings.findChildViewById(rootView, id);
      if (txtPaymentProfileSafeLabel == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; a view of another type passed to
      // bind throws ClassCastException here, only after all eleven lookups have succeeded.
      return new CreateCreditCardBinding((ConstraintLayout) rootView, addCreditCardButton,
          createCreditCardEditTextContainer, createCreditCardScrollView, creditCardAgreement,
          creditCardCvc, creditCardDate, creditCardLoadingView, creditCardNumber,
          imgPaymentProfileLockIcon, paymentProfileAddCreditCardButtonSaveFooter,
          txtPaymentProfileSafeLabel);
    }
    // getResourceName turns the numeric id into package:type/entry form, so a missing CVC field
    // gives a message ending in id/creditCardCvc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
