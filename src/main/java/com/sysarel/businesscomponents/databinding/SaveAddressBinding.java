/*
 * Binds the save_address layout and exposes fourteen views found in it by ID: nine FleetEditText
 * inputs, a CountryPicker, a FleetButton, a ScrollView and two ConstraintLayouts. The inflate
 * overloads create the layout and pass its root to bind. bind looks up every ID in declaration
 * order and, only when all are present, passes them in that same order to the private constructor.
 * Every field is required: if any one is missing, bind throws a NullPointerException naming the
 * first missing ID instead of returning a binding.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;
import com.sysarel.businesscomponents.countrypicker.CountryPicker;
import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.customcomponents.edittext.FleetEditText;

public final class SaveAddressBinding implements ViewBinding {
  /**
   * The inflated root, private and reached through getRoot(). Unlike the other fields it is not
   * found by ID; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Assigned once in the constructor and never changed, so each field keeps pointing at the views
   * of this one inflation; a new inflation needs a new binding.
   */
  @NonNull
  public final FleetButton paymentProfileSaveAddressButtonSave;

  /**
   * A ConstraintLayout found by ID, distinct from the root. It must exist even if callers never
   * use it, because bind fails without it.
   */
  @NonNull
  public final ConstraintLayout paymentProfileSaveAddressButtonSaveFooter;

  @NonNull
  public final FleetEditText paymentProfileSaveAddressCity;

  @NonNull
  public final FleetEditText paymentProfileSaveAddressCompanyName;

  @NonNull
  public final FleetEditText paymentProfileSaveAddressCompanyTaxId;

  /**
   * The view with this ID must be a CountryPicker or a subclass. findChildViewById's generic
   * result is cast at the assignment in bind, so a mismatch throws ClassCastException there.
   */
  @NonNull
  public final CountryPicker paymentProfileSaveAddressCountry;

  @NonNull
  public final ConstraintLayout paymentProfileSaveAddressEditTextContainer;

  @NonNull
  public final FleetEditText paymentProfileSaveAddressFirstName;

  @NonNull
  public final FleetEditText paymentProfileSaveAddressLastName;

  @NonNull
  public final FleetEditText paymentProfileSaveAddressPostcode;

  @NonNull
  public final FleetEditText paymentProfileSaveAddressProfileName;

  @NonNull
  public final ScrollView paymentProfileSaveAddressScrollView;

  @NonNull
  public final FleetEditText paymentProfileSaveAddressStreet;

  @NonNull
  public final FleetEditText paymentProfileSaveAddressStreetNumber;

  /**
   * Private and reached only from bind, so every argument has already been checked non-null; the
   * parameter order matches the order in which bind passes them.
   */
  private SaveAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton paymentProfileSaveAddressButtonSave,
      @NonNull ConstraintLayout paymentProfileSaveAddressButtonSaveFooter,
      @NonNull FleetEditText paymentProfileSaveAddressCity,
      @NonNull FleetEditText paymentProfileSaveAddressCompanyName,
      @NonNull FleetEditText paymentProfileSaveAddressCompanyTaxId,
      @NonNull CountryPicker paymentProfileSaveAddressCountry,
      @NonNull ConstraintLayout paymentProfileSaveAddressEditTextContainer,
      @NonNull FleetEditText paymentProfileSaveAddressFirstName,
      @NonNull FleetEditText paymentProfileSaveAddressLastName,
      @NonNull FleetEditText paymentProfileSaveAddressPostcode,
      @NonNull FleetEditText paymentProfileSaveAddressProfileName,
      @NonNull ScrollView paymentProfileSaveAddressScrollView,
      @NonNull FleetEditText paymentProfileSaveAddressStreet,
      @NonNull FleetEditText paymentProfileSaveAddressStreetNumber) {
    this.rootView = rootView;
    this.paymentProfileSaveAddressButtonSave = paymentProfileSaveAddressButtonSave;
    this.paymentProfileSaveAddressButtonSaveFooter = paymentProfileSaveAddressButtonSaveFooter;
    this.paymentProfileSaveAddressCity = paymentProfileSaveAddressCity;
    this.paymentProfileSaveAddressCompanyName = paymentProfileSaveAddressCompanyName;
    this.paymentProfileSaveAddressCompanyTaxId = paymentProfileSaveAddressCompanyTaxId;
    this.paymentProfileSaveAddressCountry = paymentProfileSaveAddressCountry;
    this.paymentProfileSaveAddressEditTextContainer = paymentProfileSaveAddressEditTextContainer;
    this.paymentProfileSaveAddressFirstName = paymentProfileSaveAddressFirstName;
    this.paymentProfileSaveAddressLastName = paymentProfileSaveAddressLastName;
    this.paymentProfileSaveAddressPostcode = paymentProfileSaveAddressPostcode;
    this.paymentProfileSaveAddressProfileName = paymentProfileSaveAddressProfileName;
    this.paymentProfileSaveAddressScrollView = paymentProfileSaveAddressScrollView;
    this.paymentProfileSaveAddressStreet = paymentProfileSaveAddressStreet;
    this.paymentProfileSaveAddressStreetNumber = paymentProfileSaveAddressStreetNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static SaveAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaveAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so parent only supplies layout params; when
    // attachToParent is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.save_address, parent, false);
    if (attachToParent) {
      // Because the root is added manually after a detached inflate, bind receives the new root
      // rather than parent, and the lookups stay within this layout.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain every ID below and must itself be a ConstraintLayout; otherwise this
   * throws NullPointerException or ClassCastException.
   */
  @NonNull
  public static SaveAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so breaking out of this labeled block leaves it holding
    // the ID that was not found. With both the city and the street inputs absent, for example,
    // only the city input is reported, because it is checked earlier.
    missingId:
    {
      // Checked first, so if the layout lacks this button, the exception names it even when later
      // inputs are also missing.
      id = R.id.paymentProfileSaveAddressButtonSave;
      FleetButton paymentProfileSaveAddressButtonSave = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressButtonSave == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressButtonSaveFooter;
      ConstraintLayout paymentProfileSaveAddressButtonSaveFooter = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressButtonSaveFooter == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressCity;
      FleetEditText paymentProfileSaveAddressCity = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressCity == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressCompanyName;
      FleetEditText paymentProfileSaveAddressCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressCompanyName == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressCompanyTaxId;
      FleetEditText paymentProfileSaveAddressCompanyTaxId = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressCompanyTaxId == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressCountry;
      CountryPicker paymentProfileSaveAddressCountry = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressCountry == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressEditTextContainer;
      ConstraintLayout paymentProfileSaveAddressEditTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressEditTextContainer == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressFirstName;
      FleetEditText paymentProfileSaveAddressFirstName = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressFirstName == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressLastName;
      FleetEditText paymentProfileSaveAddressLastName = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressLastName == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressPostcode;
      FleetEditText paymentProfileSaveAddressPostcode = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressPostcode == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressProfileName;
      FleetEditText paymentProfileSaveAddressProfileName = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressProfileName == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressScrollView;
      ScrollView paymentProfileSaveAddressScrollView = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressScrollView == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressStreet;
      FleetEditText paymentProfileSaveAddressStreet = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressStreet == null) {
        break missingId;
      }

      id = R.id.paymentProfileSaveAddressStreetNumber;
      FleetEditText paymentProfileSaveAddressStreetNumber = ViewBindings.findChildViewById(rootView, id);
      if (paymentProfileSaveAddressStreetNumber == null) {
        break missingId;
      }

      // The root cast runs only after all fourteen lookups pass; a root of another type throws
      // ClassCastException here rather than the NullPointerException below.
      return new SaveAddressBinding((ConstraintLayout) rootView, paymentProfileSaveAddressButtonSave,
          paymentProfileSaveAddressButtonSaveFooter, paymentProfileSaveAddressCity,
          paymentProfileSaveAddressCompanyName, paymentProfileSaveAddressCompanyTaxId,
          paymentProfileSaveAddressCountry, paymentProfileSaveAddressEditTextContainer,
          paymentProfileSaveAddressFirstName, paymentProfileSaveAddressLastName,
          paymentProfileSaveAddressPostcode, paymentProfileSaveAddressProfileName,
          paymentProfileSaveAddressScrollView, paymentProfileSaveAddressStreet,
          paymentProfileSaveAddressStreetNumber);
    }
    // Only reached through break missingId, with id still holding the ID that failed.
    // getResourceName converts it to package:type/entry form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
