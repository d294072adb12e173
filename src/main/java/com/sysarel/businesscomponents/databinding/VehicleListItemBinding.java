/*
 * Binds the eleven child views of one vehicle_list_item row to typed final fields: the vehicle
 * image and texts, the fuel and distance icons, a LinearLayout and a plain View. The inflate
 * methods create the row and pass its root to bind, and bind can also be called on a row built
 * elsewhere. bind searches below the root for every id in a fixed order, casts the root to
 * ConstraintLayout only after all of them are found, and throws on the first missing id.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;

public final class VehicleListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgDistance;

  @NonNull
  public final ImageView imgIconFuel;

  @NonNull
  public final ImageView imgVehicle;

  @NonNull
  public final LinearLayout layoutVehicle;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtFuelLevel;

  @NonNull
  public final TextView txtVehicleLicense;

  @NonNull
  public final TextView txtVehicleName;

  @NonNull
  public final TextView txtVehicleType;

  /**
   * Typed as plain View, so callers get no subclass methods unless they cast it themselves.
   */
  @NonNull
  public final View view;

  private VehicleListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgDistance,
      @NonNull ImageView imgIconFuel, @NonNull ImageView imgVehicle,
      @NonNull LinearLayout layoutVehicle, @NonNull TextView txtAddress,
      @NonNull TextView txtDistance, @NonNull TextView txtFuelLevel,
      @NonNull TextView txtVehicleLicense, @NonNull TextView txtVehicleName,
      @NonNull TextView txtVehicleType, @NonNull View view) {
    this.rootView = rootView;
    this.imgDistance = imgDistance;
    this.imgIconFuel = imgIconFuel;
    this.imgVehicle = imgVehicle;
    this.layoutVehicle = layoutVehicle;
    this.txtAddress = txtAddress;
    this.txtDistance = txtDistance;
    this.txtFuelLevel = txtFuelLevel;
    this.txtVehicleLicense = txtVehicleLicense;
    this.txtVehicleName = txtVehicleName;
    this.txtVehicleType = txtVehicleType;
    this.view = view;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but false gives the root layout params fitted to parent without adding
    // it; addView below attaches it only when asked, and a null parent with attachToParent true
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.vehicle_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleListItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step writes id before its lookup, so a break leaves id naming the view that was
      // missing; a row lacking both imgDistance and view reports imgDistance, the earlier check.
      id = R.id.imgDistance;
      ImageView imgDistance = ViewBindings.findChildViewById(rootView, id);
      if (imgDistance == null) {
        break missingId;
      }

      id = R.id.imgIconFuel;
      ImageView imgIconFuel = ViewBindings.findChildViewById(rootView, id);
      if (imgIconFuel == null) {
        break missingId;
      }

      id = R.id.imgVehicle;
      ImageView imgVehicle = ViewBindings.findChildViewById(rootView, id);
      if (imgVehicle == null) {
        break missingId;
      }

      id = R.id.layoutVehicle;
      LinearLayout layoutVehicle = ViewBindings.findChildViewById(rootView, id);
      if (layoutVehicle == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = ViewBindings.findChildViewById(rootView, id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtFuelLevel;
      TextView txtFuelLevel = ViewBindings.findChildViewById(rootView, id);
      if (txtFuelLevel == null) {
        break missingId;
      }

      id = R.id.txtVehicleLicense;
      TextView txtVehicleLicense = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleLicense == null) {
        break missingId;
      }

      id = R.id.txtVehicleName;
      TextView txtVehicleName = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleName == null) {
        break missingId;
      }

      id = R.id.txtVehicleType;
      TextView txtVehicleType = ViewBindings.findChildViewById(rootView, id);
      if (txtVehicleType == null) {
        break missingId;
      }

      id = R.id.view;
      // Looked up as View, so a view of any type carrying this id passes the check.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // The root cast comes only after all eleven lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than a missing-view error.
      return new VehicleListItemBinding((ConstraintLayout) rootView, imgDistance, imgIconFuel,
          imgVehicle, layoutVehicle, txtAddress, txtDistance, txtFuelLevel, txtVehicleLicense,
          txtVehicleName, txtVehicleType, view);
    }
    // getResourceName turns the int id into a readable name for the message; the exception type is
    // NullPointerException even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
