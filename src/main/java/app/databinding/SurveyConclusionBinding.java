/*
 * Binds the survey_conclusion layout, a ConstraintLayout holding a done button, three images and
 * an info text, to typed fields. inflate builds the tree and hands it to bind, and bind can also
 * wrap a tree inflated elsewhere. bind resolves the five children in order and builds the binding
 * only when all five exist, so every field is non-null after construction.
 */
package app.databinding;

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

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

public final class SurveyConclusionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as FleetButton, so the view under btnDone must be that type or a subclass of it.
   */
  @NonNull
  public final FleetButton btnDone;

  @NonNull
  public final ImageView imgBubble;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgScooter;

  @NonNull
  public final TextView txtInfo;

  private SurveyConclusionBinding(@NonNull ConstraintLayout rootView, @NonNull FleetButton btnDone,
      @NonNull ImageView imgBubble, @NonNull ImageView imgLogo, @NonNull ImageView imgScooter,
      @NonNull TextView txtInfo) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.imgBubble = imgBubble;
    this.imgLogo = imgLogo;
    this.imgScooter = imgScooter;
    this.txtInfo = txtInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyConclusionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyConclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and attaching is a separate addView; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.survey_conclusion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyConclusionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The ids are camelCase and must match the layout names exactly. Example: if imgLogo is
    // missing, btnDone and imgBubble pass, id holds R.id.imgLogo, and imgScooter and txtInfo are
    // skipped.
    missingId: {
      id = R.id.btnDone;
      FleetButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.imgBubble;
      ImageView imgBubble = ViewBindings.findChildViewById(rootView, id);
      if (imgBubble == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.imgScooter;
      ImageView imgScooter = ViewBindings.findChildViewById(rootView, id);
      if (imgScooter == null) {
        break missingId;
      }

      id = R.id.txtInfo;
      TextView txtInfo = ViewBindings.findChildViewById(rootView, id);
      if (txtInfo == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a ConstraintLayout.
      return new SurveyConclusionBinding((ConstraintLayout) rootView, btnDone, imgBubble, imgLogo,
          imgScooter, txtInfo);
    }
    // The reported name is the full package:id/name form of whichever id was last assigned before
    // the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
