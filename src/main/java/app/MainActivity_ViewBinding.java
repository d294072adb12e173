/*
 * Binds MainActivity's root and card views. The one-argument constructor searches the window's
 * decor view, so the content view must be set first; the two-argument constructor searches a given
 * view. unbind clears both fields and drops the activity.
 */
package app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds MainActivity's bound views by id; each is required, so binding fails when the layout lacks
 * one.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    target.cardView = Utils.findRequiredView(source, R.id.placeholder_card, "field 'cardView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is set to null on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.cardView = null;
  }
}
