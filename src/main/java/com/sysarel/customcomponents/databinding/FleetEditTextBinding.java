/*
 * Binds the edit-text layout's EditText, hint, label and optional label to typed fields. inflate
 * puts the layout's views into a required parent and binds that parent as the root. bind looks up
 * the four children in order and throws, naming the first one not found.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.customcomponents.R;

import java.util.Objects;

public final class FleetEditTextBinding implements ViewBinding {
  /**
   * Holds the host view passed to bind rather than a view the inflater created.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final EditText fleetEditTextEditText;

  @NonNull
  public final TextView fleetEditTextHint;

  @NonNull
  public final TextView fleetEditTextLabel;

  @NonNull
  public final TextView fleetEditTextOptionalLabel;

  private FleetEditTextBinding(@NonNull View rootView, @NonNull EditText fleetEditTextEditText,
      @NonNull TextView fleetEditTextHint, @NonNull TextView fleetEditTextLabel,
      @NonNull TextView fleetEditTextOptionalLabel) {
    this.rootView = rootView;
    this.fleetEditTextEditText = fleetEditTextEditText;
    this.fleetEditTextHint = fleetEditTextHint;
    this.fleetEditTextLabel = fleetEditTextLabel;
    this.fleetEditTextOptionalLabel = fleetEditTextOptionalLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with a message naming it.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.fleet_edit_text, parent);
    // Binds parent, which after inflation contains the layout's views.
    return bind(parent);
  }

  @NonNull
  public static FleetEditTextBinding bind(@NonNull View rootView) {
    int id;
    // The order of checks decides the error. If the hint and the optional label are both missing,
    // the break comes at the hint and the message names fleetEditTextHint.
    missingId: {
      id = R.id.fleetEditTextEditText;
      EditText fleetEditTextEditText = ViewBindings.findChildViewById(rootView, id);
      if (fleetEditTextEditText == null) {
        break missingId;
      }

      id = R.id.fleetEditTextHint;
      TextView fleetEditTextHint = ViewBindings.findChildViewById(rootView, id);
      if (fleetEditTextHint == null) {
        break missingId;
      }

      id = R.id.fleetEditTextLabel;
      TextView fleetEditTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (fleetEditTextLabel == null) {
        break missingId;
      }

      id = R.id.fleetEditTextOptionalLabel;
      TextView fleetEditTextOptionalLabel = ViewBindings.findChildViewById(rootView, id);
      if (fleetEditTextOptionalLabel == null) {
        break missingId;
      }

      return new FleetEditTextBinding(rootView, fleetEditTextEditText, fleetEditTextHint,
          fleetEditTextLabel, fleetEditTextOptionalLabel);
    }
    // Converts the failed id to its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
