/*
 * Binds a BottomSheetView's own subviews. The one-argument constructor searches the view itself,
 * so the layout must already be inflated into it. root must be a BottomSheetView and
 * bottomSheetView a LinearLayout, otherwise binding fails. unbind clears both fields.
 */
package app.bottomsheet;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds BottomSheetView's bound views by id; each is required, so binding fails when the layout
 * lacks one.
 */
public class BottomSheetView_ViewBinding implements Unbinder {
  private BottomSheetView target;

  @UiThread
  public BottomSheetView_ViewBinding(BottomSheetView target) {
    this(target, target);
  }

  @UiThread
  public BottomSheetView_ViewBinding(BottomSheetView target, View source) {
    this.target = target;

    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", BottomSheetView.class);
    target.bottomSheetView = Utils.findRequiredViewAsType(source, R.id.bottom_sheet, "field 'bottomSheetView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BottomSheetView target = this.target;
    // this.target is cleared before the fields, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.bottomSheetView = null;
  }
}
