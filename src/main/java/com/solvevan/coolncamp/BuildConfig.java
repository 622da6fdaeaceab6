package com.solvevan.coolncamp;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solvevan.coolncamp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "coolncamp";
  public static final int VERSION_CODE = 1615694609;
  public static final String VERSION_NAME = "2.5.0";
  // The backend: the stand-in server of stubs/ on this machine (CoolnCampApplication.SERVER_URL_PROPERTY overrides it)
  public static final String API_URL = "http://localhost:8089/api/";
  public static final String USER_AGENT = "CoolnCamp/" + VERSION_NAME + " Android";
}
