/*
 * Binds the benefit-successful layout: a root ConstraintLayout with an animation view, a confirm
 * button, a message text, the toolbar, its title and a close image. inflate produces the view tree
 * and passes it to bind. bind looks up the six children in order and creates the holder only when
 * every lookup succeeds, otherwise throwing with the name of the first absent view. Callers then
 * drive the screen through these final references, for example the animation and the two buttons.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sysarel.customcomponents.button.FleetButton;

/**
 * Only bind, directly or through inflate, can create an instance, so every child reference below
 * has been checked for null.
 */
public final class FragmentBenefitSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final FleetButton confirmButton;

  /**
   * messageText and subscriptionOverviewTextToolbar are both TextViews, so they are told apart
   * only by their IDs during binding.
   */
  @NonNull
  public final TextView messageText;

  @NonNull
  public final ConstraintLayout overviewToolbar;

  @NonNull
  public final TextView subscriptionOverviewTextToolbar;

  @NonNull
  public final ImageView subscriptionSuccessfulCloseButton;

  private FragmentBenefitSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationView, @NonNull FleetButton confirmButton,
      @NonNull TextView messageText, @NonNull ConstraintLayout overviewToolbar,
      @NonNull TextView subscriptionOverviewTextToolbar,
      @NonNull ImageView subscriptionSuccessfulCloseButton) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.confirmButton = confirmButton;
    this.messageText = messageText;
    this.overviewToolbar = overviewToolbar;
    this.subscriptionOverviewTextToolbar = subscriptionOverviewTextToolbar;
    this.subscriptionSuccessfulCloseButton = subscriptionSuccessfulCloseButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the returned root is detached and has no parent-derived layout params.
   */
  @NonNull
  public static FragmentBenefitSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBenefitSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation and attaching are split: the inflater is told not to attach, and addView handles
    // it below.
    View root = inflater.inflate(R.layout.fragment_benefit_successful, parent, false);
    // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBenefitSuccessfulBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Each of the six lookups sets id first, so the throw after the block names the first
      // failure only. For example, if messageText is absent, id equals R.id.messageText at the
      // break, and the last three lookups are skipped.
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      FleetButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.messageText;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.overviewToolbar;
      ConstraintLayout overviewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (overviewToolbar == null) {
        break missingId;
      }

      id = R.id.subscriptionOverviewTextToolbar;
      TextView subscriptionOverviewTextToolbar = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionOverviewTextToolbar == null) {
        break missingId;
      }

      id = R.id.subscriptionSuccessfulCloseButton;
      ImageView subscriptionSuccessfulCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionSuccessfulCloseButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have passed.
      return new FragmentBenefitSuccessfulBinding((ConstraintLayout) rootView, animationView,
          confirmButton, messageText, overviewToolbar, subscriptionOverviewTextToolbar,
          subscriptionSuccessfulCloseButton);
    }
    // The numeric ID is turned into its resource name to make the exception text readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
