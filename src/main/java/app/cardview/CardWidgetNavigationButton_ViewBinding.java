/*
 * Binds the navigation button's left icon, right icon and caption, all searched within the button,
 * and clears them on unbind. All three ids must exist in the layout the button inflates.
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

/**
 * Finds CardWidgetNavigationButton's bound views by id; each is required, so binding fails when the
 * layout lacks one.
 */
public class CardWidgetNavigationButton_ViewBinding implements Unbinder {
  private CardWidgetNavigationButton target;

  @UiThread
  public CardWidgetNavigationButton_ViewBinding(CardWidgetNavigationButton target) {
    // Searches the button's own subtree.
    this(target, target);
  }

  @UiThread
  public CardWidgetNavigationButton_ViewBinding(CardWidgetNavigationButton target, View source) {
    this.target = target;

    // The lookup order decides which field is reported when several ids are missing: iconLeft,
    // then iconRight, then caption.
    target.iconLeft = Utils.findRequiredViewAsType(source, R.id.icon_left, "field 'iconLeft'", ImageView.class);
    target.iconRight = Utils.findRequiredViewAsType(source, R.id.icon_right, "field 'iconRight'", ImageView.class);
    target.caption = Utils.findRequiredViewAsType(source, R.id.caption, "field 'caption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetNavigationButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconLeft = null;
    target.iconRight = null;
    target.caption = null;
  }
}
