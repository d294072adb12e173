/*
 * Declares the component hook that fills a swipe button's injected fields.
 */
package app.cardview;

public interface CardWidgetSwipeButton_GeneratedInjector {
  void injectCardWidgetSwipeButton(CardWidgetSwipeButton cardWidgetSwipeButton);
}
