/*
 * Declares the one method through which a VideoVerificationFragment receives its injected
 * dependencies.
 */
package app.fragment.videoverification;

public interface VideoVerificationFragment_GeneratedInjector {
  void injectVideoVerificationFragment(VideoVerificationFragment videoVerificationFragment);
}
