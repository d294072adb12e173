/*
 * Declares the entry point the activity component exposes, so HiltTestActivity can receive field
 * injection through injectHiltTestActivity.
 */
package com.sysarel.common.testcomponents;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HiltTestActivity_GeneratedInjector {
  void injectHiltTestActivity(HiltTestActivity hiltTestActivity);
}
