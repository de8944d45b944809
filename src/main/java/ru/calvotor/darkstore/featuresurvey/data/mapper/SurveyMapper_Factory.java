package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

import w3.a_2;

/**
 * Dagger factory for SurveyMapper. It resolves a TemplateMapper and a StatusMapper on every get().
 */
public final class SurveyMapper_Factory implements Factory<SurveyMapper> {
  private final a_2 templateMapperProvider;

  private final a_2 statusMapperProvider;

  public SurveyMapper_Factory(a_2 templateMapperProvider,
      a_2 statusMapperProvider) {
    this.templateMapperProvider = templateMapperProvider;
    this.statusMapperProvider = statusMapperProvider;
  }

  @Override
  public SurveyMapper get() {
    // The casts assume the providers yield exactly these mapper types. Otherwise get() throws
    // ClassCastException.
    return newInstance((TemplateMapper) templateMapperProvider.get(), (StatusMapper) statusMapperProvider.get());
  }

  public static SurveyMapper_Factory create(a_2 templateMapperProvider,
      a_2 statusMapperProvider) {
    return new SurveyMapper_Factory(templateMapperProvider, statusMapperProvider);
  }

  public static SurveyMapper newInstance(TemplateMapper templateMapper, StatusMapper statusMapper) {
    return new SurveyMapper(templateMapper, statusMapper);
  }
}
