/*
 * Binds the views of the vehicle_status_report_summary layout to typed final fields: a title and
 * subtitle, a list, an edit field with its title, and cancel and submit buttons. inflate builds
 * the layout and passes its root to bind, and bind also accepts a root built elsewhere. bind looks
 * up seven children by id in a fixed order and takes the root itself as vehicleStatusReportRoot.
 * It then either returns the finished binding or throws, naming the first id it could not find.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.button.FleetButton;
import com.sysarel.customcomponents.edittext.FleetEditText;

public final class VehicleStatusReportSummaryBinding implements ViewBinding {
  /**
   * Same object as vehicleStatusReportRoot; getRoot returns it with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FleetButton vehicleStatusReportButtonCancel;

  @NonNull
  public final FleetButton vehicleStatusReportButtonSubmit;

  @NonNull
  public final FleetEditText vehicleStatusReportEditText;

  @NonNull
  public final TextView vehicleStatusReportEditTitle;

  @NonNull
  public final RecyclerView vehicleStatusReportList;

  /**
   * Not a child: bind fills this with the root view, so it and getRoot refer to the one layout.
   */
  @NonNull
  public final ConstraintLayout vehicleStatusReportRoot;

  @NonNull
  public final TextView vehicleStatusReportSubtitle;

  @NonNull
  public final TextView vehicleStatusReportTitle;

  private VehicleStatusReportSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton vehicleStatusReportButtonCancel,
      @NonNull FleetButton vehicleStatusReportButtonSubmit,
      @NonNull FleetEditText vehicleStatusReportEditText,
      @NonNull TextView vehicleStatusReportEditTitle,
      @NonNull RecyclerView vehicleStatusReportList,
      @NonNull ConstraintLayout vehicleStatusReportRoot,
      @NonNull TextView vehicleStatusReportSubtitle, @NonNull TextView vehicleStatusReportTitle) {
    this.rootView = rootView;
    this.vehicleStatusReportButtonCancel = vehicleStatusReportButtonCancel;
    this.vehicleStatusReportButtonSubmit = vehicleStatusReportButtonSubmit;
    this.vehicleStatusReportEditText = vehicleStatusReportEditText;
    this.vehicleStatusReportEditTitle = vehicleStatusReportEditTitle;
    this.vehicleStatusReportList = vehicleStatusReportList;
    this.vehicleStatusReportRoot = vehicleStatusReportRoot;
    this.vehicleStatusReportSubtitle = vehicleStatusReportSubtitle;
    this.vehicleStatusReportTitle = vehicleStatusReportTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleStatusReportSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the root become no layout params and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleStatusReportSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed with false, so the root gets layout params fitted to parent but is attached
    // only by the addView below; asking to attach with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.vehicle_status_report_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleStatusReportSummaryBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each search so that, after a break, the shared tail names exactly the
      // view that failed; the cancel button is checked first.
      id = R.id.vehicleStatusReportButtonCancel;
      FleetButton vehicleStatusReportButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusReportButtonCancel == null) {
        break missingId;
      }

      id = R.id.vehicleStatusReportButtonSubmit;
      FleetButton vehicleStatusReportButtonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusReportButtonSubmit == null) {
        break missingId;
      }

      id = R.id.vehicleStatusReportEditText;
      FleetEditText vehicleStatusReportEditText = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusReportEditText == null) {
        break missingId;
      }

      id = R.id.vehicleStatusReportEditTitle;
      TextView vehicleStatusReportEditTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusReportEditTitle == null) {
        break missingId;
      }

      id = R.id.vehicleStatusReportList;
      RecyclerView vehicleStatusReportList = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusReportList == null) {
        break missingId;
      }

      // The root is cast in the middle of the lookups, so a root that is not a ConstraintLayout
      // passes the first five checks and then throws ClassCastException here, before subtitle and
      // title are searched. findChildViewById searches only below the root, which is why the root
      // is cast rather than looked up.
      ConstraintLayout vehicleStatusReportRoot = (ConstraintLayout) rootView;

      id = R.id.vehicleStatusReportSubtitle;
      TextView vehicleStatusReportSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusReportSubtitle == null) {
        break missingId;
      }

      id = R.id.vehicleStatusReportTitle;
      TextView vehicleStatusReportTitle = ViewBindings.findChildViewById(rootView, id);
      if (vehicleStatusReportTitle == null) {
        break missingId;
      }

      return new VehicleStatusReportSummaryBinding((ConstraintLayout) rootView,
          vehicleStatusReportButtonCancel, vehicleStatusReportButtonSubmit,
          vehicleStatusReportEditText, vehicleStatusReportEditTitle, vehicleStatusReportList,
          vehicleStatusReportRoot, vehicleStatusReportSubtitle, vehicleStatusReportTitle);
    }
    // Reached only via a break; for example, with only the title missing, id holds
    // R.id.vehicleStatusReportTitle and the message ends in id/vehicleStatusReportTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
