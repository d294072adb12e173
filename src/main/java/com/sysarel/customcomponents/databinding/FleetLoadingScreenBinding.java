/*
 * Binds the fleet_loading_screen layout: the root doubles as the alphaBackground field, and a
 * Lottie animation sits inside it. inflate builds the tree and calls bind, which casts the root
 * and then looks for the one child. A missing animation ends in an exception carrying its resource
 * name.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sysarel.customcomponents.R;

public final class FleetLoadingScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to this field rather
   * than finding a separate child.
   */
  @NonNull
  public final ConstraintLayout alphaBackground;

  @NonNull
  public final LottieAnimationView loadingAnimation;

  private FleetLoadingScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout alphaBackground, @NonNull LottieAnimationView loadingAnimation) {
    this.rootView = rootView;
    this.alphaBackground = alphaBackground;
    this.loadingAnimation = loadingAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetLoadingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FleetLoadingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false attaches nothing yet; the root is added afterwards only when
    // asked, and doing so with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fleet_loading_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FleetLoadingScreenBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a ConstraintLayout fails with a
      // ClassCastException rather than the missing-id exception.
      ConstraintLayout constraintLayout = (ConstraintLayout) rootView;

      id = R.id.loadingAnimation;
      LottieAnimationView loadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (loadingAnimation == null) {
        break missingId;
      }

      return new FleetLoadingScreenBinding((ConstraintLayout) rootView, constraintLayout,
          loadingAnimation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
