/*
 * Gives the application its singleton Dagger component and injects the application into it. The
 * component manager holds a supplier that builds the component from an ApplicationContextModule
 * wrapping this application, and generatedComponent always goes through that manager. onCreate
 * injects before calling Application.onCreate, so subclass code after super.onCreate finds its
 * fields set.
 */
package app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of CarSharingApplication: owns the singleton component, built on first use from the
 * application context, and injects the application when it is created.
 */
public abstract class Hilt_CarSharingApplication extends Application implements GeneratedComponentManagerHolder {
  private boolean injected = false;

  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      return DaggerCarSharingApplication_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_CarSharingApplication.this))
          .build();
    }
  });

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }

  protected void hiltInternalInject() {
    // The flag makes the injection run once, even when a subclass also calls hiltInternalInject
    // itself.
    if (!injected) {
      injected = true;
      // Safe only because CarSharingApplication extends Hilt_CarSharingApplication.
      ((CarSharingApplication_GeneratedInjector) generatedComponent()).injectCarSharingApplication(UnsafeCasts.<CarSharingApplication>unsafeCast(this));
    }
  }
}
