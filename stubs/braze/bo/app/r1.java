/*
 * Stand-in for the Braze Android SDK (push and in-app messages), which no registry serves at a
 * version that fits this code: the SDK's internal listener that an event is
 * built with (bo.app is its internal package).
 */
package bo.app;

public interface r1 {
}
