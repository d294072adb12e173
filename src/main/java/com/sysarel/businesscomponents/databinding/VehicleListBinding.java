/*
 * Gives typed access to the vehicle list's RecyclerView and SwipeRefreshLayout after the
 * vehicle_list layout is inflated straight into a caller's container. The binding's root is that
 * container, not a view created by inflation, and bind requires both children to be found beneath
 * it.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;

import java.util.Objects;

public final class VehicleListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView listVehicle;

  @NonNull
  public final SwipeRefreshLayout listVehicleSwipe;

  private VehicleListBinding(@NonNull View rootView, @NonNull RecyclerView listVehicle,
      @NonNull SwipeRefreshLayout listVehicleSwipe) {
    this.rootView = rootView;
    this.listVehicle = listVehicle;
    this.listVehicleSwipe = listVehicleSwipe;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before
    // anything is inflated; the layout's views are added into parent, which then serves as the
    // root passed to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.vehicle_list, parent);
    return bind(parent);
  }

  @NonNull
  public static VehicleListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.listVehicle;
      RecyclerView listVehicle = ViewBindings.findChildViewById(rootView, id);
      if (listVehicle == null) {
        break missingId;
      }

      id = R.id.listVehicleSwipe;
      SwipeRefreshLayout listVehicleSwipe = ViewBindings.findChildViewById(rootView, id);
      if (listVehicleSwipe == null) {
        break missingId;
      }

      return new VehicleListBinding(rootView, listVehicle, listVehicleSwipe);
    }
    // Reached only when a lookup broke out; id still holds the id that was not found, and
    // listVehicle is checked before listVehicleSwipe.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
