/*
 * Binds the dashboard's content container. The one-argument constructor looks it up inside the
 * dashboard view itself and checks that it is a LinearLayout. unbind clears that field and drops
 * the dashboard; calling it twice throws IllegalStateException.
 */
package app.calrenor;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds CalreNorDashboardView's bound views by id; each is required, so binding fails when the
 * layout lacks one.
 */
public class CalreNorDashboardView_ViewBinding implements Unbinder {
  private CalreNorDashboardView target;

  @UiThread
  public CalreNorDashboardView_ViewBinding(CalreNorDashboardView target) {
    this(target, target);
  }

  @UiThread
  public CalreNorDashboardView_ViewBinding(CalreNorDashboardView target, View source) {
    this.target = target;

    target.contentContainer = Utils.findRequiredViewAsType(source, R.id.content_container, "field 'contentContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalreNorDashboardView target = this.target;
    // The target is set to null first, and that is what the check sees on a later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentContainer = null;
  }
}
