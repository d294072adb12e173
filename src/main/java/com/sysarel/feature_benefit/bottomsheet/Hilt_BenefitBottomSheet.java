/*
 * Builds one FragmentComponentManager per fragment on first use and wraps the fragment's context
 * so that lookups and inflation reach the fragment component. It injects BenefitBottomSheet on the
 * first attach. Both onAttach overloads run the same sequence: initializeComponentContext, then
 * inject. The injected flag stops a second attach from injecting again. getContext and
 * onGetLayoutInflater return wrapped contexts, so views inflated for this sheet go through the
 * component.
 */
package com.sysarel.feature_benefit.bottomsheet;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of BenefitBottomSheet: injects it through the fragment component when it is attached (the host
 * must be an @AndroidEntryPoint activity), and serves its view models from Hilt's factory.
 */
public abstract class Hilt_BenefitBottomSheet extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  /**
   * Created once from the first attached base context and reused by later getContext calls; it is
   * null until the first attach.
   */
  private ContextWrapper componentContext;

  /**
   * Volatile so that the double-checked locking in componentManager works: a thread that sees a
   * non-null value also sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject set the members only once, even though both onAttach overloads may run.
   */
  private boolean injected = false;

  Hilt_BenefitBottomSheet() {
    super();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @SuppressWarnings("deprecation")
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while detached instead of wrapping a base context that does not exist.
    if (super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wraps the inflater from the superclass, so views inflated for this fragment see the
    // component context.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  protected FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * The flag is set before the injector call, so an injection that throws is not retried on the
   * next attach.
   */
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BenefitBottomSheet_GeneratedInjector) this.generatedComponent()).injectBenefitBottomSheet(UnsafeCasts.<BenefitBottomSheet>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory serves the view models it provides and hands other classes to the superclass
    // factory passed in here.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
