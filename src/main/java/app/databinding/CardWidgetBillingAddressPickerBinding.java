/*
 * Binds the card_widget_billing_address_picker layout, rooted in a custom
 * CardWidgetBillingAddressPicker, to its address picker container and rationale text. inflate
 * inflates the layout, adds it to parent only when attachToParent is true, and passes the root to
 * bind. bind resolves both children by id and returns the binding, or throws a
 * NullPointerException naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetBillingAddressPicker;
import app.util.ui.CustomTextView;

public final class CardWidgetBillingAddressPickerBinding implements ViewBinding {
  @NonNull
  private final CardWidgetBillingAddressPicker rootView;

  @NonNull
  public final LinearLayout pickerAddress;

  @NonNull
  public final CustomTextView textRationale;

  private CardWidgetBillingAddressPickerBinding(@NonNull CardWidgetBillingAddressPicker rootView,
      @NonNull LinearLayout pickerAddress, @NonNull CustomTextView textRationale) {
    this.rootView = rootView;
    this.pickerAddress = pickerAddress;
    this.textRationale = textRationale;
  }

  @Override
  @NonNull
  public CardWidgetBillingAddressPicker getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetBillingAddressPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetBillingAddressPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given for layout params, while attachment is left to the next lines. With
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.card_widget_billing_address_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetBillingAddressPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.picker_address;
      LinearLayout pickerAddress = ViewBindings.findChildViewById(rootView, id);
      if (pickerAddress == null) {
        break missingId;
      }

      id = R.id.text_rationale;
      CustomTextView textRationale = ViewBindings.findChildViewById(rootView, id);
      if (textRationale == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a CardWidgetBillingAddressPicker.
      // It runs only after both lookups have succeeded.
      return new CardWidgetBillingAddressPickerBinding((CardWidgetBillingAddressPicker) rootView,
          pickerAddress, textRationale);
    }
    // If picker_address is missing, text_rationale is never looked up and the message names
    // picker_address.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
