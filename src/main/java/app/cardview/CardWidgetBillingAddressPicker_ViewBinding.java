/*
 * Binds the picker widget's rationale text and the linear layout that holds the address entries,
 * and clears both again on unbind. Unbind works once; a second call throws.
 */
package app.cardview;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds CardWidgetBillingAddressPicker's bound views by id; each is required, so binding fails when
 * the layout lacks one.
 */
public class CardWidgetBillingAddressPicker_ViewBinding implements Unbinder {
  private CardWidgetBillingAddressPicker target;

  @UiThread
  public CardWidgetBillingAddressPicker_ViewBinding(CardWidgetBillingAddressPicker target) {
    // The one-argument form uses the widget itself as the search root, for a widget whose layout
    // is inflated into itself.
    this(target, target);
  }

  @UiThread
  public CardWidgetBillingAddressPicker_ViewBinding(CardWidgetBillingAddressPicker target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes Utils throw with this description naming the
    // field.
    target.rationale = Utils.findRequiredViewAsType(source, R.id.text_rationale, "field 'rationale'", TextView.class);
    target.picker = Utils.findRequiredViewAsType(source, R.id.picker_address, "field 'picker'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetBillingAddressPicker target = this.target;
    // target also serves as the flag that bindings are still in place.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rationale = null;
    target.picker = null;
  }
}
