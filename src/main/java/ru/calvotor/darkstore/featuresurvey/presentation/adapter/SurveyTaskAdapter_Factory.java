/*
 * Supplies SurveyTaskAdapter objects that need no dependencies: create() returns one shared
 * factory, and each get() or newInstance() call builds a new adapter.
 */
package ru.calvotor.darkstore.featuresurvey.presentation.adapter;

import dagger.internal.Factory;

public final class SurveyTaskAdapter_Factory implements Factory<SurveyTaskAdapter> {
  private static final SurveyTaskAdapter_Factory INSTANCE = new SurveyTaskAdapter_Factory();

  @Override
  public SurveyTaskAdapter get() {
    return newInstance();
  }

  public static SurveyTaskAdapter_Factory create() {
    return INSTANCE;
  }

  public static SurveyTaskAdapter newInstance() {
    return new SurveyTaskAdapter();
  }
}
