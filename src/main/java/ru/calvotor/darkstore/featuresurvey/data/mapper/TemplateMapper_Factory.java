package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

import w3.a_2;

public final class TemplateMapper_Factory implements Factory<TemplateMapper> {
  /**
   * The field name says question, but the provider must yield a QuestionsMapper, as the cast in
   * get() requires.
   */
  private final a_2 questionMapperProvider;

  public TemplateMapper_Factory(a_2 questionMapperProvider) {
    this.questionMapperProvider = questionMapperProvider;
  }

  @Override
  public TemplateMapper get() {
    return newInstance((QuestionsMapper) questionMapperProvider.get());
  }

  public static TemplateMapper_Factory create(
      a_2 questionMapperProvider) {
    return new TemplateMapper_Factory(questionMapperProvider);
  }

  public static TemplateMapper newInstance(QuestionsMapper questionMapper) {
    return new TemplateMapper(questionMapper);
  }
}
