/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the SDK's internal event that trigger conditions
 * are tested against (bo.app is its internal package).
 */
package bo.app;

public interface q2 {
}
