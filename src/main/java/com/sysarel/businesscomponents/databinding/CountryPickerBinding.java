/*
 * Exposes the four views of the country_picker layout as typed fields: an auto-complete field, its
 * input layout and two labels. inflate merges the layout's views straight into the caller's parent
 * and then binds that parent, so the parent becomes the root. bind looks each view up by id in a
 * fixed order and throws a NullPointerException naming the first one it cannot find.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.sysarel.businesscomponents.R;

import java.util.Objects;

public final class CountryPickerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AutoCompleteTextView fleetAutoCompleteTextView;

  @NonNull
  public final TextInputLayout fleetEditTextInputLayout;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewOptional;

  private CountryPickerBinding(@NonNull View rootView,
      @NonNull AutoCompleteTextView fleetAutoCompleteTextView,
      @NonNull TextInputLayout fleetEditTextInputLayout, @NonNull TextView textViewLabel,
      @NonNull TextView textViewOptional) {
    this.rootView = rootView;
    this.fleetAutoCompleteTextView = fleetAutoCompleteTextView;
    this.fleetEditTextInputLayout = fleetEditTextInputLayout;
    this.textViewLabel = textViewLabel;
    this.textViewOptional = textViewOptional;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CountryPickerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with the message "parent", before any inflation runs.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the new views to it, so its return
    // value is dropped and bind searches parent instead.
    inflater.inflate(R.layout.country_picker, parent);
    return bind(parent);
  }

  @NonNull
  public static CountryPickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it on the view that was not found; with
    // textViewLabel and textViewOptional both absent, only textViewLabel is reported.
    missingId: {
      id = R.id.fleetAutoCompleteTextView;
      AutoCompleteTextView fleetAutoCompleteTextView = ViewBindings.findChildViewById(rootView, id);
      if (fleetAutoCompleteTextView == null) {
        break missingId;
      }

      id = R.id.fleetEditTextInputLayout;
      TextInputLayout fleetEditTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (fleetEditTextInputLayout == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewOptional;
      TextView textViewOptional = ViewBindings.findChildViewById(rootView, id);
      if (textViewOptional == null) {
        break missingId;
      }

      return new CountryPickerBinding(rootView, fleetAutoCompleteTextView, fleetEditTextInputLayout,
          textViewLabel, textViewOptional);
    }
    // getResourceName gives the package:type/entry form of the id, so the message ends in
    // something like id/textViewLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
