/*
 * Binds the locate, nearby, reader and background navigation buttons of MapWidgetSearchNavigation,
 * and clears them again on unbind.
 */
package app.map;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.R;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds MapWidgetSearchNavigation's bound views by id; each is required, so binding fails when the
 * layout lacks one.
 */
public class MapWidgetSearchNavigation_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected.
   */
  private MapWidgetSearchNavigation target;

  @UiThread
  public MapWidgetSearchNavigation_ViewBinding(MapWidgetSearchNavigation target) {
    // Uses the target as its own view root, so the target is itself a View whose layout holds
    // these ids.
    this(target, target);
  }

  @UiThread
  public MapWidgetSearchNavigation_ViewBinding(MapWidgetSearchNavigation target, View source) {
    this.target = target;

    // When the id is missing, the quoted field name goes into the exception message.
    target.navButtonLocate = Utils.findRequiredView(source, R.id.nav_button_locate, "field 'navButtonLocate'");
    target.navButtonNearby = Utils.findRequiredView(source, R.id.nav_button_nearby, "field 'navButtonNearby'");
    target.navButtonReader = Utils.findRequiredView(source, R.id.nav_button_reader, "field 'navButtonReader'");
    target.navButtonBackground = Utils.findRequiredView(source, R.id.nav_button_background, "field 'navButtonBackground'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MapWidgetSearchNavigation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding lets go of the target before clearing its fields.
    this.target = null;

    target.navButtonLocate = null;
    target.navButtonNearby = null;
    target.navButtonReader = null;
    target.navButtonBackground = null;
  }
}
