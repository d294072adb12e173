/*
 * Binds the single text view of the info text widget, looking it up inside the widget itself, and
 * drops the reference again on unbind.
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
 * Finds CardWidgetInfoText's bound views by id; each is required, so binding fails when the layout
 * lacks one.
 */
public class CardWidgetInfoText_ViewBinding implements Unbinder {
  private CardWidgetInfoText target;

  @UiThread
  public CardWidgetInfoText_ViewBinding(CardWidgetInfoText target) {
    // The widget is its own source view.
    this(target, target);
  }

  @UiThread
  public CardWidgetInfoText_ViewBinding(CardWidgetInfoText target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetInfoText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field, so a repeated unbind is caught by the check above.
    this.target = null;

    target.textView = null;
  }
}
