/*
 * Binds the settings button's caption and preview labels, along with its edit icon and edit
 * caption, and clears all four on unbind. Every view must be present with the stated class, and
 * unbind may run only once.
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
 * Finds CardWidgetSettingsButton's bound views by id; each is required, so binding fails when the
 * layout lacks one.
 */
public class CardWidgetSettingsButton_ViewBinding implements Unbinder {
  private CardWidgetSettingsButton target;

  @UiThread
  public CardWidgetSettingsButton_ViewBinding(CardWidgetSettingsButton target) {
    // The button is both the target and the root that is searched.
    this(target, target);
  }

  @UiThread
  public CardWidgetSettingsButton_ViewBinding(CardWidgetSettingsButton target, View source) {
    this.target = target;

    // The lookups run in this order and stop at the first missing or wrongly typed view, leaving
    // the later fields unset.
    target.labelCaption = Utils.findRequiredViewAsType(source, R.id.label_caption, "field 'labelCaption'", TextView.class);
    target.labelPreview = Utils.findRequiredViewAsType(source, R.id.label_preview, "field 'labelPreview'", TextView.class);
    target.editIcon = Utils.findRequiredViewAsType(source, R.id.button_edit_icon, "field 'editIcon'", ImageView.class);
    target.editCaption = Utils.findRequiredViewAsType(source, R.id.button_edit_caption, "field 'editCaption'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetSettingsButton target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // With the target forgotten, a repeated unbind throws instead of clearing again.
    this.target = null;

    target.labelCaption = null;
    target.labelPreview = null;
    target.editIcon = null;
    target.editCaption = null;
  }
}
