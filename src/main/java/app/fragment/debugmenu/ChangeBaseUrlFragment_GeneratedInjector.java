/*
 * Declares the single method through which a ChangeBaseUrlFragment receives its injected members.
 */
package app.fragment.debugmenu;

public interface ChangeBaseUrlFragment_GeneratedInjector {
  void injectChangeBaseUrlFragment(ChangeBaseUrlFragment changeBaseUrlFragment);
}
