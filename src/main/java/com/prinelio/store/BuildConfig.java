package com.prinelio.store;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prinelio.store";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 509;
  public static final String VERSION_NAME = "5.0.9";
}
