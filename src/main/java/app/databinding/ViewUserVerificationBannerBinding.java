/*
 * Binds the user verification banner layout, whose root is a UserVerificationBannerView, to three
 * typed child fields: a description text, a background layout and an image. inflate builds the
 * view tree and passes its root to bind. bind looks up description, toolbar_background and
 * verification_banner_image in that order and throws a NullPointerException naming the first one
 * not found.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;
import app.util.ui.CustomTextView;
import app.view.UserVerificationBannerView;

public final class ViewUserVerificationBannerBinding implements ViewBinding {
  @NonNull
  private final UserVerificationBannerView rootView;

  @NonNull
  public final CustomTextView description;

  /**
   * Shares the toolbar_background id with the top bar binding but is typed RelativeLayout here;
   * findChildViewById takes its type from the variable, so a view of another class under this id
   * fails with ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final RelativeLayout toolbarBackground;

  @NonNull
  public final ImageView verificationBannerImage;

  private ViewUserVerificationBannerBinding(@NonNull UserVerificationBannerView rootView,
      @NonNull CustomTextView description, @NonNull RelativeLayout toolbarBackground,
      @NonNull ImageView verificationBannerImage) {
    this.rootView = rootView;
    this.description = description;
    this.toolbarBackground = toolbarBackground;
    this.verificationBannerImage = verificationBannerImage;
  }

  @Override
  @NonNull
  public UserVerificationBannerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserVerificationBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserVerificationBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachToParent true needs a non-null parent,
    // since addView is called on it directly.
    View root = inflater.inflate(R.layout.view_user_verification_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserVerificationBannerBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      id = R.id.description;
      CustomTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.toolbar_background;
      RelativeLayout toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.verification_banner_image;
      ImageView verificationBannerImage = ViewBindings.findChildViewById(rootView, id);
      if (verificationBannerImage == null) {
        break missingId;
      }

      // The cast accepts only a UserVerificationBannerView root and throws ClassCastException for
      // any other root type.
      return new ViewUserVerificationBannerBinding((UserVerificationBannerView) rootView,
          description, toolbarBackground, verificationBannerImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
