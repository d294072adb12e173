/*
 * Binds the add-credit-card layout: a ConstraintLayout root with a toolbar holding a back
 * ImageView and a title TextView, plus a CreateCreditCard component. inflate turns the layout
 * resource into views and hands the root to bind. bind resolves the four children in a fixed order
 * and builds the binding only once all are found. A missing child ends bind with a
 * NullPointerException that names the first absent resource.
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

import com.sysarel.businesscomponents.payment.card.CreateCreditCard;

public final class FragmentPaymentProfileAddCreditCardBinding implements ViewBinding {
  /**
   * Root returned by getRoot, obtained by casting the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addCreditCardButtonBack;

  /**
   * Custom component found by ID like the plain views; bind only checks that it exists.
   */
  @NonNull
  public final CreateCreditCard addCreditCardComponent;

  @NonNull
  public final ConstraintLayout addCreditCardToolbar;

  @NonNull
  public final TextView paymentProfileAddCreditCardTextToolbar;

  private FragmentPaymentProfileAddCreditCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addCreditCardButtonBack,
      @NonNull CreateCreditCard addCreditCardComponent,
      @NonNull ConstraintLayout addCreditCardToolbar,
      @NonNull TextView paymentProfileAddCreditCardTextToolbar) {
    this.rootView = rootView;
    this.addCreditCardButtonBack = addCreditCardButtonBack;
    this.addCreditCardComponent = addCreditCardComponent;
    this.addCreditCardToolbar = addCreditCardToolbar;
    this.paymentProfileAddCreditCardTextToolbar = paymentProfileAddCreditCardTextToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentProfileAddCreditCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentProfileAddCreditCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here so that only the check below adds the view; a null parent with
    // attachToParent true throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.fragment_payment_profile_add_credit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentProfileAddCreditCardBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // id is set before each search so that a break leaves it on the failed ID; if the back
      // button and the component are both absent, the message names addCreditCardButtonBack.
      id = R.id.addCreditCardButtonBack;
      ImageView addCreditCardButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardButtonBack == null) {
        break missingId;
      }

      id = R.id.addCreditCardComponent;
      CreateCreditCard addCreditCardComponent = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardComponent == null) {
        break missingId;
      }

      id = R.id.addCreditCardToolbar;
      ConstraintLayout addCreditCardToolbar = ViewBindings.findChildViewById(rootView, id);
      if (addCreditCardToolbar == null) {
        break missingId;
      }

      id = R.id.paymentProfileAddCreditCardTextToolbar;
      TextView paymentProfileAddCreditCardTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileAddCreditCardTextToolbar == null) {
        break missingId;
      }

      return new FragmentPaymentProfileAddCreditCardBinding((ConstraintLayout) rootView,
          addCreditCardButtonBack, addCreditCardComponent, addCreditCardToolbar,
          paymentProfileAddCreditCardTextToolbar);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
