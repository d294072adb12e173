/*
 * Assigns ReservationConclusionFragment's view fields from a view tree when constructed and
 * releases them in unbind, which is allowed only once per instance.
 */
package app.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds ReservationConclusionFragment's bound views by id; each is required, so binding fails when
 * the layout lacks one.
 */
public class ReservationConclusionFragment_ViewBinding implements Unbinder {
  /**
   * The link to the fragment that unbind clears; null means the fields were already released.
   */
  private ReservationConclusionFragment target;

  @UiThread
  public ReservationConclusionFragment_ViewBinding(ReservationConclusionFragment target, View source) {
    this.target = target;

    // Field names and ids need not match, as with distanceContainer below; the quoted field name
    // only labels the error when a lookup fails.
    target.buttonClose = Utils.findRequiredViewAsType(source, R.id.button_close, "field 'buttonClose'", FleetButton.class);
    target.labelTitle = Utils.findRequiredViewAsType(source, R.id.label_title, "field 'labelTitle'", TextView.class);
    target.labelCost = Utils.findRequiredViewAsType(source, R.id.label_cost, "field 'labelCost'", TextView.class);
    target.labelDuration = Utils.findRequiredViewAsType(source, R.id.label_duration, "field 'labelDuration'", TextView.class);
    target.labelDistance = Utils.findRequiredViewAsType(source, R.id.label_distance, "field 'labelDistance'", TextView.class);
    // Both containers must be RelativeLayout instances; a view with the right id but another class
    // fails binding just as a missing one does.
    target.distanceContainer = Utils.findRequiredViewAsType(source, R.id.reservation_conclusion_distance_container, "field 'distanceContainer'", RelativeLayout.class);
    target.priceContainer = Utils.findRequiredViewAsType(source, R.id.reservation_conclusion_price_container, "field 'priceContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationConclusionFragment target = this.target;
    // Calling unbind twice throws, so the fragment must keep the returned binder and release it
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the already-released state is recorded before
    // any field is touched.
    this.target = null;

    // With every field nulled, the fragment holds no views from a destroyed layout, and any later
    // access fails visibly rather than reaching stale views.
    target.buttonClose = null;
    target.labelTitle = null;
    target.labelCost = null;
    target.labelDuration = null;
    target.labelDistance = null;
    target.distanceContainer = null;
    target.priceContainer = null;
  }
}
