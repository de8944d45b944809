/*
 * Adapts CrashlyticsReportJsonTransform.parseEventThread to ObjectParser and hands out one shared
 * stateless instance.
 */
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import java.io.IOException;

final class EventThreadParser implements CrashlyticsReportJsonTransform.ObjectParser {
  private static final EventThreadParser instance = new EventThreadParser();

  private EventThreadParser() {}

  public static CrashlyticsReportJsonTransform.ObjectParser lambdaFactory$() {
    return instance;
  }

  @Override
  public Object parse(JsonReader reader) throws IOException {
    // Hands the whole read, including any IOException, to parseEventThread, so the reader is
    // consumed however that method consumes it.
    return CrashlyticsReportJsonTransform.parseEventThread(reader);
  }
}
