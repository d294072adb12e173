/*
 * Binds the fragment_change_base_url layout, rooted at a ConstraintLayout, to three required typed
 * views, one of them a ComposeView that can host Compose content inside this view-based screen.
 * inflate creates the root detached, adds it to a parent if asked, then calls bind. bind either
 * builds the binding or throws a NullPointerException naming the first missing id, so every field
 * of a returned binding is set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentChangeBaseUrlBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView baseUrlButtonBack;

  @NonNull
  public final ConstraintLayout baseUrlToolbar;

  @NonNull
  public final ComposeView composeView;

  private FragmentChangeBaseUrlBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView baseUrlButtonBack, @NonNull ConstraintLayout baseUrlToolbar,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.baseUrlButtonBack = baseUrlButtonBack;
    this.baseUrlToolbar = baseUrlToolbar;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangeBaseUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangeBaseUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens on the next lines, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_change_base_url, parent, false);
    // A true flag requires a non-null parent, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangeBaseUrlBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.baseUrlButtonBack;
      ImageView baseUrlButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlButtonBack == null) {
        break missingId;
      }

      id = R.id.baseUrlToolbar;
      // A ConstraintLayout like the root, but a separate view found by its own id.
      ConstraintLayout baseUrlToolbar = ViewBindings.findChildViewById(rootView, id);
      if (baseUrlToolbar == null) {
        break missingId;
      }

      // The resource id is snake_case, unlike the field it fills, so a search of the layout for
      // composeView will not find it.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast fails with ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentChangeBaseUrlBinding((ConstraintLayout) rootView, baseUrlButtonBack,
          baseUrlToolbar, composeView);
    }
    // id still holds the lookup that broke out, so the message names exactly one missing view, the
    // first in lookup order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
