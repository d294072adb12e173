/*
 * Declares one method that injects fields into a given CarSharingApplication.
 */
package app;

public interface CarSharingApplication_GeneratedInjector {
  void injectCarSharingApplication(CarSharingApplication carSharingApplication);
}
