/*
 * Binds the registration-success layout and exposes its animation view, close button and two text
 * views as final fields. inflate creates the view tree and passes it to bind. bind looks up each
 * of the four views by ID and builds the binding only when all are found; otherwise it throws and
 * names the first missing ID.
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

import com.airbnb.lottie.LottieAnimationView;
import com.sysarel.customcomponents.button.FleetButton;

public final class FragmentRegistrationSuccessfulBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A Lottie animation view. The binding only holds the reference; it neither configures nor
   * starts the animation.
   */
  @NonNull
  public final LottieAnimationView animationFirework;

  @NonNull
  public final FleetButton buttonClose;

  @NonNull
  public final TextView registrationSuccessfulCaption;

  @NonNull
  public final TextView textRegistrationSuccessful;

  private FragmentRegistrationSuccessfulBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView animationFirework, @NonNull FleetButton buttonClose,
      @NonNull TextView registrationSuccessfulCaption,
      @NonNull TextView textRegistrationSuccessful) {
    this.rootView = rootView;
    this.animationFirework = animationFirework;
    this.buttonClose = buttonClose;
    this.registrationSuccessfulCaption = registrationSuccessfulCaption;
    this.textRegistrationSuccessful = textRegistrationSuccessful;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationSuccessfulBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated detached and added to parent only when attachToParent is true. In that
   * case parent must be non-null.
   */
  @NonNull
  public static FragmentRegistrationSuccessfulBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_registration_successful, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationSuccessfulBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Order matters only for error reporting: if several views are missing, the exception names
      // animation_firework first.
      id = R.id.animation_firework;
      LottieAnimationView animationFirework = ViewBindings.findChildViewById(rootView, id);
      if (animationFirework == null) {
        break missingId;
      }

      id = R.id.button_close;
      FleetButton buttonClose = ViewBindings.findChildViewById(rootView, id);
      if (buttonClose == null) {
        break missingId;
      }

      id = R.id.registration_successful_caption;
      TextView registrationSuccessfulCaption = ViewBindings.findChildViewById(rootView, id);
      if (registrationSuccessfulCaption == null) {
        break missingId;
      }

      id = R.id.text_registration_successful;
      TextView textRegistrationSuccessful = ViewBindings.findChildViewById(rootView, id);
      if (textRegistrationSuccessful == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws a
      // ClassCastException here.
      return new FragmentRegistrationSuccessfulBinding((ConstraintLayout) rootView,
          animationFirework, buttonClose, registrationSuccessfulCaption,
          textRegistrationSuccessful);
    }
    // Turns the int ID held at the break into its resource name, so the message identifies the
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
