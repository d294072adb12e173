/*
 * Declares the method through which Dagger injects MainActivity's fields.
 */
package app;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
