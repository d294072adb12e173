/*
 * Fills eleven of RegistrationPersonalDataFragment's view fields from the given source view when
 * constructed. Each lookup requires both the id and the stated class, so a layout without one of
 * these ids, or with a different view type under it, fails at construction. unbind() drops the
 * fragment reference first and then nulls every field. A later call throws instead of clearing
 * twice.
 */
package app.fragment.registration;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.R;
import app.ux.widgets.WidgetInputField;

import com.sysarel.businesscomponents.registration.PromotionDetailsView;
import com.sysarel.customcomponents.button.FleetButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds RegistrationPersonalDataFragment's bound views by id; each is required, so binding fails
 * when the layout lacks one.
 */
public class RegistrationPersonalDataFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind(). While it is null, no bindings are
   * live.
   */
  private RegistrationPersonalDataFragment target;

  @UiThread
  public RegistrationPersonalDataFragment_ViewBinding(RegistrationPersonalDataFragment target, View source) {
    this.target = target;

    // A missing id or a type mismatch fails here, before the remaining fields are assigned.
    target.root = Utils.findRequiredViewAsType(source, R.id.registration_content_root, "field 'root'", ConstraintLayout.class);
    target.containerContent = Utils.findRequiredViewAsType(source, R.id.registration_scroll_view, "field 'containerContent'", ScrollView.class);
    // The three input fields share one class, so the type check cannot tell them apart. Only the
    // ids decide which widget lands in which field.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'inputEmail'", WidgetInputField.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", WidgetInputField.class);
    target.inputPromotionCode = Utils.findRequiredViewAsType(source, R.id.input_promotion_code, "field 'inputPromotionCode'", WidgetInputField.class);
    target.buttonSubmit = Utils.findRequiredViewAsType(source, R.id.button_submit, "field 'buttonSubmit'", FleetButton.class);
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'buttonLogin'", TextView.class);
    // The checkbox and its label are separate views with separate ids. The label is only required
    // to be a TextView.
    target.checkBoxTermsAndConditions = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_and_conditions, "field 'checkBoxTermsAndConditions'", CheckBox.class);
    target.checkBoxTermsAndConditionsText = Utils.findRequiredViewAsType(source, R.id.checkbox_terms_and_conditions_text, "field 'checkBoxTermsAndConditionsText'", TextView.class);
    // Requires the view under this id to be a PromotionDetailsView or a subclass.
    target.containerPromotionDetails = Utils.findRequiredViewAsType(source, R.id.container_promotion_details, "field 'containerPromotionDetails'", PromotionDetailsView.class);
    target.loadingIndicator = Utils.findRequiredViewAsType(source, R.id.loading_indicator, "field 'loadingIndicator'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegistrationPersonalDataFragment target = this.target;
    // Guards against double unbinding: the first call leaves target null, so the second throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields lets the fragment outlive its views without keeping them reachable.
    target.root = null;
    target.containerContent = null;
    target.inputEmail = null;
    target.inputPassword = null;
    target.inputPromotionCode = null;
    target.buttonSubmit = null;
    target.buttonLogin = null;
    target.checkBoxTermsAndConditions = null;
    target.checkBoxTermsAndConditionsText = null;
    target.containerPromotionDetails = null;
    target.loadingIndicator = null;
  }
}
