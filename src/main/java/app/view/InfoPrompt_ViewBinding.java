/*
 * Ties InfoPrompt's title, message, image, button and questionnaire fields to views looked up by
 * id under a source view, checking each view's type. unbind nulls those fields and the binding's
 * target, so the binding cannot be used again. The one-argument constructor searches the prompt
 * window's decor view, so the prompt's content must be set before binding, or the required lookups
 * throw.
 */
package app.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;
import app.util.ui.CustomTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds InfoPrompt's bound views by id; each is required, so binding fails when the layout lacks
 * one.
 */
public class InfoPrompt_ViewBinding implements Unbinder {
  private InfoPrompt target;

  @UiThread
  public InfoPrompt_ViewBinding(InfoPrompt target) {
    // The search starts at the window's decor view, so it covers the prompt's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InfoPrompt_ViewBinding(InfoPrompt target, View source) {
    this.target = target;

    // The quoted text names the field in the error thrown for a missing id or a view of the wrong
    // type.
    target.infoTitle = Utils.findRequiredViewAsType(source, R.id.alert_info_title, "field 'infoTitle'", CustomTextView.class);
    target.infoMessage = Utils.findRequiredViewAsType(source, R.id.alert_info_message, "field 'infoMessage'", CustomTextView.class);
    target.imageWrapper = Utils.findRequiredViewAsType(source, R.id.alert_info_image_wrapper, "field 'imageWrapper'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.alert_info_image, "field 'imageView'", ImageView.class);
    target.primaryActionButton = Utils.findRequiredViewAsType(source, R.id.alert_info_button_primary_action, "field 'primaryActionButton'", WidgetButton.class);
    target.secondaryActionButton = Utils.findRequiredViewAsType(source, R.id.alert_info_button_secondary_action, "field 'secondaryActionButton'", WidgetButton.class);
    target.questionnaireView = Utils.findRequiredViewAsType(source, R.id.alert_questionnaire, "field 'questionnaireView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoPrompt target = this.target;
    // A second unbind throws rather than clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.infoTitle = null;
    target.infoMessage = null;
    target.imageWrapper = null;
    target.imageView = null;
    target.primaryActionButton = null;
    target.secondaryActionButton = null;
    target.questionnaireView = null;
  }
}
