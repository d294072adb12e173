/*
 * Entry point on the activity component; Hilt_HiltTestActivity.inject casts the component to it
 * and calls injectHiltTestActivity to fill HiltTestActivity's fields.
 */
package com.sysarel.uikit;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface HiltTestActivity_GeneratedInjector {
  void injectHiltTestActivity(HiltTestActivity hiltTestActivity);
}
