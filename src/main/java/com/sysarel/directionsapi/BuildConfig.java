package com.sysarel.directionsapi;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sysarel.directionsapi";
  public static final String BUILD_TYPE = "release";
  public static final HttpLoggingInterceptor.Level LOG_LEVEL = HttpLoggingInterceptor.Level.NONE;
}
