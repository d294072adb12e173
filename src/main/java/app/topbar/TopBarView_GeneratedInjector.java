/*
 * Declares the single method the view component must implement so that a TopBarView gets its
 * injected fields; the nested BarButton and BarLogo have their own entry points.
 */
package app.topbar;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point through which the view component injects TopBarView's fields.
 */
@OriginatingElement(
    topLevelClass = TopBarView.class
)
@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface TopBarView_GeneratedInjector {
  void injectTopBarView(TopBarView topBarView);
}
