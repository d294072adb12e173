/*
 * Binds the card registration layout and exposes twelve of its children as typed final fields,
 * from payment buttons of several custom classes to a ScrollView, an inner ConstraintLayout and a
 * nested WidgetInputCardRegistrationBinding. The inflate overloads create the view tree and hand
 * it to bind. bind looks up each id in a fixed order, wraps the included card widget last, and
 * throws on the first id it cannot find, so no field of a built binding is ever null.
 */
package app.databinding;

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

import app.R;

import com.sysarel.businesscomponents.payment.PaymentButton;
import com.sysarel.customcomponents.button.FleetFloatingButton;
import com.sysarel.customcomponents.button.paypal.PayPalButton;
import com.sysarel.customcomponents.loadingview.FleetLoadingView;

public final class FragmentRegistrationCardDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetFloatingButton buttonSubmit;

  @NonNull
  public final PaymentButton googlePayPaymentButton;

  @NonNull
  public final View leftSeparator;

  @NonNull
  public final FleetLoadingView loadingView;

  @NonNull
  public final PayPalButton payPalPaymentButton;

  @NonNull
  public final ImageView registrationCardButtonBack;

  @NonNull
  public final ScrollView registrationCardContentContainer;

  /**
   * An inner ConstraintLayout distinct from rootView; both have the same type, so mixing up
   * getRoot and this field still compiles.
   */
  @NonNull
  public final ConstraintLayout registrationCardContentRoot;

  @NonNull
  public final TextView registrationPaymentTitle;

  @NonNull
  public final View rightSeparator;

  @NonNull
  public final TextView separatorText;

  /**
   * Binding of an included layout, not a view; the widget's own views are reached through it.
   */
  @NonNull
  public final WidgetInputCardRegistrationBinding widgetCardRegistration;

  private FragmentRegistrationCardDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetFloatingButton buttonSubmit, @NonNull PaymentButton googlePayPaymentButton,
      @NonNull View leftSeparator, @NonNull FleetLoadingView loadingView,
      @NonNull PayPalButton payPalPaymentButton, @NonNull ImageView registrationCardButtonBack,
      @NonNull ScrollView registrationCardContentContainer,
      @NonNull ConstraintLayout registrationCardContentRoot,
      @NonNull TextView registrationPaymentTitle, @NonNull View rightSeparator,
      @NonNull TextView separatorText,
      @NonNull WidgetInputCardRegistrationBinding widgetCardRegistration) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.googlePayPaymentButton = googlePayPaymentButton;
    this.leftSeparator = leftSeparator;
    this.loadingView = loadingView;
    this.payPalPaymentButton = payPalPaymentButton;
    this.registrationCardButtonBack = registrationCardButtonBack;
    this.registrationCardContentContainer = registrationCardContentContainer;
    this.registrationCardContentRoot = registrationCardContentRoot;
    this.registrationPaymentTitle = registrationPaymentTitle;
    this.rightSeparator = rightSeparator;
    this.separatorText = separatorText;
    this.widgetCardRegistration = widgetCardRegistration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationCardDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only lends LayoutParams during inflation; with attachToParent true it must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentRegistrationCardDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_card_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a ConstraintLayout, since the cast runs only after all lookups have
   * passed.
   */
  @NonNull
  public static FragmentRegistrationCardDataBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Many ids here are snake_case (button_submit, loading_view, the registration_card ids,
      // widget_card_registration) while their fields are camelCase; layout edits and error
      // messages use the snake_case names.
      id = R.id.button_submit;
      FleetFloatingButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }
      id = R.id.googlePayPaymentButton;
      // PaymentButton, PayPalButton, FleetFloatingButton and FleetLoadingView are custom classes;
      // the assignment casts to them, so a view with the right id but another class fails with
      // ClassCastException rather than the missing-id message.
      PaymentButton googlePayPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (googlePayPaymentButton == null) {
        break missingId;
      }
      id = R.id.leftSeparator;
      View leftSeparator = ViewBindings.findChildViewById(rootView, id);
      if (leftSeparator == null) {
        break missingId;
      }
      id = R.id.loading_view;
      FleetLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      id = R.id.payPalPaymentButton;
      PayPalButton payPalPaymentButton = ViewBindings.findChildViewById(rootView, id);
      if (payPalPaymentButton == null) {
        break missingId;
      }
      id = R.id.registration_card_button_back;
      ImageView registrationCardButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (registrationCardButtonBack == null) {
        break missingId;
      }
      id = R.id.registration_card_content_container;
      ScrollView registrationCardContentContainer = ViewBindings.findChildViewById(rootView, id);
      if (registrationCardContentContainer == null) {
        break missingId;
      }
      id = R.id.registration_card_content_root;
      ConstraintLayout registrationCardContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (registrationCardContentRoot == null) {
        break missingId;
      }
      id = R.id.registration_payment_title;
      TextView registrationPaymentTitle = ViewBindings.findChildViewById(rootView, id);
      if (registrationPaymentTitle == null) {
        break missingId;
      }
      id = R.id.rightSeparator;
      View rightSeparator = ViewBindings.findChildViewById(rootView, id);
      if (rightSeparator == null) {
        break missingId;
      }
      id = R.id.separatorText;
      TextView separatorText = ViewBindings.findChildViewById(rootView, id);
      if (separatorText == null) {
        break missingId;
      }
      id = R.id.widget_card_registration;
      // Checked as a plain View first, so a missing include is reported by its id before any
      // nested bind runs.
      View widgetCardRegistration = ViewBindings.findChildViewById(rootView, id);
      if (widgetCardRegistration == null) {
        break missingId;
      }
      // Runs after every other lookup, so the nested bind is reached only when the eleven other
      // views exist; its exceptions propagate unchanged.
      WidgetInputCardRegistrationBinding binding_widgetCardRegistration = WidgetInputCardRegistrationBinding.bind(widgetCardRegistration);

      return new FragmentRegistrationCardDataBinding((ConstraintLayout) rootView, buttonSubmit,
          googlePayPaymentButton, leftSeparator, loadingView, payPalPaymentButton,
          registrationCardButtonBack, registrationCardContentContainer,
          registrationCardContentRoot, registrationPaymentTitle, rightSeparator, separatorText,
          binding_widgetCardRegistration);
    }
    // Example: if payPalPaymentButton is absent, the four checks before it have passed, id equals
    // R.id.payPalPaymentButton, and the message ends with its resource name containing
    // id/payPalPaymentButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
