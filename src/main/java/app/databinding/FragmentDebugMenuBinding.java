/*
 * Binds the fragment_debug_menu layout, rooted at a ConstraintLayout, to three required views: a
 * ComposeView, a back ImageView and a nested ConstraintLayout toolbar. The root is inflated
 * detached and optionally added to the given parent. bind then resolves the three ids in order and
 * throws a NullPointerException naming the first absent one, so a returned binding never holds
 * null fields.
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

public final class FragmentDebugMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView debugMenuButtonBack;

  @NonNull
  public final ConstraintLayout debugMenuToolbar;

  private FragmentDebugMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView debugMenuButtonBack,
      @NonNull ConstraintLayout debugMenuToolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.debugMenuButtonBack = debugMenuButtonBack;
    this.debugMenuToolbar = debugMenuToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the layout root comes back and parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_debug_menu, parent, false);
    // Requires a non-null parent when true, as addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugMenuBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // The compose_view id is also looked up by FragmentChangeBaseUrlBinding; the lookup runs
      // under this root, so only this layout's view is found.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.debugMenuButtonBack;
      ImageView debugMenuButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (debugMenuButtonBack == null) {
        break missingId;
      }

      id = R.id.debugMenuToolbar;
      ConstraintLayout debugMenuToolbar = ViewBindings.findChildViewById(rootView, id);
      if (debugMenuToolbar == null) {
        break missingId;
      }

      // Reached only after all three lookups pass; the layout root must be a ConstraintLayout or
      // the cast throws ClassCastException.
      return new FragmentDebugMenuBinding((ConstraintLayout) rootView, composeView,
          debugMenuButtonBack, debugMenuToolbar);
    }
    // id holds the first lookup that broke out; for example, if only debugMenuToolbar is absent,
    // the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
