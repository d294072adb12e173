/*
 * Declares the one method through which a VideoVerificationCameraFragment receives its injected
 * dependencies.
 */
package app.fragment.videoverification;

public interface VideoVerificationCameraFragment_GeneratedInjector {
  void injectVideoVerificationCameraFragment(VideoVerificationCameraFragment videoVerificationCameraFragment);
}
