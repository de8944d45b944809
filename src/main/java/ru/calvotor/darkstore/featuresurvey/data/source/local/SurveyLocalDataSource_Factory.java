package ru.calvotor.darkstore.featuresurvey.data.source.local;

import dagger.internal.Factory;

import w3.a_2;

/**
 * Dagger factory for SurveyLocalDataSource. The DAO is resolved from its provider each time get()
 * runs.
 */
public final class SurveyLocalDataSource_Factory implements Factory<SurveyLocalDataSource> {
  private final a_2 surveyTaskDaoProvider;

  public SurveyLocalDataSource_Factory(a_2 surveyTaskDaoProvider) {
    this.surveyTaskDaoProvider = surveyTaskDaoProvider;
  }

  @Override
  public SurveyLocalDataSource get() {
    return newInstance((SurveyTaskDao) surveyTaskDaoProvider.get());
  }

  public static SurveyLocalDataSource_Factory create(
      a_2 surveyTaskDaoProvider) {
    return new SurveyLocalDataSource_Factory(surveyTaskDaoProvider);
  }

  public static SurveyLocalDataSource newInstance(SurveyTaskDao surveyTaskDao) {
    return new SurveyLocalDataSource(surveyTaskDao);
  }
}
