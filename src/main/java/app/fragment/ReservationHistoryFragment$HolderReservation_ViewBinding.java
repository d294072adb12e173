/*
 * Binds one reservation row holder to its views. The constructor looks up each required child of
 * the row view by id and stores it in the holder's fields, then reads three format strings from
 * the row's resources into the holder. unbind later nulls the view fields so the holder no longer
 * points at the row's views, and it leaves the strings in place. The binding keeps a reference to
 * the holder it filled, and that reference lets unbind run at most once.
 */
package app.fragment;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds the views of one reservation row by id and reads the row's format strings.
 */
public class ReservationHistoryFragment$HolderReservation_ViewBinding implements Unbinder {
  /**
   * The holder this binding filled; it is set by the constructor and cleared by the first unbind.
   */
  private ReservationHistoryFragment.HolderReservation target;

  @UiThread
  public ReservationHistoryFragment$HolderReservation_ViewBinding(ReservationHistoryFragment.HolderReservation target, View source) {
    this.target = target;

    // Each lookup fails when the id is missing or the view has another type, and the quoted field
    // name is what the error names.
    target.iconExpansion = Utils.findRequiredViewAsType(source, R.id.icon_expansion, "field 'iconExpansion'", ImageView.class);
    target.labelVehicle = Utils.findRequiredViewAsType(source, R.id.label_vehicle, "field 'labelVehicle'", TextView.class);
    target.labelCost = Utils.findRequiredViewAsType(source, R.id.label_cost, "field 'labelCost'", TextView.class);
    target.labelDate = Utils.findRequiredViewAsType(source, R.id.label_date, "field 'labelDate'", TextView.class);
    target.labelTime = Utils.findRequiredViewAsType(source, R.id.label_time, "field 'labelTime'", TextView.class);
    target.labelDuration = Utils.findRequiredViewAsType(source, R.id.label_duration, "field 'labelDuration'", TextView.class);
    target.labelDistance = Utils.findRequiredViewAsType(source, R.id.label_distance, "field 'labelDistance'", TextView.class);
    target.labelAddressStart = Utils.findRequiredViewAsType(source, R.id.label_address_start, "field 'labelAddressStart'", TextView.class);
    target.labelAddressEnd = Utils.findRequiredViewAsType(source, R.id.label_address_end, "field 'labelAddressEnd'", TextView.class);
    // This one is kept as a plain View, so its class is not checked.
    target.containerExpanded = Utils.findRequiredView(source, R.id.container_expanded, "field 'containerExpanded'");

    // The strings come from the row view's own context, so they match that context's configuration
    // and are read once per binding.
    Context context = source.getContext();
    Resources res = context.getResources();
    target.formatDurationStr = res.getString(R.string.format_duration);
    target.formatDateStr = res.getString(R.string.format_date);
    target.formatTimeStr = res.getString(R.string.format_time);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationHistoryFragment.HolderReservation target = this.target;
    // A second unbind fails here, because the first one cleared the reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconExpansion = null;
    target.labelVehicle = null;
    target.labelCost = null;
    target.labelDate = null;
    target.labelTime = null;
    target.labelDuration = null;
    target.labelDistance = null;
    target.labelAddressStart = null;
    target.labelAddressEnd = null;
    target.containerExpanded = null;
  }
}
