/*
 * Declares the method the view component calls to inject the fields of a CardWidgetSplitView.
 */
package app.cardview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface CardWidgetSplitView_GeneratedInjector {
  void injectCardWidgetSplitView(CardWidgetSplitView view);
}
