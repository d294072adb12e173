/*
 * Wraps the hardware_action_list_item layout, whose root is a LoadingListItem. No child views are
 * bound, so the binding only gives typed access to that root through getRoot.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.sysarel.businesscomponents.R;
import com.sysarel.customcomponents.loadingview.LoadingListItem;

public final class HardwareActionListItemBinding implements ViewBinding {
  @NonNull
  private final LoadingListItem rootView;

  private HardwareActionListItemBinding(@NonNull LoadingListItem rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LoadingListItem getRoot() {
    return rootView;
  }

  @NonNull
  public static HardwareActionListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HardwareActionListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the item root, which bind then
    // casts.
    View root = inflater.inflate(R.layout.hardware_action_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HardwareActionListItemBinding bind(@NonNull View rootView) {
    // The null check is explicit because there are no child lookups that would otherwise fail on a
    // null root; the cast below throws ClassCastException for a root of another type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new HardwareActionListItemBinding((LoadingListItem) rootView);
  }
}
