/*
 * Supplies the camera view model's key string to Dagger from the module's provide method,
 * rejecting null. create always returns one shared instance.
 */
package com.sysarel.businesscomponents.camera;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Singleton factory handing Dagger the camera view model key.
 */
public final class CameraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CameraViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CameraViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class loads on the first create call, so the instance is built lazily and exactly
     * once.
     */
    private static final CameraViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CameraViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
