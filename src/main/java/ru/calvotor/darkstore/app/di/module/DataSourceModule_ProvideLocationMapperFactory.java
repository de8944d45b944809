/*
 * Supplies a LocationDetailsMapper straight from DataSourceModule.provideLocationMapper. Unlike
 * the other factories here, it needs no providers, only the module.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.data.source.mapper.LocationDetailsMapper;

public final class DataSourceModule_ProvideLocationMapperFactory implements Factory<LocationDetailsMapper> {
  private final DataSourceModule module;

  public DataSourceModule_ProvideLocationMapperFactory(DataSourceModule module) {
    this.module = module;
  }

  @Override
  public LocationDetailsMapper get() {
    // Each call runs the module method again, so any reuse of the mapper is up to the module.
    return provideLocationMapper(module);
  }

  public static DataSourceModule_ProvideLocationMapperFactory create(DataSourceModule module) {
    return new DataSourceModule_ProvideLocationMapperFactory(module);
  }

  public static LocationDetailsMapper provideLocationMapper(DataSourceModule instance) {
    // A null result becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideLocationMapper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
