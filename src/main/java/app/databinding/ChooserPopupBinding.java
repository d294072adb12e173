/*
 * Binds the chooser_popup layout, whose root is a LinearLayout, to three required text views with
 * the ids chooserPopupCamera, chooserPopupCancel and chooserPopupGallery. Both inflate overloads
 * end in bind, which finds the three views in that order and throws with the first missing id's
 * resource name. The binding keeps no state beyond these final references and the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

/**
 * This class holds references to views from the chooser_popup.xml layout file, for use by
 * {@link androidx.viewbinding.ViewBinding} instances.
 */
@SuppressWarnings("all")
public final class ChooserPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chooserPopupCamera;

  @NonNull
  public final TextView chooserPopupCancel;

  @NonNull
  public final TextView chooserPopupGallery;

  private ChooserPopupBinding(@NonNull LinearLayout rootView,
      @NonNull TextView chooserPopupCamera, @NonNull TextView chooserPopupCancel,
      @NonNull TextView chooserPopupGallery) {
    this.rootView = rootView;
    this.chooserPopupCamera = chooserPopupCamera;
    this.chooserPopupCancel = chooserPopupCancel;
    this.chooserPopupGallery = chooserPopupGallery;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChooserPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChooserPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater only takes layout params from parent, and attaching is a separate addView
    // below. So the returned root is always the popup's LinearLayout, and attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.chooser_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChooserPopupBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.chooserPopupCamera;
      TextView chooserPopupCamera = ViewBindings.findChildViewById(rootView, id);
      if (chooserPopupCamera == null) {
        break missingId;
      }

      // If chooserPopupCamera is found but chooserPopupCancel is not, the block is left with id
      // equal to R.id.chooserPopupCancel, and that name ends up in the exception message.
      id = R.id.chooserPopupCancel;
      TextView chooserPopupCancel = ViewBindings.findChildViewById(rootView, id);
      if (chooserPopupCancel == null) {
        break missingId;
      }

      id = R.id.chooserPopupGallery;
      TextView chooserPopupGallery = ViewBindings.findChildViewById(rootView, id);
      if (chooserPopupGallery == null) {
        break missingId;
      }

      // Only reached when all three lookups succeed. The root must be a LinearLayout or the cast
      // throws.
      return new ChooserPopupBinding((LinearLayout) rootView, chooserPopupCamera,
          chooserPopupCancel, chooserPopupGallery);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
