/*
 * Binds the fragment_damage_list_item layout, whose FrameLayout root holds a single required
 * caption TextView. bind throws a NullPointerException naming that id when the caption is absent,
 * so the field is never null on a returned binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

public final class FragmentDamageListItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView damageListItemCaption;

  private FragmentDamageListItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView damageListItemCaption) {
    this.rootView = rootView;
    this.damageListItemCaption = damageListItemCaption;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the root take layout params from parent and
    // leaves attaching to the caller; true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_damage_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageListItemBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.damageListItemCaption;
      // A view with this id that is not a TextView fails here with ClassCastException.
      TextView damageListItemCaption = ViewBindings.findChildViewById(rootView, id);
      if (damageListItemCaption == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or the cast fails after the caption was found.
      return new FragmentDamageListItemBinding((FrameLayout) rootView, damageListItemCaption);
    }
    // Only one lookup exists, so when this runs id is always R.id.damageListItemCaption.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
