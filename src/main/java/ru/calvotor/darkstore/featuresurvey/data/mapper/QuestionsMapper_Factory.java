/*
 * Builds a QuestionsMapper from an ItemMapper and an InputTypeMapper, resolving both providers on
 * every get. ItemMapper itself needs two more mappers, so one get here can set off a chain of
 * provider calls.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class QuestionsMapper_Factory implements Factory<QuestionsMapper> {
  private final Provider itemMapperProvider;

  private final Provider inputTypeMapperProvider;

  public QuestionsMapper_Factory(Provider itemMapperProvider,
      Provider inputTypeMapperProvider) {
    this.itemMapperProvider = itemMapperProvider;
    this.inputTypeMapperProvider = inputTypeMapperProvider;
  }

  @Override
  public QuestionsMapper get() {
    // Resolves the item mapper first, then the input type mapper. Either cast throws
    // ClassCastException if its provider returns another type.
    return newInstance((ItemMapper) itemMapperProvider.get(), (InputTypeMapper) inputTypeMapperProvider.get());
  }

  public static QuestionsMapper_Factory create(Provider itemMapperProvider,
      Provider inputTypeMapperProvider) {
    return new QuestionsMapper_Factory(itemMapperProvider, inputTypeMapperProvider);
  }

  public static QuestionsMapper newInstance(ItemMapper itemMapper,
      InputTypeMapper inputTypeMapper) {
    return new QuestionsMapper(itemMapper, inputTypeMapper);
  }
}
