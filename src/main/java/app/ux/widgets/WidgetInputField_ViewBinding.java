/*
 * Ties WidgetInputField's view fields to its layout. The constructor looks up each id under the
 * source view, checks its type and stores it in the widget's field, and unbind clears them again.
 * The one-argument constructor searches the widget itself, which is passed as the source view. A
 * binding can be unbound only once.
 */
package app.ux.widgets;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;
import app.ux.utils.ViewTransitionContainer;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds WidgetInputField's bound views by id; each is required, so binding fails when the layout
 * lacks one.
 */
public class WidgetInputField_ViewBinding implements Unbinder {
  private WidgetInputField target;

  @UiThread
  public WidgetInputField_ViewBinding(WidgetInputField target) {
    this(target, target);
  }

  @UiThread
  public WidgetInputField_ViewBinding(WidgetInputField target, View source) {
    this.target = target;

    // The quoted text only names the field in the error thrown when the id is missing or the view
    // has another type.
    target.shadowFieldContainer = Utils.findRequiredViewAsType(source, R.id.shadow_field_container, "field 'shadowFieldContainer'", ViewTransitionContainer.class);
    target.backgroundFieldContainer = Utils.findRequiredViewAsType(source, R.id.background_field_container, "field 'backgroundFieldContainer'", ViewTransitionContainer.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.edit_text, "field 'editText'", EditText.class);
    target.optionalLabel = Utils.findRequiredViewAsType(source, R.id.optional, "field 'optionalLabel'", TextView.class);
    target.infoLabel = Utils.findRequiredViewAsType(source, R.id.info, "field 'infoLabel'", TextView.class);
    target.captionLabel = Utils.findRequiredViewAsType(source, R.id.caption, "field 'captionLabel'", TextView.class);
    target.iconContainer = Utils.findRequiredViewAsType(source, R.id.icon_container, "field 'iconContainer'", ViewTransitionContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WidgetInputField target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.shadowFieldContainer = null;
    target.backgroundFieldContainer = null;
    target.editText = null;
    target.optionalLabel = null;
    target.infoLabel = null;
    target.captionLabel = null;
    target.iconContainer = null;
  }
}
