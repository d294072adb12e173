/*
 * Binds the address and distance labels of the location widget and nulls them on unbind.
 * Afterwards the widget holds no label references, and a second unbind throws.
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
 * Finds CardWidgetLocation's bound views by id; each is required, so binding fails when the layout
 * lacks one.
 */
public class CardWidgetLocation_ViewBinding implements Unbinder {
  private CardWidgetLocation target;

  @UiThread
  public CardWidgetLocation_ViewBinding(CardWidgetLocation target) {
    // The source is the widget itself, so both labels must be inside it.
    this(target, target);
  }

  @UiThread
  public CardWidgetLocation_ViewBinding(CardWidgetLocation target, View source) {
    this.target = target;

    // Both labels are required. If labelAddress fails, the exception leaves labelDistance unset.
    target.labelAddress = Utils.findRequiredViewAsType(source, R.id.label_address, "field 'labelAddress'", TextView.class);
    target.labelDistance = Utils.findRequiredViewAsType(source, R.id.label_distance, "field 'labelDistance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetLocation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelAddress = null;
    target.labelDistance = null;
  }
}
