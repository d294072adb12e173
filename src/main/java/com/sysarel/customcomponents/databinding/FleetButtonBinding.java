/*
 * Binds the button layout's AppCompatButton, Lottie loading animation, middle and right icons and
 * text view to typed fields. inflate adds the layout's views into a required parent and binds that
 * parent as the root. bind checks the five children in a fixed order and throws, naming the first
 * one absent.
 */
package com.sysarel.customcomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.sysarel.customcomponents.R;

import java.util.Objects;

public final class FleetButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton fleetButtonButton;

  @NonNull
  public final LottieAnimationView fleetButtonLoadingAnimation;

  @NonNull
  public final ImageView fleetButtonMiddleIcon;

  @NonNull
  public final ImageView fleetButtonRightIcon;

  @NonNull
  public final TextView fleetButtonText;

  private FleetButtonBinding(@NonNull View rootView, @NonNull AppCompatButton fleetButtonButton,
      @NonNull LottieAnimationView fleetButtonLoadingAnimation,
      @NonNull ImageView fleetButtonMiddleIcon, @NonNull ImageView fleetButtonRightIcon,
      @NonNull TextView fleetButtonText) {
    this.rootView = rootView;
    this.fleetButtonButton = fleetButtonButton;
    this.fleetButtonLoadingAnimation = fleetButtonLoadingAnimation;
    this.fleetButtonMiddleIcon = fleetButtonMiddleIcon;
    this.fleetButtonRightIcon = fleetButtonRightIcon;
    this.fleetButtonText = fleetButtonText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FleetButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast with a NullPointerException labelled parent before inflating, since there is no
    // detached mode.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches the inflated views to parent.
    inflater.inflate(R.layout.fleet_button, parent);
    // parent is bound, so every lookup below searches inside the host view.
    return bind(parent);
  }

  @NonNull
  public static FleetButtonBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it identifies the missing view. For
    // example, if only fleetButtonRightIcon is absent, the first three are found, the break
    // happens at the fourth check, and the message names fleetButtonRightIcon.
    missingId: {
      id = R.id.fleetButtonButton;
      AppCompatButton fleetButtonButton = ViewBindings.findChildViewById(rootView, id);
      if (fleetButtonButton == null) {
        break missingId;
      }

      id = R.id.fleetButtonLoadingAnimation;
      LottieAnimationView fleetButtonLoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (fleetButtonLoadingAnimation == null) {
        break missingId;
      }

      id = R.id.fleetButtonMiddleIcon;
      ImageView fleetButtonMiddleIcon = ViewBindings.findChildViewById(rootView, id);
      if (fleetButtonMiddleIcon == null) {
        break missingId;
      }

      id = R.id.fleetButtonRightIcon;
      ImageView fleetButtonRightIcon = ViewBindings.findChildViewById(rootView, id);
      if (fleetButtonRightIcon == null) {
        break missingId;
      }

      id = R.id.fleetButtonText;
      TextView fleetButtonText = ViewBindings.findChildViewById(rootView, id);
      if (fleetButtonText == null) {
        break missingId;
      }

      // No cast is needed because the root stays a plain View.
      return new FleetButtonBinding(rootView, fleetButtonButton, fleetButtonLoadingAnimation,
          fleetButtonMiddleIcon, fleetButtonRightIcon, fleetButtonText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
