/*
 * Binds the login layout and its two included input widgets. bind finds the login button, the
 * recover-password text, and the register and scroll containers. For the email and password
 * includes it finds the plain View and wraps it with FragmentWidgetInputBinding.bind, so each
 * input exposes its own typed fields. The LinearLayout root and all six results are stored only
 * after every lookup succeeds; otherwise a NullPointerException names the first absent ID.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FleetButton buttonLogin;

  @NonNull
  public final TextView buttonRecoverPassword;

  @NonNull
  public final RelativeLayout buttonRegister;

  @NonNull
  public final ScrollView contentContainer;

  /**
   * Nested binding for the included email widget rather than a raw view; its fields belong to the
   * inner layout.
   */
  @NonNull
  public final FragmentWidgetInputBinding inputEmail;

  @NonNull
  public final FragmentWidgetInputBinding inputPassword;

  private FragmentLoginBinding(@NonNull LinearLayout rootView,
      @NonNull FleetButton buttonLogin, @NonNull TextView buttonRecoverPassword,
      @NonNull RelativeLayout buttonRegister, @NonNull ScrollView contentContainer,
      @NonNull FragmentWidgetInputBinding inputEmail,
      @NonNull FragmentWidgetInputBinding inputPassword) {
    this.rootView = rootView;
    this.buttonLogin = buttonLogin;
    this.buttonRecoverPassword = buttonRecoverPassword;
    this.buttonRegister = buttonRegister;
    this.contentContainer = contentContainer;
    this.inputEmail = inputEmail;
    this.inputPassword = inputPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false so that the addView below is the sole attach step; attachToParent
    // true with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.buttonLogin;
      FleetButton buttonLogin = ViewBindings.findChildViewById(rootView, id);
      if (buttonLogin == null) {
        break missingId;
      }

      id = R.id.buttonRecoverPassword;
      TextView buttonRecoverPassword = ViewBindings.findChildViewById(rootView, id);
      if (buttonRecoverPassword == null) {
        break missingId;
      }

      id = R.id.buttonRegister;
      RelativeLayout buttonRegister = ViewBindings.findChildViewById(rootView, id);
      if (buttonRegister == null) {
        break missingId;
      }

      id = R.id.contentContainer;
      ScrollView contentContainer = ViewBindings.findChildViewById(rootView, id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.inputEmail;
      // Fetched as a plain View; typed access comes from the nested bind on the next step.
      View inputEmail = ViewBindings.findChildViewById(rootView, id);
      if (inputEmail == null) {
        break missingId;
      }
      // The nested bind runs before the password lookup, so anything it throws for the email
      // widget propagates before inputPassword is even searched.
      FragmentWidgetInputBinding binding_inputEmail = FragmentWidgetInputBinding.bind(inputEmail);

      id = R.id.inputPassword;
      View inputPassword = ViewBindings.findChildViewById(rootView, id);
      if (inputPassword == null) {
        break missingId;
      }
      FragmentWidgetInputBinding binding_inputPassword = FragmentWidgetInputBinding.bind(inputPassword);

      // The root is cast to LinearLayout; a different root type fails with ClassCastException.
      return new FragmentLoginBinding((LinearLayout) rootView, buttonLogin, buttonRecoverPassword,
          buttonRegister, contentContainer, binding_inputEmail, binding_inputPassword);
    }
    // Reached only by break; getResourceName expands id, e.g. to the inputPassword ID when only
    // that include is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
