/*
 * Declares the method that injects dependencies into a BaseFeature instance.
 */
package app.features;

public interface BaseFeature_GeneratedInjector {
  void injectBaseFeature(BaseFeature baseFeature);
}
