/*
 * Binds the wheel view used to pick the reservation duration into the duration widget, and clears
 * it on unbind. Unbind works only once.
 */
package app.cardview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.wx.wheelview.widget.WheelView;

/**
 * Finds CardWidgetDurationPicker's bound views by id; each is required, so binding fails when the
 * layout lacks one.
 */
public class CardWidgetDurationPicker_ViewBinding implements Unbinder {
  private CardWidgetDurationPicker target;

  @UiThread
  public CardWidgetDurationPicker_ViewBinding(CardWidgetDurationPicker target) {
    // The widget is both the target and the root that is searched.
    this(target, target);
  }

  @UiThread
  public CardWidgetDurationPicker_ViewBinding(CardWidgetDurationPicker target, View source) {
    this.target = target;

    // The view under this id must be a WheelView, or binding fails here.
    target.reservationDurationPicker = Utils.findRequiredViewAsType(source, R.id.reservation_duration_picker, "field 'reservationDurationPicker'", WheelView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetDurationPicker target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reservationDurationPicker = null;
  }
}
