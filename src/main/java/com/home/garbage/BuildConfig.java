package com.home.garbage;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.home.garbage";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "garbage";
  public static final int VERSION_CODE = 20;
  public static final String VERSION_NAME = "v1.1.2";
}
