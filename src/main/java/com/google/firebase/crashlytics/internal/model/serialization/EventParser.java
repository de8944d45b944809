/*
 * Adapts CrashlyticsReportJsonTransform.parseEvent to the ObjectParser interface so event parsing
 * can be passed as a value.
 */
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import java.io.IOException;

final class EventParser implements CrashlyticsReportJsonTransform.ObjectParser {
  /**
   * Created once at class load, and lambdaFactory$ always returns this object.
   */
  private static final EventParser instance = new EventParser();

  private EventParser() {}

  public static CrashlyticsReportJsonTransform.ObjectParser lambdaFactory$() {
    return instance;
  }

  @Override
  public Object parse(JsonReader reader) throws IOException {
    return CrashlyticsReportJsonTransform.parseEvent(reader);
  }
}
