/*
 * Wraps an inflated fragment_camera layout, whose root must be a ConstraintLayout, and exposes ten
 * of its descendant views, one of them a CameraX PreviewView, as public final fields. Both inflate
 * overloads end in bind. bind looks up each required id under the root in a fixed order, stops at
 * the first one that is absent and throws a NullPointerException naming it. The private
 * constructor runs only from bind, after every lookup has succeeded, so no field of a returned
 * binding is ever null. The binding holds no other state, and getRoot returns the same root view
 * that was bound.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cameraViewButtonClose;

  @NonNull
  public final ImageView cameraViewButtonTake;

  @NonNull
  public final ImageView cameraViewCard;

  @NonNull
  public final ImageView cameraViewCardImageCheck;

  @NonNull
  public final TextView cameraViewCardText;

  @NonNull
  public final ProgressBar cameraViewProgressBar;

  @NonNull
  public final TextView cameraViewTitle;

  @NonNull
  public final TextView cameraViewVideoFeedback;

  @NonNull
  public final ImageView cameraViewVideoFeedbackBackground;

  /**
   * CameraX preview surface; the layout must declare this class or a subclass under this id, or
   * the assignment in bind fails.
   */
  @NonNull
  public final PreviewView viewFinder;

  private FragmentCameraBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cameraViewButtonClose, @NonNull ImageView cameraViewButtonTake,
      @NonNull ImageView cameraViewCard, @NonNull ImageView cameraViewCardImageCheck,
      @NonNull TextView cameraViewCardText, @NonNull ProgressBar cameraViewProgressBar,
      @NonNull TextView cameraViewTitle, @NonNull TextView cameraViewVideoFeedback,
      @NonNull ImageView cameraViewVideoFeedbackBackground, @NonNull PreviewView viewFinder) {
    // Stores the views exactly as bind resolved them and checks nothing itself, which is why it is
    // private and reached only after bind's lookups pass.
    this.rootView = rootView;
    this.cameraViewButtonClose = cameraViewButtonClose;
    this.cameraViewButtonTake = cameraViewButtonTake;
    this.cameraViewCard = cameraViewCard;
    this.cameraViewCardImageCheck = cameraViewCardImageCheck;
    this.cameraViewCardText = cameraViewCardText;
    this.cameraViewProgressBar = cameraViewProgressBar;
    this.cameraViewTitle = cameraViewTitle;
    this.cameraViewVideoFeedback = cameraViewVideoFeedback;
    this.cameraViewVideoFeedbackBackground = cameraViewVideoFeedbackBackground;
    this.viewFinder = viewFinder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root is left detached, and layout_ attributes on the layout's
    // root are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the returned View is the layout's own root and
    // not parent; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    // Attaching is done by hand so bind still receives the layout root; passing true requires a
    // non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow field order, so when several ids are absent only the first one in this
      // order is reported.
      id = R.id.cameraViewButtonClose;
      // findChildViewById is generic, so a view that has this id but a different type fails here
      // with ClassCastException instead of the missing-view error.
      ImageView cameraViewButtonClose = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewButtonClose == null) {
        break missingId;
      }

      id = R.id.cameraViewButtonTake;
      ImageView cameraViewButtonTake = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewButtonTake == null) {
        break missingId;
      }

      id = R.id.cameraViewCard;
      ImageView cameraViewCard = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewCard == null) {
        break missingId;
      }

      id = R.id.cameraViewCardImageCheck;
      ImageView cameraViewCardImageCheck = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewCardImageCheck == null) {
        break missingId;
      }

      id = R.id.cameraViewCardText;
      TextView cameraViewCardText = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewCardText == null) {
        break missingId;
      }

      id = R.id.cameraViewProgressBar;
      ProgressBar cameraViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewProgressBar == null) {
        break missingId;
      }

      id = R.id.cameraViewTitle;
      TextView cameraViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewTitle == null) {
        break missingId;
      }

      id = R.id.cameraViewVideoFeedback;
      TextView cameraViewVideoFeedback = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewVideoFeedback == null) {
        break missingId;
      }

      id = R.id.cameraViewVideoFeedbackBackground;
      ImageView cameraViewVideoFeedbackBackground = ViewBindings.findChildViewById(rootView, id);
      if (cameraViewVideoFeedbackBackground == null) {
        break missingId;
      }

      id = R.id.viewFinder;
      PreviewView viewFinder = ViewBindings.findChildViewById(rootView, id);
      if (viewFinder == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root fails with
      // ClassCastException here, even though every lookup has already passed.
      return new FragmentCameraBinding((ConstraintLayout) rootView, cameraViewButtonClose,
          cameraViewButtonTake, cameraViewCard, cameraViewCardImageCheck, cameraViewCardText,
          cameraViewProgressBar, cameraViewTitle, cameraViewVideoFeedback,
          cameraViewVideoFeedbackBackground, viewFinder);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, if
    // cameraViewCard is absent, id is R.id.cameraViewCard and the message ends with a name of the
    // form package:id/cameraViewCard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
