package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

import w3.a_2;

/**
 * Dagger factory for QuestionsMapper. ItemMapper and InputTypeMapper are resolved from their
 * providers on each get().
 */
public final class QuestionsMapper_Factory implements Factory<QuestionsMapper> {
  private final a_2 itemMapperProvider;

  private final a_2 inputTypeMapperProvider;

  public QuestionsMapper_Factory(a_2 itemMapperProvider,
      a_2 inputTypeMapperProvider) {
    this.itemMapperProvider = itemMapperProvider;
    this.inputTypeMapperProvider = inputTypeMapperProvider;
  }

  @Override
  public QuestionsMapper get() {
    // The argument order must match newInstance. A provider of the wrong type fails at the cast
    // with ClassCastException.
    return newInstance((ItemMapper) itemMapperProvider.get(), (InputTypeMapper) inputTypeMapperProvider.get());
  }

  public static QuestionsMapper_Factory create(a_2 itemMapperProvider,
      a_2 inputTypeMapperProvider) {
    return new QuestionsMapper_Factory(itemMapperProvider, inputTypeMapperProvider);
  }

  public static QuestionsMapper newInstance(ItemMapper itemMapper,
      InputTypeMapper inputTypeMapper) {
    return new QuestionsMapper(itemMapper, inputTypeMapper);
  }
}
