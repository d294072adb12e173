/*
 * Declares the single method the view component must implement so that a TopBarView.BarButton gets
 * its injected fields; TopBarView is recorded as the originating class.
 */
package app.topbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the view component injects the fields of a TopBarView.BarButton.
 */
@OriginatingElement(
    topLevelClass = TopBarView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface TopBarView_BarButton_GeneratedInjector {
  void injectTopBarView_BarButton(TopBarView.BarButton barButton);
}
