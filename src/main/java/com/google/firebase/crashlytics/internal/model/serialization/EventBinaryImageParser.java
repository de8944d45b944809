/*
 * Adapts CrashlyticsReportJsonTransform.parseEventBinaryImage to the ObjectParser interface and
 * exposes it through one shared instance.
 */
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import java.io.IOException;

final class EventBinaryImageParser implements CrashlyticsReportJsonTransform.ObjectParser {
  /**
   * Holds no state, so one instance serves every caller, and the private constructor keeps it the
   * only one.
   */
  private static final EventBinaryImageParser instance = new EventBinaryImageParser();

  private EventBinaryImageParser() {}

  public static CrashlyticsReportJsonTransform.ObjectParser lambdaFactory$() {
    return instance;
  }

  @Override
  public Object parse(JsonReader reader) throws IOException {
    return CrashlyticsReportJsonTransform.parseEventBinaryImage(reader);
  }
}
