/*
 * Binds a CardWidgetButton's five child view fields by id and clears them again. The constructor
 * looks each view up in source and fails if an id is absent or has the wrong type. unbind nulls
 * the fields and drops the target, so it can run only once.
 */
package app.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardWidgetButton_ViewBinding implements Unbinder {
  private CardWidgetButton target;

  @UiThread
  public CardWidgetButton_ViewBinding(CardWidgetButton target) {
    // Uses the button itself as the view tree to search.
    this(target, target);
  }

  @UiThread
  public CardWidgetButton_ViewBinding(CardWidgetButton target, View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.iconContainer = Utils.findRequiredView(source, R.id.icon_container, "field 'iconContainer'");
    target.iconInset = Utils.findRequiredView(source, R.id.icon_centering_inset_left, "field 'iconInset'");
    target.caption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'caption'", TextView.class);
    target.background = Utils.findRequiredView(source, R.id.toolbar_background, "field 'background'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetButton target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.iconContainer = null;
    target.iconInset = null;
    target.caption = null;
    target.background = null;
  }
}
