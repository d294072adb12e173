/*
 * ButterKnife binding that finds the swipe button's five child views by id, stores them in its
 * protected fields, and clears them on unbind. The one-argument constructor searches the widget's
 * own view tree.
 */
package app.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CardWidgetSwipeButton_ViewBinding implements Unbinder {
  private CardWidgetSwipeButton target;

  public CardWidgetSwipeButton_ViewBinding(CardWidgetSwipeButton target) {
    this(target, target);
  }

  /**
   * Each lookup is required, so a missing id fails the whole binding. For the typed lookups, a
   * view of the wrong class also fails it, and the error message names the field.
   */
  public CardWidgetSwipeButton_ViewBinding(CardWidgetSwipeButton target, View source) {
    this.target = target;

    target.enabledCaption = Utils.findRequiredViewAsType(source, R.id.enabled_caption, "field 'enabledCaption'", TextView.class);
    target.disabledCaption = Utils.findRequiredViewAsType(source, R.id.disabled_caption, "field 'disabledCaption'", TextView.class);
    target.background = Utils.findRequiredView(source, R.id.toolbar_background, "field 'background'");
    target.thumb = Utils.findRequiredView(source, R.id.thumb, "field 'thumb'");
    target.thumbIcon = Utils.findRequiredViewAsType(source, R.id.thumb_icon, "field 'thumbIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    CardWidgetSwipeButton target = this.target;
    // A second unbind throws. Nulling target first marks this binding as cleared before the fields
    // are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enabledCaption = null;
    target.disabledCaption = null;
    target.background = null;
    target.thumb = null;
    target.thumbIcon = null;
  }
}
