package com.fenretec.games.xcwzn;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.fenretec.games.xcwzn";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "xcwzn_001";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.0.1";
}
