/*
 * Hilt entry point installed in FragmentComponent whose single method injects the @Inject fields
 * of a RegistrationSuccessfulFragment, such as its notification handler, user data and text
 * providers.
 */
package app.fragment.registration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegistrationSuccessfulFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegistrationSuccessfulFragment_GeneratedInjector {
  void injectRegistrationSuccessfulFragment(
      RegistrationSuccessfulFragment registrationSuccessfulFragment);
}
