/*
 * Binds the fragment_video_verification layout. inflate creates the view tree under a FrameLayout
 * root, and bind resolves four children in a fixed order: a progress indicator, two text views and
 * a button. The first child that cannot be found aborts binding with a NullPointerException naming
 * its resource. The constructor is only reached after all four lookups succeed, so a returned
 * binding has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

public final class FragmentVideoVerificationBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar verificationSubmitIndicator;

  @NonNull
  public final TextView videoVerificationInfo;

  @NonNull
  public final FleetButton videoVerificationInfoButton;

  @NonNull
  public final TextView videoVerificationInfoCaption;

  private FragmentVideoVerificationBinding(@NonNull FrameLayout rootView,
      @NonNull ProgressBar verificationSubmitIndicator, @NonNull TextView videoVerificationInfo,
      @NonNull FleetButton videoVerificationInfoButton,
      @NonNull TextView videoVerificationInfoCaption) {
    this.rootView = rootView;
    this.verificationSubmitIndicator = verificationSubmitIndicator;
    this.videoVerificationInfo = videoVerificationInfo;
    this.videoVerificationInfoButton = videoVerificationInfoButton;
    this.videoVerificationInfoCaption = videoVerificationInfoCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is handled by the following branch, so
    // the returned root is the layout's own root.
    View root = inflater.inflate(R.layout.fragment_video_verification, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoVerificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order indicator, info text, button, caption. For example, if only the
    // button is missing, id holds R.id.videoVerificationInfoButton at the break and the caption is
    // never searched.
    missingId: {
      id = R.id.verificationSubmitIndicator;
      ProgressBar verificationSubmitIndicator = ViewBindings.findChildViewById(rootView,
          R.id.verificationSubmitIndicator);
      if (verificationSubmitIndicator == null) {
        break missingId;
      }

      id = R.id.videoVerificationInfo;
      TextView videoVerificationInfo = ViewBindings.findChildViewById(rootView, R.id.videoVerificationInfo);
      if (videoVerificationInfo == null) {
        break missingId;
      }

      id = R.id.videoVerificationInfoButton;
      FleetButton videoVerificationInfoButton = ViewBindings.findChildViewById(rootView,
          R.id.videoVerificationInfoButton);
      if (videoVerificationInfoButton == null) {
        break missingId;
      }

      id = R.id.videoVerificationInfoCaption;
      TextView videoVerificationInfoCaption = ViewBindings.findChildViewById(rootView,
          R.id.videoVerificationInfoCaption);
      if (videoVerificationInfoCaption == null) {
        break missingId;
      }

      // The FrameLayout cast fails with ClassCastException if the layout root has another type.
      return new FragmentVideoVerificationBinding((FrameLayout) rootView,
          verificationSubmitIndicator, videoVerificationInfo, videoVerificationInfoButton,
          videoVerificationInfoCaption);
    }
    // Converts the stored int id into its "package:type/entry" name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
