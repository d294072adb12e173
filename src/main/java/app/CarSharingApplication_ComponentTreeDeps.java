/*
 * Empty final class with no members or behaviour of its own.
 */
package app;

public final class CarSharingApplication_ComponentTreeDeps {
}
