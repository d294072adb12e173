/*
 * Binds the log history layout, whose ConstraintLayout root holds a ComposeView plus a toolbar
 * with back and export ImageViews. inflate creates the views and forwards the root to bind, which
 * resolves the four children in order and only then builds the binding. Any lookup that returns
 * null stops bind with a NullPointerException carrying that view's resource name.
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

public final class FragmentLogHistoryBinding implements ViewBinding {
  /**
   * ConstraintLayout root; bind casts the passed view to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * ComposeView that hosts composable content inside this view-based layout.
   */
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ImageView logHistoryButtonBack;

  @NonNull
  public final ImageView logHistoryButtonExport;

  @NonNull
  public final ConstraintLayout logHistoryToolbar;

  private FragmentLogHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComposeView composeView, @NonNull ImageView logHistoryButtonBack,
      @NonNull ImageView logHistoryButtonExport, @NonNull ConstraintLayout logHistoryToolbar) {
    this.rootView = rootView;
    this.composeView = composeView;
    this.logHistoryButtonBack = logHistoryButtonBack;
    this.logHistoryButtonExport = logHistoryButtonExport;
    this.logHistoryToolbar = logHistoryToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLogHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLogHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only informs layout params here. Attaching happens below and only
    // when attachToParent is true, which with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_log_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLogHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // Checked first, so if compose_view and logHistoryToolbar are both absent, the message names
      // compose_view.
      id = R.id.compose_view;
      ComposeView composeView = ViewBindings.findChildViewById(rootView, id);
      if (composeView == null) {
        break missingId;
      }

      id = R.id.logHistoryButtonBack;
      ImageView logHistoryButtonBack = ViewBindings.findChildViewById(rootView, id);
      if (logHistoryButtonBack == null) {
        break missingId;
      }

      id = R.id.logHistoryButtonExport;
      ImageView logHistoryButtonExport = ViewBindings.findChildViewById(rootView, id);
      if (logHistoryButtonExport == null) {
        break missingId;
      }

      id = R.id.logHistoryToolbar;
      ConstraintLayout logHistoryToolbar = ViewBindings.findChildViewById(rootView, id);
      if (logHistoryToolbar == null) {
        break missingId;
      }

      // All four lookups succeeded at this point, so every field passed is non-null.
      return new FragmentLogHistoryBinding((ConstraintLayout) rootView, composeView,
          logHistoryButtonBack, logHistoryButtonExport, logHistoryToolbar);
    }
    // id still holds the failed lookup's ID because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
