/*
 * Injects CardWidgetReservationCountDown, a LinearLayout, through the view component during
 * construction. componentManager builds the ViewComponentManager lazily, and generatedComponent
 * asks it for the component that the injector is cast from.
 */
package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CardWidgetReservationCountDown: injects it through the view component while it is
 * constructed (its context must lead to an @AndroidEntryPoint activity).
 */
public abstract class Hilt_CardWidgetReservationCountDown extends LinearLayout implements GeneratedComponentManagerHolder {
  /**
   * Null until the first componentManager call, which the constructor triggers through inject.
   */
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_CardWidgetReservationCountDown(Context context, AttributeSet attrs) {
    super(context, attrs);
    inject();
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected ViewComponentManager createComponentManager() {
    // With false the view has no fragment bindings, so its component is found through the
    // activity, not a fragment.
    return new ViewComponentManager(this, false);
  }

  @Override
  public final ViewComponentManager componentManager() {
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // The flag is set first, so repeat calls are no-ops.
    if (!injected) {
      injected = true;
      ((CardWidgetReservationCountDown_GeneratedInjector) this.generatedComponent()).injectCardWidgetReservationCountDown(UnsafeCasts.<CardWidgetReservationCountDown>unsafeCast(this));
    }
  }
}
