/*
 * Binds the fragment_vehicle_status_report layout to typed fields. inflate builds the view tree
 * and hands its root to bind. bind looks up a loading view and a vehicle status report summary,
 * and throws if either is absent. The resulting object holds the ConstraintLayout root and those
 * two children in final fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.businesscomponents.vehiclestatusreport.VehicleStatusReportSummary;
import com.sysarel.customcomponents.loadingview.FleetLoadingView;

public final class FragmentVehicleStatusReportBinding
    implements ViewBinding {
  /**
   * Same object that was passed to bind; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetLoadingView loadingView;

  @NonNull
  public final VehicleStatusReportSummary vehicleStatusReportSummary;

  private FragmentVehicleStatusReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetLoadingView loadingView,
      @NonNull VehicleStatusReportSummary vehicleStatusReportSummary) {
    this.rootView = rootView;
    this.loadingView = loadingView;
    this.vehicleStatusReportSummary = vehicleStatusReportSummary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleStatusReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is returned detached and gets no layout params from
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleStatusReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from parent, while still returning the layout's own root rather than parent.
    View root = inflater.inflate(R.layout.fragment_vehicle_status_report, parent, false);
    // When attachToParent is true, parent must not be null, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleStatusReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is set before each lookup, so a break leaves the id of the view just searched. If
    // loadingView is missing, the summary is never looked up.
    missingId: {
      id = R.id.loadingView;
      FleetLoadingView loadingView = ViewBindings.findChildViewById(rootView, R.id.loadingView);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.vehicleStatusReportSummary;
      VehicleStatusReportSummary vehicleStatusReportSummary = ViewBindings.findChildViewById(rootView,
          R.id.vehicleStatusReportSummary);
      if (vehicleStatusReportSummary == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentVehicleStatusReportBinding((ConstraintLayout) rootView, loadingView,
          vehicleStatusReportSummary);
    }
    // getResourceName gives the full "package:type/entry" form, so the message ends in, e.g.,
    // "id/loadingView". It throws its own exception if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
