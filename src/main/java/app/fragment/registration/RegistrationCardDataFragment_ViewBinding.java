/*
 * Looks up ten views by id inside the given source view and stores them in
 * RegistrationCardDataFragment's fields as soon as the binding is constructed. A missing id, or a
 * view of the wrong class, fails during construction, before any field could be used half-set.
 * unbind() nulls every field and forgets the fragment, so it can succeed only once.
 */
package app.fragment.registration;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import app.view.WidgetInputCardData;

import com.sysarel.businesscomponents.payment.PaymentButton;
import com.sysarel.customcomponents.button.FleetFloatingButton;
import com.sysarel.customcomponents.button.paypal.PayPalButton;
import com.sysarel.customcomponents.loadingview.FleetLoadingView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds RegistrationCardDataFragment's bound views by id; each is required, so binding fails when
 * the layout lacks one.
 */
public class RegistrationCardDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(). A null value means the bindings were
   * cleared.
   */
  private RegistrationCardDataFragment target;

  @UiThread
  public RegistrationCardDataFragment_ViewBinding(RegistrationCardDataFragment target, View source) {
    this.target = target;

    // The search covers only views under source, so every id here must exist in the layout that
    // was passed in.
    target.root = Utils.findRequiredViewAsType(source, R.id.registration_card_content_root, "field 'root'", ConstraintLayout.class);
    target.buttonBack = Utils.findRequiredViewAsType(source, R.id.registration_card_button_back, "field 'buttonBack'", ImageView.class);
    // The view must be an instance of WidgetInputCardData or a subclass, not just have this id.
    target.widgetCardPaymentRegistration = Utils.findRequiredViewAsType(source, R.id.widget_card_registration, "field 'widgetCardPaymentRegistration'", WidgetInputCardData.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", FleetLoadingView.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'buttonSubmit'", FleetFloatingButton.class);
    target.payPalPaymentButton = Utils.findRequiredViewAsType(source, R.id.payPalPaymentButton, "field 'payPalPaymentButton'", PayPalButton.class);
    target.googlePayPaymentButton = Utils.findRequiredViewAsType(source, R.id.googlePayPaymentButton, "field 'googlePayPaymentButton'", PaymentButton.class);
    // The separators are stored as plain View without a type check, so a view of any class with
    // these ids is accepted.
    target.leftSeparator = Utils.findRequiredView(source, R.id.leftSeparator, "field 'leftSeparator'");
    target.rightSeparator = Utils.findRequiredView(source, R.id.rightSeparator, "field 'rightSeparator'");
    target.separatorText = Utils.findRequiredViewAsType(source, R.id.separatorText, "field 'separatorText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationCardDataFragment target = this.target;
    // A second unbind() finds target already null and throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment keeps no references to the views that were bound.
    target.root = null;
    target.buttonBack = null;
    target.widgetCardPaymentRegistration = null;
    target.loadingView = null;
    target.buttonSubmit = null;
    target.payPalPaymentButton = null;
    target.googlePayPaymentButton = null;
    target.leftSeparator = null;
    target.rightSeparator = null;
    target.separatorText = null;
  }
}
