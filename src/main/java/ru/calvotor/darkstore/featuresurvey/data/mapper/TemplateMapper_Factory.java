/*
 * Builds a TemplateMapper from one QuestionsMapper. get resolves and casts the provider on every
 * call, so each mapper receives whatever instance the provider returns at that moment.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TemplateMapper_Factory implements Factory<TemplateMapper> {
  /**
   * Although the name is singular, the cast in get requires this provider to yield a
   * QuestionsMapper.
   */
  private final Provider questionMapperProvider;

  public TemplateMapper_Factory(Provider questionMapperProvider) {
    this.questionMapperProvider = questionMapperProvider;
  }

  @Override
  public TemplateMapper get() {
    return newInstance((QuestionsMapper) questionMapperProvider.get());
  }

  public static TemplateMapper_Factory create(
      Provider questionMapperProvider) {
    return new TemplateMapper_Factory(questionMapperProvider);
  }

  public static TemplateMapper newInstance(QuestionsMapper questionMapper) {
    return new TemplateMapper(questionMapper);
  }
}
