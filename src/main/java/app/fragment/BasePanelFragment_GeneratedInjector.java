/*
 * Declares the hook that injects dependencies into a BasePanelFragment.
 */
package app.fragment;

public interface BasePanelFragment_GeneratedInjector {
    void injectBasePanelFragment(BasePanelFragment basePanelFragment);
}
