/*
 * Binds the create_ideal layout, which exposes no child views, only its ConstraintLayout root.
 * inflate builds that root unattached, adds it to a parent on request, and passes it to bind,
 * which casts it.
 */
package com.sysarel.businesscomponents.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.sysarel.businesscomponents.R;

public final class CreateIdealBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private CreateIdealBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateIdealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateIdealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_ideal, parent, false);
    if (attachToParent) {
      // Requires a non-null parent, as addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateIdealBinding bind(@NonNull View rootView) {
    // An explicit check is needed because no lookup touches rootView, and casting null would
    // succeed, giving a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CreateIdealBinding((ConstraintLayout) rootView);
  }
}
