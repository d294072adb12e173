/*
 * Declares the single method through which a RegistrationCardDataFragment receives its injected
 * members.
 */
package app.fragment.registration;

public interface RegistrationCardDataFragment_GeneratedInjector {
  void injectRegistrationCardDataFragment(
      RegistrationCardDataFragment registrationCardDataFragment);
}
