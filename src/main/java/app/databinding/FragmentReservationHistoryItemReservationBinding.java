/*
 * Binds one reservation row of the history list: a LinearLayout root holding collapsed and
 * expanded ConstraintLayout sections, an expansion icon and eight text views. inflate passes the
 * tree to bind. bind resolves all eleven IDs in declaration order and builds the binding only if
 * each is present; otherwise it throws for the first absent one. Showing or hiding the two
 * sections is left to the code that uses the binding.
 */
package app.databinding;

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

import app.R;

public final class FragmentReservationHistoryItemReservationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound separately from containerExpanded. The binding does not set visibility on either
   * section, so the layout's own defaults apply until a caller changes them.
   */
  @NonNull
  public final ConstraintLayout containerCollapsed;

  @NonNull
  public final ConstraintLayout containerExpanded;

  /**
   * The icon's image and rotation are not touched here. Any expanded or collapsed indication comes
   * from the caller.
   */
  @NonNull
  public final ImageView iconExpansion;

  @NonNull
  public final TextView labelAddressEnd;

  @NonNull
  public final TextView labelAddressStart;

  @NonNull
  public final TextView labelCost;

  @NonNull
  public final TextView labelDate;

  @NonNull
  public final TextView labelDistance;

  @NonNull
  public final TextView labelDuration;

  @NonNull
  public final TextView labelTime;

  @NonNull
  public final TextView labelVehicle;

  private FragmentReservationHistoryItemReservationBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout containerCollapsed, @NonNull ConstraintLayout containerExpanded,
      @NonNull ImageView iconExpansion, @NonNull TextView labelAddressEnd,
      @NonNull TextView labelAddressStart, @NonNull TextView labelCost, @NonNull TextView labelDate,
      @NonNull TextView labelDistance, @NonNull TextView labelDuration,
      @NonNull TextView labelTime, @NonNull TextView labelVehicle) {
    this.rootView = rootView;
    this.containerCollapsed = containerCollapsed;
    this.containerExpanded = containerExpanded;
    this.iconExpansion = iconExpansion;
    this.labelAddressEnd = labelAddressEnd;
    this.labelAddressStart = labelAddressStart;
    this.labelCost = labelCost;
    this.labelDate = labelDate;
    this.labelDistance = labelDistance;
    this.labelDuration = labelDuration;
    this.labelTime = labelTime;
    this.labelVehicle = labelVehicle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the layout params on the row's root are dropped. For list rows, the
   * three-argument form with the list as parent and attachToParent false keeps them without
   * attaching the row.
   */
  @NonNull
  public static FragmentReservationHistoryItemReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * root is added to parent only when attachToParent is true, and then parent must be non-null. A
   * RecyclerView adapter passes false, because the list attaches rows itself.
   */
  @NonNull
  public static FragmentReservationHistoryItemReservationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_reservation_history_item_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up eleven views in declaration order. The first null result ends the search.
   */
  @NonNull
  public static FragmentReservationHistoryItemReservationBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The two containers are checked first, so a row missing both reports container_collapsed.
      id = R.id.container_collapsed;
      ConstraintLayout containerCollapsed = ViewBindings.findChildViewById(rootView, id);
      if (containerCollapsed == null) {
        break missingId;
      }

      id = R.id.container_expanded;
      ConstraintLayout containerExpanded = ViewBindings.findChildViewById(rootView, id);
      if (containerExpanded == null) {
        break missingId;
      }

      id = R.id.icon_expansion;
      ImageView iconExpansion = ViewBindings.findChildViewById(rootView, id);
      if (iconExpansion == null) {
        break missingId;
      }

      id = R.id.label_address_end;
      TextView labelAddressEnd = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressEnd == null) {
        break missingId;
      }

      id = R.id.label_address_start;
      TextView labelAddressStart = ViewBindings.findChildViewById(rootView, id);
      if (labelAddressStart == null) {
        break missingId;
      }

      // Other layouts also use label_cost, label_distance and label_duration; each lookup is
      // limited to this row's rootView.
      id = R.id.label_cost;
      TextView labelCost = ViewBindings.findChildViewById(rootView, id);
      if (labelCost == null) {
        break missingId;
      }

      id = R.id.label_date;
      TextView labelDate = ViewBindings.findChildViewById(rootView, id);
      if (labelDate == null) {
        break missingId;
      }

      id = R.id.label_distance;
      TextView labelDistance = ViewBindings.findChildViewById(rootView, id);
      if (labelDistance == null) {
        break missingId;
      }

      id = R.id.label_duration;
      TextView labelDuration = ViewBindings.findChildViewById(rootView, id);
      if (labelDuration == null) {
        break missingId;
      }

      id = R.id.label_time;
      TextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.label_vehicle;
      TextView labelVehicle = ViewBindings.findChildViewById(rootView, id);
      if (labelVehicle == null) {
        break missingId;
      }

      // All eleven lookups succeeded. The root must be a LinearLayout or the cast throws a
      // ClassCastException.
      return new FragmentReservationHistoryItemReservationBinding((LinearLayout) rootView,
          containerCollapsed, containerExpanded, iconExpansion, labelAddressEnd, labelAddressStart,
          labelCost, labelDate, labelDistance, labelDuration, labelTime, labelVehicle);
    }
    // Example: if label_time and label_vehicle are both missing, the message names label_time,
    // because its lookup runs first and breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
