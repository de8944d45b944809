/*
 * Adapts CrashlyticsReportJsonTransform.parseCustomAttribute to the ObjectParser interface, so
 * that method can be handed around as a parser object.
 */
package com.google.firebase.crashlytics.internal.model.serialization;

import android.util.JsonReader;
import java.io.IOException;

final class CustomAttributeParser implements CrashlyticsReportJsonTransform.ObjectParser {
  private static final CustomAttributeParser instance = new CustomAttributeParser();

  private CustomAttributeParser() {}

  public static CrashlyticsReportJsonTransform.ObjectParser lambdaFactory$() {
    return instance;
  }

  @Override
  public Object parse(JsonReader reader) throws IOException {
    // Reader position and any IOException are left to parseCustomAttribute, and nothing is caught
    // here.
    return CrashlyticsReportJsonTransform.parseCustomAttribute(reader);
  }
}
