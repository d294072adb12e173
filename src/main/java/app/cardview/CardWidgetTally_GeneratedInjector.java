/*
 * Declares the component hook that fills a tally widget's injected fields.
 */
package app.cardview;

public interface CardWidgetTally_GeneratedInjector {
  void injectCardWidgetTally(CardWidgetTally cardWidgetTally);
}
