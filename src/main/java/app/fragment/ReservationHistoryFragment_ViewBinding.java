/*
 * Binds ReservationHistoryFragment's list. The constructor finds the RecyclerView under the
 * fragment's root view and stores it in listView, and unbind sets that field back to null.
 */
package app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds ReservationHistoryFragment's bound views by id; each is required, so binding fails when the
 * layout lacks one.
 */
public class ReservationHistoryFragment_ViewBinding implements Unbinder {
  private ReservationHistoryFragment target;

  @UiThread
  public ReservationHistoryFragment_ViewBinding(ReservationHistoryFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'listView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReservationHistoryFragment target = this.target;
    // unbind works only once, because the cleared target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}
