/*
 * Builds a SurveyMapper from a TemplateMapper and a StatusMapper, resolving and casting both
 * providers inside get. The template mapper in turn needs QuestionsMapper, which needs ItemMapper,
 * so one get can resolve the whole survey mapper chain.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SurveyMapper_Factory implements Factory<SurveyMapper> {
  private final Provider templateMapperProvider;

  private final Provider statusMapperProvider;

  public SurveyMapper_Factory(Provider templateMapperProvider,
      Provider statusMapperProvider) {
    this.templateMapperProvider = templateMapperProvider;
    this.statusMapperProvider = statusMapperProvider;
  }

  @Override
  public SurveyMapper get() {
    // Resolves the template mapper before the status mapper. A wrong provider type fails at the
    // cast.
    return newInstance((TemplateMapper) templateMapperProvider.get(), (StatusMapper) statusMapperProvider.get());
  }

  public static SurveyMapper_Factory create(Provider templateMapperProvider,
      Provider statusMapperProvider) {
    return new SurveyMapper_Factory(templateMapperProvider, statusMapperProvider);
  }

  public static SurveyMapper newInstance(TemplateMapper templateMapper, StatusMapper statusMapper) {
    return new SurveyMapper(templateMapper, statusMapper);
  }
}
