/*
 * Binds the activity_cc_payment layout, a ConstraintLayout root, to 28 typed child views for a
 * card payment screen. These are EditText and TextInputLayout pairs for card number, CVV, expiry
 * date and holder name, error texts for the first three, a pay button with a progress bar, a
 * remember-me toggle, a WebView, a toolbar and several labels. inflate() creates the view tree and
 * bind() resolves each child by ID in a fixed order. Construction succeeds only once every child
 * is found; otherwise bind() throws NullPointerException naming the first absent ID.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.shamanland.fonticon.FontIconView;
import com.sysarel.businesscomponents.R;

public final class ActivityCcPaymentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amountTV;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cardHoldersNameLabel;

  /**
   * Card number, CVV and expiry date each get a dedicated error TextView. Holder name is bound
   * only through its EditText and TextInputLayout.
   */
  @NonNull
  public final TextView cardNumErrorTV;

  @NonNull
  public final EditText cardNumberET;

  @NonNull
  public final TextInputLayout cardNumberIL;

  @NonNull
  public final TextView cardNumberLabel;

  /**
   * This field is typed as FontIconView, not ImageView. The lookup in bind() assigns into this
   * type, so a layout that swaps in another view class fails there with ClassCastException.
   */
  @NonNull
  public final FontIconView cartTypeIV;

  @NonNull
  public final TextView creditCardLabel;

  @NonNull
  public final EditText cvvET;

  @NonNull
  public final TextView cvvErrorTV;

  @NonNull
  public final TextInputLayout cvvIL;

  @NonNull
  public final TextView cvvLabel;

  @NonNull
  public final EditText expiryDateET;

  @NonNull
  public final TextView expiryDateErrorTV;

  @NonNull
  public final TextInputLayout expiryDateIL;

  @NonNull
  public final TextView expiryDateLabel;

  @NonNull
  public final EditText holderNameET;

  @NonNull
  public final TextInputLayout holderNameIL;

  @NonNull
  public final Button payBtn;

  @NonNull
  public final ProgressBar payLoadingPB;

  /**
   * Its layout ID is registration_scroll_view, and bind() maps that snake_case ID onto this
   * camelCase field.
   */
  @NonNull
  public final ScrollView registrationScrollView;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final RelativeLayout rememberMeRL;

  @NonNull
  public final ToggleButton rememberMeTB;

  @NonNull
  public final TextView textView3;

  /**
   * bind() only locates this WebView; any settings, clients or loaded content are left to whoever
   * holds the binding.
   */
  @NonNull
  public final WebView threeDsWV;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private and called only from bind(), after every lookup has returned non-null, so all 29 final
   * references are set once here.
   */
  private ActivityCcPaymentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView amountTV,
      @NonNull ImageView backButton, @NonNull TextView cardHoldersNameLabel,
      @NonNull TextView cardNumErrorTV, @NonNull EditText cardNumberET,
      @NonNull TextInputLayout cardNumberIL, @NonNull TextView cardNumberLabel,
      @NonNull FontIconView cartTypeIV, @NonNull TextView creditCardLabel, @NonNull EditText cvvET,
      @NonNull TextView cvvErrorTV, @NonNull TextInputLayout cvvIL, @NonNull TextView cvvLabel,
      @NonNull EditText expiryDateET, @NonNull TextView expiryDateErrorTV,
      @NonNull TextInputLayout expiryDateIL, @NonNull TextView expiryDateLabel,
      @NonNull EditText holderNameET, @NonNull TextInputLayout holderNameIL, @NonNull Button payBtn,
      @NonNull ProgressBar payLoadingPB, @NonNull ScrollView registrationScrollView,
      @NonNull RelativeLayout relativeLayout, @NonNull RelativeLayout rememberMeRL,
      @NonNull ToggleButton rememberMeTB, @NonNull TextView textView3, @NonNull WebView threeDsWV,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.amountTV = amountTV;
    this.backButton = backButton;
    this.cardHoldersNameLabel = cardHoldersNameLabel;
    this.cardNumErrorTV = cardNumErrorTV;
    this.cardNumberET = cardNumberET;
    this.cardNumberIL = cardNumberIL;
    this.cardNumberLabel = cardNumberLabel;
    this.cartTypeIV = cartTypeIV;
    this.creditCardLabel = creditCardLabel;
    this.cvvET = cvvET;
    this.cvvErrorTV = cvvErrorTV;
    this.cvvIL = cvvIL;
    this.cvvLabel = cvvLabel;
    this.expiryDateET = expiryDateET;
    this.expiryDateErrorTV = expiryDateErrorTV;
    this.expiryDateIL = expiryDateIL;
    this.expiryDateLabel = expiryDateLabel;
    this.holderNameET = holderNameET;
    this.holderNameIL = holderNameIL;
    this.payBtn = payBtn;
    this.payLoadingPB = payLoadingPB;
    this.registrationScrollView = registrationScrollView;
    this.relativeLayout = relativeLayout;
    this.rememberMeRL = rememberMeRL;
    this.rememberMeTB = rememberMeTB;
    this.textView3 = textView3;
    this.threeDsWV = threeDsWV;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCcPaymentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its XML layout_ attributes until it is
    // added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCcPaymentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Passing false still lets parent generate the
    // root's LayoutParams, and bind() then works on the new root rather than on parent.
    View root = inflater.inflate(R.layout.activity_cc_payment, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCcPaymentBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so it still holds the last attempted ID when a break
    // leaves the block.
    int id;
    // In this labeled block, any failed lookup breaks out to the shared error path below instead
    // of repeating the throw 28 times. Falling through is impossible because the block ends in a
    // return.
    missingId: {
      id = R.id.amountTV;
      // findChildViewById searches rootView's descendants, and its generic result is cast to the
      // local's declared type, here TextView.
      TextView amountTV = ViewBindings.findChildViewById(rootView, id);
      if (amountTV == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.cardHoldersNameLabel;
      TextView cardHoldersNameLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardHoldersNameLabel == null) {
        break missingId;
      }

      id = R.id.cardNumErrorTV;
      TextView cardNumErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (cardNumErrorTV == null) {
        break missingId;
      }

      id = R.id.cardNumberET;
      EditText cardNumberET = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberET == null) {
        break missingId;
      }

      id = R.id.cardNumberIL;
      // Each input is bound both as its EditText and as a TextInputLayout with its own ID. The two
      // lookups are independent, so either one being absent aborts binding.
      TextInputLayout cardNumberIL = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberIL == null) {
        break missingId;
      }

      id = R.id.cardNumberLabel;
      TextView cardNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (cardNumberLabel == null) {
        break missingId;
      }

      id = R.id.cartTypeIV;
      FontIconView cartTypeIV = ViewBindings.findChildViewById(rootView, id);
      if (cartTypeIV == null) {
        break missingId;
      }

      id = R.id.creditCardLabel;
      TextView creditCardLabel = ViewBindings.findChildViewById(rootView, id);
      if (creditCardLabel == null) {
        break missingId;
      }

      id = R.id.cvvET;
      EditText cvvET = ViewBindings.findChildViewById(rootView, id);
      if (cvvET == null) {
        break missingId;
      }

      id = R.id.cvvErrorTV;
      TextView cvvErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (cvvErrorTV == null) {
        break missingId;
      }

      id = R.id.cvvIL;
      TextInputLayout cvvIL = ViewBindings.findChildViewById(rootView, id);
      if (cvvIL == null) {
        break missingId;
      }

      id = R.id.cvvLabel;
      TextView cvvLabel = ViewBindings.findChildViewById(rootView, id);
      if (cvvLabel == null) {
        break missingId;
      }

      id = R.id.expiryDateET;
      EditText expiryDateET = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateET == null) {
        break missingId;
      }

      id = R.id.expiryDateErrorTV;
      TextView expiryDateErrorTV = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateErrorTV == null) {
        break missingId;
      }

      id = R.id.expiryDateIL;
      TextInputLayout expiryDateIL = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateIL == null) {
        break missingId;
      }

      id = R.id.expiryDateLabel;
      TextView expiryDateLabel = ViewBindings.findChildViewById(rootView, id);
      if (expiryDateLabel == null) {
        break missingId;
      }

      id = R.id.holderNameET;
      EditText holderNameET = ViewBindings.findChildViewById(rootView, id);
      if (holderNameET == null) {
        break missingId;
      }

      id = R.id.holderNameIL;
      TextInputLayout holderNameIL = ViewBindings.findChildViewById(rootView, id);
      if (holderNameIL == null) {
        break missingId;
      }

      id = R.id.payBtn;
      Button payBtn = ViewBindings.findChildViewById(rootView, id);
      if (payBtn == null) {
        break missingId;
      }

      id = R.id.payLoadingPB;
      ProgressBar payLoadingPB = ViewBindings.findChildViewById(rootView, id);
      if (payLoadingPB == null) {
        break missingId;
      }

      id = R.id.registration_scroll_view;
      ScrollView registrationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (registrationScrollView == null) {
        break missingId;
      }

      id = R.id.relativeLayout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.rememberMeRL;
      RelativeLayout rememberMeRL = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeRL == null) {
        break missingId;
      }

      id = R.id.rememberMeTB;
      // Typed as ToggleButton, so the view at this ID must be a ToggleButton or a subclass, or the
      // assignment throws ClassCastException.
      ToggleButton rememberMeTB = ViewBindings.findChildViewById(rootView, id);
      if (rememberMeTB == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.threeDsWV;
      WebView threeDsWV = ViewBindings.findChildViewById(rootView, id);
      if (threeDsWV == null) {
        break missingId;
      }

      // The toolbar is checked last, so its absence is reported only when all 27 earlier views
      // were found. For example, if cvvET and toolbar are both absent, the error names cvvET.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, after every child exists, so a wrong root
      // type shows up as ClassCastException, not as a missing-view error.
      return new ActivityCcPaymentBinding((ConstraintLayout) rootView, amountTV, backButton,
          cardHoldersNameLabel, cardNumErrorTV, cardNumberET, cardNumberIL, cardNumberLabel,
          cartTypeIV, creditCardLabel, cvvET, cvvErrorTV, cvvIL, cvvLabel, expiryDateET,
          expiryDateErrorTV, expiryDateIL, expiryDateLabel, holderNameET, holderNameIL, payBtn,
          payLoadingPB, registrationScrollView, relativeLayout, rememberMeRL, rememberMeTB, textView3,
          threeDsWV, toolbar);
    }
    // Turns the numeric id into its full resource name in package:id/name form, so the exception
    // message identifies the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so a layout and binding that are out of step crash at bind()
    // rather than at the first later use of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
