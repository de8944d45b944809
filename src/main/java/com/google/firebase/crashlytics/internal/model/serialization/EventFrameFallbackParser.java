/*
 * Wraps CrashlyticsReportJsonTransform.parseEventFrame as an ObjectParser through a single shared
 * instance.
 */
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import java.io.IOException;

/** Second parser for event frames; parses the same way as {@link EventFrameParser}. */
final class EventFrameFallbackParser implements CrashlyticsReportJsonTransform.ObjectParser {
  private static final EventFrameFallbackParser instance = new EventFrameFallbackParser();

  private EventFrameFallbackParser() {}

  public static CrashlyticsReportJsonTransform.ObjectParser lambdaFactory$() {
    return instance;
  }

  @Override
  public Object parse(JsonReader reader) throws IOException {
    // Makes the same call as EventFrameParser.parse, so either parser gives identical results for
    // the same input, and any IOException passes straight to the caller.
    return CrashlyticsReportJsonTransform.parseEventFrame(reader);
  }
}
