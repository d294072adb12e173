/*
 * Binds the card_widget_questionnaire_item layout: a CardWidgetQuestionnaireItem root holding a
 * CustomTextView, a FrameLayout and a FleetSwitchButton. Both inflate overloads end in bind. bind
 * looks up caption_question, frameLayout2 and input_answer in that order and builds the binding
 * only when all three are present. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.cardview.CardWidgetQuestionnaireItem;
import app.util.ui.CustomTextView;

import com.sysarel.customcomponents.switchbutton.FleetSwitchButton;

public final class CardWidgetQuestionnaireItemBinding implements ViewBinding {
  @NonNull
  private final CardWidgetQuestionnaireItem rootView;

  @NonNull
  public final CustomTextView captionQuestion;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final FleetSwitchButton inputAnswer;

  private CardWidgetQuestionnaireItemBinding(@NonNull CardWidgetQuestionnaireItem rootView,
      @NonNull CustomTextView captionQuestion, @NonNull FrameLayout frameLayout2,
      @NonNull FleetSwitchButton inputAnswer) {
    this.rootView = rootView;
    this.captionQuestion = captionQuestion;
    this.frameLayout2 = frameLayout2;
    this.inputAnswer = inputAnswer;
  }

  @Override
  @NonNull
  public CardWidgetQuestionnaireItem getRoot() {
    return rootView;
  }

  @NonNull
  public static CardWidgetQuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is left detached and its layout_ attributes are dropped by the
    // inflater.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardWidgetQuestionnaireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root itself; attaching is done by addView afterwards,
    // which needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.card_widget_questionnaire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardWidgetQuestionnaireItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.caption_question;
      CustomTextView captionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (captionQuestion == null) {
        break missingId;
      }

      // If caption_question is present but frameLayout2 is not, the message names frameLayout2
      // even when input_answer is missing too.
      id = R.id.frameLayout2;
      FrameLayout frameLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout2 == null) {
        break missingId;
      }

      id = R.id.input_answer;
      FleetSwitchButton inputAnswer = ViewBindings.findChildViewById(rootView, id);
      if (inputAnswer == null) {
        break missingId;
      }

      // The root is cast only after every child is found, so a wrong root class surfaces as
      // ClassCastException here.
      return new CardWidgetQuestionnaireItemBinding((CardWidgetQuestionnaireItem) rootView,
          captionQuestion, frameLayout2, inputAnswer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
