package com.sysarel.fleetapi;

import okhttp3.logging.HttpLoggingInterceptor;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "com.sysarel.fleetapi";
  public static final String BUILD_TYPE = "release";
  public static final int DATABASE_VERSION = 5;
  public static final String BACKEND_API_VERSION = "4.2.0";
  public static final String BASE_URL = "https://%s/api/v4/";
  public static final HttpLoggingInterceptor.Level LOG_LEVEL = HttpLoggingInterceptor.Level.NONE;
}
