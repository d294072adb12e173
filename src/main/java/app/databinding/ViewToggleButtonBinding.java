/*
 * Binds the toggle button layout, a FrameLayout root holding one thumb view, to typed fields;
 * inflate builds the tree and bind looks up the thumb by id, throwing a NullPointerException
 * naming the id if it is absent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class ViewToggleButtonBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Refers to the same object as the root, not to a separate child.
   */
  @NonNull
  public final FrameLayout buttonBackground;

  @NonNull
  public final View buttonThumb;

  private ViewToggleButtonBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout buttonBackground, @NonNull View buttonThumb) {
    this.rootView = rootView;
    this.buttonBackground = buttonBackground;
    this.buttonThumb = buttonThumb;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewToggleButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewToggleButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation uses the parent only for layout params; attaching, when asked, is done by addView
    // below and needs a non-null parent.
    View root = inflater.inflate(R.layout.view_toggle_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewToggleButtonBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    missingId: {
      // Taken from the root itself rather than by id lookup, so it can never be missing; a root
      // that is not a FrameLayout fails here with ClassCastException.
      FrameLayout buttonBackground = (FrameLayout) rootView;

      id = R.id.button_thumb;
      View buttonThumb = ViewBindings.findChildViewById(rootView, id);
      if (buttonThumb == null) {
        break missingId;
      }

      return new ViewToggleButtonBinding((FrameLayout) rootView, buttonBackground, buttonThumb);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
