/*
 * Binds the fragment_damage_list layout, whose root is a LinearLayout, and exposes a RecyclerView,
 * a FleetButton and two TextViews as non-null public fields. Callers either use an inflate
 * overload or pass an already inflated root to bind, and both paths end in the same lookups. bind
 * checks the four ids in order and throws a NullPointerException naming the first one missing, so
 * a returned binding always has every field set.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.R;

import com.sysarel.customcomponents.button.FleetButton;

public final class FragmentDamageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView damageList;

  /**
   * The view with this id must be a FleetButton or a subclass, or bind fails with
   * ClassCastException at its lookup.
   */
  @NonNull
  public final FleetButton damageListButtonReport;

  @NonNull
  public final TextView damageListFurtherDamages;

  @NonNull
  public final TextView damageListTitle;

  private FragmentDamageListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView damageList, @NonNull FleetButton damageListButtonReport,
      @NonNull TextView damageListFurtherDamages, @NonNull TextView damageListTitle) {
    this.rootView = rootView;
    this.damageList = damageList;
    this.damageListButtonReport = damageListButtonReport;
    this.damageListFurtherDamages = damageListFurtherDamages;
    this.damageListTitle = damageListTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDamageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent supplies layout params and nothing is attached, so the caller
    // places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDamageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the result is the layout root; parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_damage_list, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDamageListBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.damageList;
      // Only the reference is taken; the binding sets no adapter or layout manager on the list.
      RecyclerView damageList = ViewBindings.findChildViewById(rootView, id);
      if (damageList == null) {
        break missingId;
      }

      id = R.id.damageListButtonReport;
      // A view with this id but of a different type fails here with ClassCastException, not with
      // the missing-view message.
      FleetButton damageListButtonReport = ViewBindings.findChildViewById(rootView, id);
      if (damageListButtonReport == null) {
        break missingId;
      }

      id = R.id.damageListFurtherDamages;
      TextView damageListFurtherDamages = ViewBindings.findChildViewById(rootView, id);
      if (damageListFurtherDamages == null) {
        break missingId;
      }

      id = R.id.damageListTitle;
      TextView damageListTitle = ViewBindings.findChildViewById(rootView, id);
      if (damageListTitle == null) {
        break missingId;
      }

      // The layout root must be a LinearLayout for this cast to pass.
      return new FragmentDamageListBinding((LinearLayout) rootView, damageList,
          damageListButtonReport, damageListFurtherDamages, damageListTitle);
    }
    // For example, if damageListTitle alone is absent, the three earlier lookups pass and the
    // message names damageListTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
