/*
 * Declares the one method a component implements to field-inject InAppCheckpointCheckoutFragment.
 */
package app.fragment.checkpoints;

public interface InAppCheckpointCheckoutFragment_GeneratedInjector {
  void injectInAppCheckpointCheckoutFragment(
      InAppCheckpointCheckoutFragment inAppCheckpointCheckoutFragment);
}
