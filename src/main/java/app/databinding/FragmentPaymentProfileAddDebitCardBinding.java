/*
 * Binds the add-debit-card layout. bind finds a toolbar ConstraintLayout, a back ImageView, a
 * CreateDirectDebit component and a toolbar TextView under the root, then builds the binding with
 * the root cast to ConstraintLayout. inflate is the usual entry point, creating the views from the
 * layout resource before calling bind. Every field is non-null after construction because bind
 * throws a NullPointerException naming the first absent ID instead of returning.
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

import com.sysarel.businesscomponents.payment.card.CreateDirectDebit;

public final class FragmentPaymentProfileAddDebitCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Toolbar container, looked up under R.id.addCreditCardToolbar in this layout too.
   */
  @NonNull
  public final ConstraintLayout addCreditCardToolbar;

  @NonNull
  public final ImageView addDebitCardButtonBack;

  @NonNull
  public final CreateDirectDebit addDebitCardComponent;

  @NonNull
  public final TextView paymentProfileAddDebitCardTextToolbar;

  private FragmentPaymentProfileAddDebitCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout addCreditCardToolbar, @NonNull ImageView addDebitCardButtonBack,
      @NonNull CreateDirectDebit addDebitCardComponent,
      @NonNull TextView paymentProfileAddDebitCardTextToolbar) {
    this.rootView = rootView;
    this.addCreditCardToolbar = addCreditCardToolbar;
    this.addDebitCardButtonBack = addDebitCardButtonBack;
    this.addDebitCardComponent = addDebitCardComponent;
    this.paymentProfileAddDebitCardTextToolbar = paymentProfileAddDebitCardTextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProfileAddDebitCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProfileAddDebitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params during inflation, and the addView below attaches; a null
    // parent with attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_payment_profile_add_debit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProfileAddDebitCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The toolbar is checked first, so its ID is the one reported when it and any later view are
      // absent together.
      id = R.id.addCreditCardToolbar;
      ConstraintLayout addCreditCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardToolbar == null) {
        break missingId;
      }

      id = R.id.addDebitCardButtonBack;
      ImageView addDebitCardButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (addDebitCardButtonBack == null) {
        break missingId;
      }

      id = R.id.addDebitCardComponent;
      CreateDirectDebit addDebitCardComponent = ViewBindings.findChildViewById(rootView, id);
      if (addDebitCardComponent == null) {
        break missingId;
      }

      id = R.id.paymentProfileAddDebitCardTextToolbar;
      TextView paymentProfileAddDebitCardTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileAddDebitCardTextToolbar == null) {
        break missingId;
      }

      // Reached only when all four lookups found their views; a root that is not a
      // ConstraintLayout fails the cast with ClassCastException.
      return new FragmentPaymentProfileAddDebitCardBinding((ConstraintLayout) rootView,
          addCreditCardToolbar, addDebitCardButtonBack, addDebitCardComponent,
          paymentProfileAddDebitCardTextToolbar);
    }
    // The break leaves id on the failed lookup, which getResourceName turns into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
