/*
 * Declares the method the view component calls to inject the fields of a CardWidgetSettingsButton.
 */
package app.cardview;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ViewComponent.class)
public interface CardWidgetSettingsButton_GeneratedInjector {
  void injectCardWidgetSettingsButton(CardWidgetSettingsButton view);
}
