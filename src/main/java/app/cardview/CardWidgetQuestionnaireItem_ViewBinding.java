/*
 * Binds a questionnaire item's question caption and its answer switch into the item widget, and
 * clears both on unbind. A second unbind throws.
 */
package app.cardview;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import com.sysarel.customcomponents.switchbutton.FleetSwitchButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds CardWidgetQuestionnaireItem's bound views by id; each is required, so binding fails when
 * the layout lacks one.
 */
public class CardWidgetQuestionnaireItem_ViewBinding implements Unbinder {
  private CardWidgetQuestionnaireItem target;

  @UiThread
  public CardWidgetQuestionnaireItem_ViewBinding(CardWidgetQuestionnaireItem target) {
    // The item widget is both the target and the search root.
    this(target, target);
  }

  @UiThread
  public CardWidgetQuestionnaireItem_ViewBinding(CardWidgetQuestionnaireItem target, View source) {
    this.target = target;

    target.captionQuestion = Utils.findRequiredViewAsType(source, R.id.caption_question, "field 'captionQuestion'", TextView.class);
    // The answer input must be a FleetSwitchButton; any other view class under this id fails
    // binding.
    target.inputAnswer = Utils.findRequiredViewAsType(source, R.id.input_answer, "field 'inputAnswer'", FleetSwitchButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardWidgetQuestionnaireItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Forgetting the target first is what makes a repeated unbind throw.
    this.target = null;

    target.captionQuestion = null;
    target.inputAnswer = null;
  }
}
