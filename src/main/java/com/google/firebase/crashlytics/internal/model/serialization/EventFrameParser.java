/*
 * Exposes CrashlyticsReportJsonTransform.parseEventFrame as an ObjectParser, with lambdaFactory$
 * returning one shared instance.
 */
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import java.io.IOException;

final class EventFrameParser implements CrashlyticsReportJsonTransform.ObjectParser {
  private static final EventFrameParser instance = new EventFrameParser();

  private EventFrameParser() {}

  public static CrashlyticsReportJsonTransform.ObjectParser lambdaFactory$() {
    return instance;
  }

  @Override
  public Object parse(JsonReader reader) throws IOException {
    // The parsed frame is returned as Object, so its static type is not kept past this call.
    return CrashlyticsReportJsonTransform.parseEventFrame(reader);
  }
}
