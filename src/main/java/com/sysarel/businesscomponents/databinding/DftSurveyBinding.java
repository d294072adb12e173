/*
 * Exposes the dft_survey layout's views as typed fields: a MultipleChoice control, an image and
 * two FleetButton instances. inflate merges the layout into the caller's parent and binds that
 * parent, so the parent is the root rather than a new view. bind looks up all four by id in field
 * order and throws a NullPointerException naming the first one absent.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.MultipleChoice;
import com.sysarel.customcomponents.button.FleetButton;

import java.util.Objects;

public final class DftSurveyBinding implements ViewBinding {
  /**
   * Set to the parent after inflate; only the four looked-up views come from the layout itself.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FleetButton surceyMultipleChoiceButtonContinue;

  @NonNull
  public final MultipleChoice surveyMultipleChoice;

  @NonNull
  public final FleetButton surveyMultipleChoiceButtonPrivacy;

  @NonNull
  public final ImageView surveyMultipleChoiceImage;

  private DftSurveyBinding(@NonNull View rootView,
      @NonNull FleetButton surceyMultipleChoiceButtonContinue,
      @NonNull MultipleChoice surveyMultipleChoice,
      @NonNull FleetButton surveyMultipleChoiceButtonPrivacy,
      @NonNull ImageView surveyMultipleChoiceImage) {
    this.rootView = rootView;
    this.surceyMultipleChoiceButtonContinue = surceyMultipleChoiceButtonContinue;
    this.surveyMultipleChoice = surveyMultipleChoice;
    this.surveyMultipleChoiceButtonPrivacy = surveyMultipleChoiceButtonPrivacy;
    this.surveyMultipleChoiceImage = surveyMultipleChoiceImage;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DftSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejected up front, since with a null parent the inflated views would have no container for
    // bind to search.
    Objects.requireNonNull(parent, "parent");
    // A non-null parent makes this call attach the views directly, so bind(parent) can find them
    // as its descendants.
    inflater.inflate(R.layout.dft_survey, parent);
    return bind(parent);
  }

  @NonNull
  public static DftSurveyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each id is set before its lookup, so a break reports the view being checked; with
    // surveyMultipleChoice and surveyMultipleChoiceImage both missing, the message names
    // surveyMultipleChoice.
    missingId: {
      id = R.id.surceyMultipleChoiceButtonContinue;
      FleetButton surceyMultipleChoiceButtonContinue = ViewBindings.findChildViewById(rootView, id);
      if (surceyMultipleChoiceButtonContinue == null) {
        break missingId;
      }

      id = R.id.surveyMultipleChoice;
      MultipleChoice surveyMultipleChoice = ViewBindings.findChildViewById(rootView, id);
      if (surveyMultipleChoice == null) {
        break missingId;
      }

      id = R.id.surveyMultipleChoiceButtonPrivacy;
      FleetButton surveyMultipleChoiceButtonPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (surveyMultipleChoiceButtonPrivacy == null) {
        break missingId;
      }

      id = R.id.surveyMultipleChoiceImage;
      ImageView surveyMultipleChoiceImage = ViewBindings.findChildViewById(rootView, id);
      if (surveyMultipleChoiceImage == null) {
        break missingId;
      }

      return new DftSurveyBinding(rootView, surceyMultipleChoiceButtonContinue, surveyMultipleChoice,
          surveyMultipleChoiceButtonPrivacy, surveyMultipleChoiceImage);
    }
    // The message carries the package:type/entry name of that id, for example ending in
    // id/surveyMultipleChoiceImage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
