/*
 * Binds the hud_message_dashboard layout to its CalreNorDashboardView root. bind looks up no
 * children; it casts the root and stores it twice, as rootView and contentContainer. inflate
 * creates the view and delegates to bind.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.R;
import app.calrenor.CalreNorDashboardView;

/**
 * The layout is a single CalreNorDashboardView, so contentContainer and the root are the same
 * object.
 */
public final class HudMessageDashboardBinding implements ViewBinding {
  @NonNull
  private final CalreNorDashboardView rootView;

  @NonNull
  public final CalreNorDashboardView contentContainer;

  private HudMessageDashboardBinding(@NonNull CalreNorDashboardView rootView,
      @NonNull CalreNorDashboardView contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public CalreNorDashboardView getRoot() {
    return rootView;
  }

  @NonNull
  public static HudMessageDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HudMessageDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching is done separately below.
    View root = inflater.inflate(R.layout.hud_message_dashboard, parent, false);
    // parent must be non-null if attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HudMessageDashboardBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this check a null root would be stored in both fields
    // instead of failing here.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    CalreNorDashboardView contentContainer = (CalreNorDashboardView) rootView;

    return new HudMessageDashboardBinding((CalreNorDashboardView) rootView, contentContainer);
  }
}
