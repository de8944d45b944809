/**
 * Automatically generated file. DO NOT MODIFY
 */
package ru.calvotor.corecolibri;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "ru.calvotor.corecolibri";
  public static final String BUILD_TYPE = "release";
}
