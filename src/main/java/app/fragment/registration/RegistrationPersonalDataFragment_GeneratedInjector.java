/*
 * Hilt entry point installed in FragmentComponent; its single method takes a
 * RegistrationPersonalDataFragment and injects its dependencies from that component.
 */
package app.fragment.registration;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RegistrationPersonalDataFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface RegistrationPersonalDataFragment_GeneratedInjector {
  void injectRegistrationPersonalDataFragment(
      RegistrationPersonalDataFragment registrationPersonalDataFragment);
}
