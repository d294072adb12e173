/*
 * Hilt entry point through which the framework injects dependencies into WebFragment.
 */
package app.fragment;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface WebFragment_GeneratedInjector {
  void injectWebFragment(WebFragment webFragment);
}
