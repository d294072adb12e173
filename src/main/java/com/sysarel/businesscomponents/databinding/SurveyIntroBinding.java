/*
 * Binds the survey_intro layout: bind looks up nine child views by ID in declaration order and
 * passes them to the private constructor, together with the root cast to ConstraintLayout. The
 * inflate overloads create the layout and hand its root to bind. Every field is final and
 * required; a missing ID makes bind throw a NullPointerException naming it.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.button.FleetButton;

public final class SurveyIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with this ID must be a FleetButton or a subclass, or the assignment in bind throws
   * ClassCastException.
   */
  @NonNull
  public final FleetButton btnGoToSurvey;

  @NonNull
  public final ImageView imgActionIcon;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgMain;

  /**
   * Declared as a TextView, so only TextView and View methods are reachable through this field.
   */
  @NonNull
  public final TextView skipButton;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView txtAction;

  @NonNull
  public final TextView txtAdditionalInfo;

  @NonNull
  public final TextView txtInfo;

  /**
   * Private, so instances only come from bind after every view has been found.
   */
  private SurveyIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull FleetButton btnGoToSurvey, @NonNull ImageView imgActionIcon,
      @NonNull ImageView imgLogo, @NonNull ImageView imgMain, @NonNull TextView skipButton,
      @NonNull TextView titleTextView, @NonNull TextView txtAction,
      @NonNull TextView txtAdditionalInfo, @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnGoToSurvey = btnGoToSurvey;
    this.imgActionIcon = imgActionIcon;
    this.imgLogo = imgLogo;
    this.imgMain = imgMain;
    this.skipButton = skipButton;
    this.titleTextView = titleTextView;
    this.txtAction = txtAction;
    this.txtAdditionalInfo = txtAdditionalInfo;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nowhere; the caller must add getRoot() to a hierarchy.
   */
  @NonNull
  public static SurveyIntroBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so parent only supplies layout params; attaching
    // happens through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.survey_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must contain all nine IDs and be a ConstraintLayout itself, or this throws
   * NullPointerException or ClassCastException.
   */
  @NonNull
  public static SurveyIntroBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so a break leaves it naming the ID that failed. Lookups go in
    // declaration order, so with imgLogo and txtInfo both absent, only imgLogo is reported.
    missingId:
    {
      id = R.id.btnGoToSurvey;
      FleetButton btnGoToSurvey = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToSurvey == null) {
        break missingId;
      }

      id = R.id.imgActionIcon;
      ImageView imgActionIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgActionIcon == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgMain;
      ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
      if (imgMain == null) {
        break missingId;
      }

      id = R.id.skipButton;
      TextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.txtAction;
      TextView txtAction = ViewBindings.findChildViewById(rootView, id);
      if (txtAction == null) {
        break missingId;
      }

      id = R.id.txtAdditionalInfo;
      TextView txtAdditionalInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtAdditionalInfo == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded, so a wrong root type surfaces as
      // ClassCastException here.
      return new SurveyIntroBinding((ConstraintLayout) rootView, btnGoToSurvey, imgActionIcon,
          imgLogo, imgMain, skipButton, titleTextView, txtAction, txtAdditionalInfo, txtInfo);
    }
    // Reached only by breaking out of the block; getResourceName turns the stored int id into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
