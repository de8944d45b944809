/*
 * Builds a SurveyLocalDataSource around a SurveyTaskDao, obtained by calling the stored provider
 * and casting its result each time get runs.
 */
package ru.calvotor.darkstore.featuresurvey.data.source.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyLocalDataSource_Factory implements Factory<SurveyLocalDataSource> {
  private final Provider surveyTaskDaoProvider;

  public SurveyLocalDataSource_Factory(Provider surveyTaskDaoProvider) {
    this.surveyTaskDaoProvider = surveyTaskDaoProvider;
  }

  @Override
  public SurveyLocalDataSource get() {
    // The DAO is fetched only when get runs, not when the factory is created. A provider of
    // another type fails at the cast.
    return newInstance((SurveyTaskDao) surveyTaskDaoProvider.get());
  }

  public static SurveyLocalDataSource_Factory create(
      Provider surveyTaskDaoProvider) {
    return new SurveyLocalDataSource_Factory(surveyTaskDaoProvider);
  }

  public static SurveyLocalDataSource newInstance(SurveyTaskDao surveyTaskDao) {
    return new SurveyLocalDataSource(surveyTaskDao);
  }
}
