/*
 * Injects PrivacySettingsFragment on attach through the generatedComponent() it inherits from
 * BindingFragment's chain. Both onAttach overloads call super, wrap the host context once and then
 * inject, and the injected flag ensures a single injection per instance. getContext prefers the
 * wrapper over the raw context, and onGetLayoutInflater wraps every inflater it hands out so that
 * inflated views see this fragment.
 */
package app.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base class of PrivacySettingsFragment: injects it, BasePanelFragment's members included, when it
 * is attached. The fragment component itself is held by BasePanelFragment's own Hilt base.
 */
public abstract class Hilt_PrivacySettingsFragment extends BindingFragment {
  /**
   * Built from super.getContext() at most once; later attachments keep the first wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Evaluated only at wrapper creation; while false, getContext returns null whenever the
   * underlying fragment has lost its context.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_PrivacySettingsFragment(int contentLayoutId) {
    super(contentLayoutId);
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
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A wrapper left from an earlier attachment to another activity fails this check, so a
    // fragment retained across activities is refused instead of injected again.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The LayoutInflater of this context may differ from the super fragment's: it comes from the
      // base context instead of being cloned from the super fragment's LayoutInflater.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    if (super.getContext() == null && !disableGetContextFix) {
      // Before attach or after detach, with the flag false, callers get null, matching plain
      // fragment behaviour instead of a wrapper around a missing context.
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The superclass inflater is wrapped rather than replaced, so its settings are kept while the
    // context it hands to views changes.
    return LayoutInflater.from(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      // Setting the flag first makes the duplicate call from the other onAttach overload a no-op;
      // the unchecked cast expects the runtime object to be a PrivacySettingsFragment.
      injected = true;
      ((PrivacySettingsFragment_GeneratedInjector) this.generatedComponent()).injectPrivacySettingsFragment(UnsafeCasts.<PrivacySettingsFragment>unsafeCast(this));
    }
  }
}
