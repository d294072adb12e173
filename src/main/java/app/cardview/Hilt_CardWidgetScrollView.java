/*
 * A FrameLayout base that injects CardWidgetScrollView while it is constructed. inject runs once,
 * using the component that generatedComponent obtains from the lazily made ViewComponentManager.
 */
package app.cardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CardWidgetScrollView: injects it through the view component while it is
 * constructed (its context must lead to an @AndroidEntryPoint activity).
 */
public abstract class Hilt_CardWidgetScrollView extends FrameLayout implements GeneratedComponentManagerHolder {
  private ViewComponentManager componentManager;

  private boolean injected;

  Hilt_CardWidgetScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    // super(context, attrs) must finish first so the view has its context, which the manager reads
    // to find the component.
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
    // Created on the first call and kept for the view's lifetime; no lock is taken.
    if (componentManager == null) {
      componentManager = createComponentManager();
    }
    return componentManager;
  }

  protected void inject() {
    // Set before injecting, so inject() is a no-op after the first run.
    if (!injected) {
      injected = true;
      ((CardWidgetScrollView_GeneratedInjector) this.generatedComponent()).injectCardWidgetScrollView(UnsafeCasts.<CardWidgetScrollView>unsafeCast(this));
    }
  }
}
