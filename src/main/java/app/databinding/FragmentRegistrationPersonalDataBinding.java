/*
 * Wraps the registration personal-data layout and exposes its views as final fields, so callers do
 * not repeat ID lookups. Both inflate overloads lead into bind. bind finds each required view
 * beneath the root and wraps the three input-field includes in their own WidgetInputFieldBinding
 * objects. It then passes everything to the private constructor. A binding exists only when every
 * lookup succeeds; otherwise bind throws and names the first ID it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.businesscomponents.registration.PromotionDetailsView;
import com.sysarel.customcomponents.button.FleetButton;

public final class FragmentRegistrationPersonalDataBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so a layout with a
   * different root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView buttonLogin;

  @NonNull
  public final FleetButton buttonSubmit;

  @NonNull
  public final CheckBox checkboxTermsAndConditions;

  @NonNull
  public final TextView checkboxTermsAndConditionsText;

  @NonNull
  public final PromotionDetailsView containerPromotionDetails;

  /**
   * Holds a nested binding rather than a raw view, so the email field's inner views are reached
   * through inputEmail's own fields.
   */
  @NonNull
  public final WidgetInputFieldBinding inputEmail;

  @NonNull
  public final WidgetInputFieldBinding inputPassword;

  @NonNull
  public final WidgetInputFieldBinding inputPromotionCode;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ProgressBar loadingIndicator;

  @NonNull
  public final TextView registrationCaption;

  @NonNull
  public final ConstraintLayout registrationContentRoot;

  @NonNull
  public final ScrollView registrationScrollView;

  /**
   * Only bind calls this constructor, and it does so only after every lookup has returned
   * non-null.
   */
  private FragmentRegistrationPersonalDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView buttonLogin, @NonNull FleetButton buttonSubmit,
      @NonNull CheckBox checkboxTermsAndConditions, @NonNull TextView checkboxTermsAndConditionsText,
      @NonNull PromotionDetailsView containerPromotionDetails,
      @NonNull WidgetInputFieldBinding inputEmail, @NonNull WidgetInputFieldBinding inputPassword,
      @NonNull WidgetInputFieldBinding inputPromotionCode, @NonNull LinearLayout linearLayout3,
      @NonNull ProgressBar loadingIndicator, @NonNull TextView registrationCaption,
      @NonNull ConstraintLayout registrationContentRoot, @NonNull ScrollView registrationScrollView) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonSubmit = buttonSubmit;
    this.checkboxTermsAndConditions = checkboxTermsAndConditions;
    this.checkboxTermsAndConditionsText = checkboxTermsAndConditionsText;
    this.containerPromotionDetails = containerPromotionDetails;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
    this.inputPromotionCode = inputPromotionCode;
    this.linearLayout3 = linearLayout3;
    this.loadingIndicator = loadingIndicator;
    this.registrationCaption = registrationCaption;
    this.registrationContentRoot = registrationContentRoot;
    this.registrationScrollView = registrationScrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the layout params declared on the layout's root are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentRegistrationPersonalDataBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent set to false and then adds root itself when asked. The parent
   * still supplies layout params while this method controls attachment. Passing true requires a
   * non-null parent, because addView is called on it.
   */
  @NonNull
  public static FragmentRegistrationPersonalDataBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_personal_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the views in declaration order. The first one it cannot find stops the search and
   * decides which ID the exception reports.
   */
  @NonNull
  public static FragmentRegistrationPersonalDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the ID of the view that was
      // not found.
      id = R.id.button_login;
      TextView buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.button_submit;
      FleetButton buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.checkbox_terms_and_conditions;
      CheckBox checkboxTermsAndConditions = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTermsAndConditions == null) {
        break missingId;
      }

      id = R.id.checkbox_terms_and_conditions_text;
      TextView checkboxTermsAndConditionsText = ViewBindings.findChildViewById(rootView, id);
      if (checkboxTermsAndConditionsText == null) {
        break missingId;
      }

      id = R.id.container_promotion_details;
      PromotionDetailsView containerPromotionDetails = ViewBindings.findChildViewById(rootView, id);
      if (containerPromotionDetails == null) {
        break missingId;
      }

      id = R.id.input_email;
      // Looked up as a plain View because it is an include: WidgetInputFieldBinding.bind builds
      // the nested binding from it.
      View inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }
      WidgetInputFieldBinding binding_inputEmail = WidgetInputFieldBinding.bind(inputEmail);

      id = R.id.input_password;
      View inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }
      // Built only after the password include is found. A missing include breaks out before this
      // call, so bind never receives null.
      WidgetInputFieldBinding binding_inputPassword = WidgetInputFieldBinding.bind(inputPassword);

      id = R.id.input_promotion_code;
      View inputPromotionCode = ViewBindings.findChildViewById(rootView, id);
      if (inputPromotionCode == null) {
        break missingId;
      }
      // The promotion-code field goes through the same lookup-then-wrap step as the other two
      // inputs. All three fields share the WidgetInputFieldBinding type.
      WidgetInputFieldBinding binding_inputPromotionCode = WidgetInputFieldBinding.bind(inputPromotionCode);

      // The ID linearLayout3 is used as it stands; the field keeps the same name.
      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.loading_indicator;
      ProgressBar loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.registration_caption;
      TextView registrationCaption = ViewBindings.findChildViewById(rootView, id);
      if (registrationCaption == null) {
        break missingId;
      }

      id = R.id.registration_content_root;
      ConstraintLayout registrationContentRoot = ViewBindings.findChildViewById(rootView, id);
      if (registrationContentRoot == null) {
        break missingId;
      }

      id = R.id.registration_scroll_view;
      ScrollView registrationScrollView = ViewBindings.findChildViewById(rootView, id);
      if (registrationScrollView == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null.
      return new FragmentRegistrationPersonalDataBinding((ConstraintLayout) rootView, buttonLogin,
          buttonSubmit, checkboxTermsAndConditions, checkboxTermsAndConditionsText,
          containerPromotionDetails, binding_inputEmail, binding_inputPassword,
          binding_inputPromotionCode, linearLayout3, loadingIndicator, registrationCaption,
          registrationContentRoot, registrationScrollView);
    }
    // Example: if input_password is absent, id still holds R.id.input_password, so the message
    // ends with that ID's full resource name in package:id/input_password form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
