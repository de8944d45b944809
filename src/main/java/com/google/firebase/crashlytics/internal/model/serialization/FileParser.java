/*
 * Adapts CrashlyticsReportJsonTransform.parseFile to the ObjectParser interface through a single
 * shared instance.
 */
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import java.io.IOException;

final class FileParser implements CrashlyticsReportJsonTransform.ObjectParser {
  private static final FileParser instance = new FileParser();

  /**
   * Private, so the static instance is the only FileParser and callers reach it through
   * lambdaFactory$.
   */
  private FileParser() {}

  public static CrashlyticsReportJsonTransform.ObjectParser lambdaFactory$() {
    return instance;
  }

  @Override
  public Object parse(JsonReader reader) throws IOException {
    return CrashlyticsReportJsonTransform.parseFile(reader);
  }
}
