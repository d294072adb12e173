/*
 * Binds the history title row. No child views are bound, so the binding holds only its
 * RelativeLayout root, and bind simply checks and casts that root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;

public final class FragmentReservationHistoryItemTitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentReservationHistoryItemTitleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReservationHistoryItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationHistoryItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and added to parent only when attachToParent is true; parent must then be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_reservation_history_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * There are no child lookups here, so there is no labelled block and no resource-name message.
   */
  @NonNull
  public static FragmentReservationHistoryItemTitleBinding bind(@NonNull View rootView) {
    // This explicit check is the only failure path besides the cast. Its message is just the
    // parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout throws a ClassCastException here.
    return new FragmentReservationHistoryItemTitleBinding((RelativeLayout) rootView);
  }
}
