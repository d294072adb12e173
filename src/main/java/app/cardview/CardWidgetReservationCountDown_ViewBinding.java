/*
 * Binds the timer text and the info text of the reservation count-down widget and releases them on
 * unbind. Both views must exist, and unbind may run only once.
 */
package app.cardview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds CardWidgetReservationCountDown's bound views by id; each is required, so binding fails when
 * the layout lacks one.
 */
public class CardWidgetReservationCountDown_ViewBinding implements Unbinder {
  private CardWidgetReservationCountDown target;

  @UiThread
  public CardWidgetReservationCountDown_ViewBinding(CardWidgetReservationCountDown target) {
    // Searches the widget's own subtree.
    this(target, target);
  }

  @UiThread
  public CardWidgetReservationCountDown_ViewBinding(CardWidgetReservationCountDown target, View source) {
    this.target = target;

    // Both lookups must find a TextView. If the timer lookup fails, infoText is never set.
    target.reservationTimer = Utils.findRequiredViewAsType(source, R.id.reservation_timer, "field 'reservationTimer'", TextView.class);
    target.infoText = Utils.findRequiredViewAsType(source, R.id.info_text, "field 'infoText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetReservationCountDown target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a repeated unbind throw.
    this.target = null;

    target.reservationTimer = null;
    target.infoText = null;
  }
}
