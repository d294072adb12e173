/*
 * Assigns IntroFragment's view fields from a view tree in the constructor and nulls them again in
 * unbind, which may run only once.
 */
package app.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import app.R;
import app.view.PageIndicator;

import com.sysarel.customcomponents.button.FleetButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Finds IntroFragment's bound views by id; each is required, so binding fails when the layout lacks
 * one.
 */
public class IntroFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment; unbind sets it to null, which also marks the
   * binding as released.
   */
  private IntroFragment target;

  @UiThread
  public IntroFragment_ViewBinding(IntroFragment target, View source) {
    this.target = target;

    // A typed lookup also fails when the view is found but is not of the given class;
    // containerLogin below is taken as a plain View, so its class is never checked.
    target.containerPages = Utils.findRequiredViewAsType(source, R.id.container_pages, "field 'containerPages'", ViewPager.class);
    target.containerLogin = Utils.findRequiredView(source, R.id.container_login, "field 'containerLogin'");
    target.pageIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_page, "field 'pageIndicator'", PageIndicator.class);
    target.buttonNext = Utils.findRequiredViewAsType(source, R.id.button_next, "field 'buttonNext'", FleetButton.class);
    target.buttonLogin = Utils.findRequiredViewAsType(source, R.id.button_login, "field 'buttonLogin'", FleetButton.class);
    target.buttonRegister = Utils.findRequiredViewAsType(source, R.id.button_register, "field 'buttonRegister'", FleetButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroFragment target = this.target;
    // A second unbind throws instead of doing nothing, so each binding must be released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the old view tree be collected while the fragment instance lives on,
    // and makes any later use of these fields fail.
    target.containerPages = null;
    target.containerLogin = null;
    target.pageIndicator = null;
    target.buttonNext = null;
    target.buttonLogin = null;
    target.buttonRegister = null;
  }
}
