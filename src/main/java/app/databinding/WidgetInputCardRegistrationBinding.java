/*
 * Binds the card registration layout, a WidgetInputCardData root holding three included input
 * fields for card number, CVV and expiry date. bind finds each field's root view by id and at once
 * binds it with WidgetInputFieldBinding.bind, so each nested binding checks its own children
 * before the next field is looked up. The result exposes the nested bindings rather than the bare
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.view.WidgetInputCardData;

public final class WidgetInputCardRegistrationBinding implements ViewBinding {
  @NonNull
  private final WidgetInputCardData rootView;

  /**
   * A full binding of the included field, giving direct access to its edit text, caption and other
   * children through this one reference.
   */
  @NonNull
  public final WidgetInputFieldBinding inputCardNumber;

  @NonNull
  public final WidgetInputFieldBinding inputCvv;

  @NonNull
  public final WidgetInputFieldBinding inputExpiryDate;

  private WidgetInputCardRegistrationBinding(@NonNull WidgetInputCardData rootView,
      @NonNull WidgetInputFieldBinding inputCardNumber,
      @NonNull WidgetInputFieldBinding inputCvv,
      @NonNull WidgetInputFieldBinding inputExpiryDate) {
    this.rootView = rootView;
    this.inputCardNumber = inputCardNumber;
    this.inputCvv = inputCvv;
    this.inputExpiryDate = inputExpiryDate;
  }

  @Override
  @NonNull
  public WidgetInputCardData getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetInputCardRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetInputCardRegistrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.widget_input_card_registration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetInputCardRegistrationBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.input_card_number;
      View inputCardNumber = ViewBindings.findChildViewById(rootView, id);
      if (inputCardNumber == null) {
        break missingId;
      }
      // If this included field lacks one of its own children, the nested bind throws with that
      // child's id, for example edit_text, before input_cvv is even searched for.
      WidgetInputFieldBinding binding_inputCardNumber = WidgetInputFieldBinding.bind(inputCardNumber);

      id = R.id.input_cvv;
      View inputCvv = ViewBindings.findChildViewById(rootView, id);
      if (inputCvv == null) {
        break missingId;
      }
      WidgetInputFieldBinding binding_inputCvv = WidgetInputFieldBinding.bind(inputCvv);

      id = R.id.input_expiry_date;
      View inputExpiryDate = ViewBindings.findChildViewById(rootView, id);
      if (inputExpiryDate == null) {
        break missingId;
      }
      WidgetInputFieldBinding binding_inputExpiryDate = WidgetInputFieldBinding.bind(inputExpiryDate);

      // The cast accepts only a WidgetInputCardData root and throws ClassCastException for any
      // other root type.
      return new WidgetInputCardRegistrationBinding(
          (WidgetInputCardData) rootView, binding_inputCardNumber, binding_inputCvv,
          binding_inputExpiryDate);
    }
    // Reached only for the three outer ids; a failure inside a nested field has already thrown
    // from that field's own bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
