/*
 * Declares the hook through which the dependency graph injects a CardFragment.
 */
package app.cardview;

public interface CardFragment_GeneratedInjector {
  void injectCardFragment(CardFragment cardFragment);
}
