/*
 * Each of the three constructors runs inject once the LinearLayout constructor is done, so
 * CalreNorDashboardView's fields are ready when its own constructor body starts.
 * generatedComponent and inject use one component manager, created lazily by componentManager
 * without locking; createComponentManager can be overridden to supply another manager.
 */
package app.calrenor;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CalreNorDashboardView: injects it through the view component while it is
 * constructed (its context must lead to an @AndroidEntryPoint activity).
 */
public abstract class Hilt_CalreNorDashboardView extends LinearLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_CalreNorDashboardView(Context context) {
    super(context);
    inject();
  }

  Hilt_CalreNorDashboardView(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  Hilt_CalreNorDashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    // This is first reached from inject inside the constructor, so the manager exists from
    // construction on.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // Only the first call injects; the flag is set before the injector runs.
    if (!injected) {
      injected = true;
      ((CalreNorDashboardView_GeneratedInjector) this.generatedComponent()).injectCalreNorDashboardView(UnsafeCasts.<CalreNorDashboardView>unsafeCast(this));
    }
  }
}
