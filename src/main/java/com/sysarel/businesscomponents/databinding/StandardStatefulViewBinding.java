/*
 * Binds standard_stateful_view by inflating it directly into a caller-supplied parent, so the
 * parent itself becomes the binding's root and getRoot() returns it. bind looks up a TextView, a
 * view wrapped in its own LayoutErrorBinding, and a ProgressBar, in that order. It throws a
 * NullPointerException naming the first ID it cannot find.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.sysarel.businesscomponents.R;

public final class StandardStatefulViewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView standardEmptyLayout;

  @NonNull
  public final LayoutErrorBinding standardErrorLayout;

  @NonNull
  public final ProgressBar standardLoadingLayout;

  private StandardStatefulViewBinding(@NonNull View rootView, @NonNull TextView standardEmptyLayout,
      @NonNull LayoutErrorBinding standardErrorLayout,
      @NonNull ProgressBar standardLoadingLayout) {
    this.rootView = rootView;
    this.standardEmptyLayout = standardEmptyLayout;
    this.standardErrorLayout = standardErrorLayout;
    this.standardLoadingLayout = standardLoadingLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent: the layout is inflated into parent and attached there
   * at once, and bind then searches parent. parent must therefore be non-null, and the returned
   * root is parent rather than a new view.
   */
  @NonNull
  public static StandardStatefulViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to parent, which is why its result is not kept
    // and parent itself is bound.
    inflater.inflate(R.layout.standard_stateful_view, parent);
    return bind(parent);
  }

  @NonNull
  public static StandardStatefulViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId:
    {
      id = R.id.standardEmptyLayout;
      TextView standardEmptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardEmptyLayout == null) {
        break missingId;
      }

      id = R.id.standardErrorLayout;
      // Found as a plain View and then handed to LayoutErrorBinding.bind, which builds the nested
      // binding stored in standardErrorLayout; its inner views are reached through that binding.
      View standardErrorLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardErrorLayout == null) {
        break missingId;
      }
      LayoutErrorBinding binding_standardErrorLayout = LayoutErrorBinding.bind(standardErrorLayout);

      id = R.id.standardLoadingLayout;
      ProgressBar standardLoadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (standardLoadingLayout == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any View type works as the root.
      return new StandardStatefulViewBinding(rootView, standardEmptyLayout,
          binding_standardErrorLayout, standardLoadingLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
