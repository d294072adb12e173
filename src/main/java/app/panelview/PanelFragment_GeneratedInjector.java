/*
 * Declares the one method the fragment component exposes for PanelFragment; the fragment's
 * component is cast to this interface, and the call fills the fragment's injected fields.
 */
package app.panelview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the fragment component injects PanelFragment's fields.
 */
@OriginatingElement(
    topLevelClass = PanelFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface PanelFragment_GeneratedInjector {
  void injectPanelFragment(PanelFragment panelFragment);
}
