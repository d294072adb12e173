/*
 * Declares the method through which the activity component injects a LaunchActivity.
 */
package app;

public interface LaunchActivity_GeneratedInjector {
  void injectLaunchActivity(LaunchActivity launchActivity);
}
