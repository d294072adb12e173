/*
 * Binds the post_ride_survey layout, a ConstraintLayout holding an empty-state message, a
 * DftSurvey view and a skip control, to typed fields. inflate creates the tree and calls bind.
 * bind finds the three children in order and builds the binding only when all of them are present.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.businesscomponents.survey.DftSurvey;

public final class PostRideSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyErrorMessage;

  @NonNull
  public final DftSurvey postRideQuestionnaireComponent;

  /**
   * Typed as TextView, so only TextView members are available here without a further cast.
   */
  @NonNull
  public final TextView skipButton;

  private PostRideSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyErrorMessage, @NonNull DftSurvey postRideQuestionnaireComponent,
      @NonNull TextView skipButton) {
    this.rootView = rootView;
    this.emptyErrorMessage = emptyErrorMessage;
    this.postRideQuestionnaireComponent = postRideQuestionnaireComponent;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PostRideSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PostRideSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; attaching is done by addView below, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.post_ride_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PostRideSurveyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // These ids are camelCase, so each R.id name must match the layout exactly. If
    // postRideQuestionnaireComponent is missing, the error names it and skipButton is never
    // checked.
    missingId: {
      id = R.id.emptyErrorMessage;
      TextView emptyErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (emptyErrorMessage == null) {
        break missingId;
      }

      id = R.id.postRideQuestionnaireComponent;
      // The view under this id must be a DftSurvey or a subclass of it; any other view type throws
      // ClassCastException at this assignment.
      DftSurvey postRideQuestionnaireComponent = ViewBindings.findChildViewById(rootView, id);
      if (postRideQuestionnaireComponent == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout top element.
      return new PostRideSurveyBinding((ConstraintLayout) rootView, emptyErrorMessage,
          postRideQuestionnaireComponent, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
