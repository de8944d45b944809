/*
 * Builds an ItemMapper from a MeasureUnitMapper and a CountersMapper. Unlike the view model
 * factories, get first resolves both providers and casts their results. It then passes the
 * concrete mappers to newInstance.
 */
package ru.calvotor.darkstore.featuresurvey.data.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemMapper_Factory implements Factory<ItemMapper> {
  private final Provider measureUnitMapperProvider;

  private final Provider countersMapperProvider;

  public ItemMapper_Factory(Provider measureUnitMapperProvider,
      Provider countersMapperProvider) {
    this.measureUnitMapperProvider = measureUnitMapperProvider;
    this.countersMapperProvider = countersMapperProvider;
  }

  @Override
  public ItemMapper get() {
    // The raw providers return Object, hence the casts, and a provider yielding another type fails
    // here with ClassCastException. The measure unit provider is called before the counters
    // provider.
    return newInstance((MeasureUnitMapper) measureUnitMapperProvider.get(), (CountersMapper) countersMapperProvider.get());
  }

  public static ItemMapper_Factory create(Provider measureUnitMapperProvider,
      Provider countersMapperProvider) {
    return new ItemMapper_Factory(measureUnitMapperProvider, countersMapperProvider);
  }

  public static ItemMapper newInstance(MeasureUnitMapper measureUnitMapper,
      CountersMapper countersMapper) {
    return new ItemMapper(measureUnitMapper, countersMapper);
  }
}
