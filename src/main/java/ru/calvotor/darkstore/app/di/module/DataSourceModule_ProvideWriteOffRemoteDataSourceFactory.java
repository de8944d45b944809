/*
 * Supplies a WriteOffRemoteDataSource built by DataSourceModule.provideWriteOffRemoteDataSource
 * from a WriteOffApi taken from the stored provider. Every get call repeats both steps.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffRemoteDataSource;

import javax.inject.Provider;

public final class DataSourceModule_ProvideWriteOffRemoteDataSourceFactory implements Factory<WriteOffRemoteDataSource> {
  private final DataSourceModule module;

  private final Provider apiProvider;

  public DataSourceModule_ProvideWriteOffRemoteDataSourceFactory(DataSourceModule module,
      Provider apiProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
  }

  @Override
  public WriteOffRemoteDataSource get() {
    // The raw provider's value is cast to WriteOffApi here, so a provider of another type fails
    // with a ClassCastException at this point rather than at construction.
    return provideWriteOffRemoteDataSource(module, (WriteOffApi) apiProvider.get());
  }

  public static DataSourceModule_ProvideWriteOffRemoteDataSourceFactory create(
      DataSourceModule module, Provider apiProvider) {
    return new DataSourceModule_ProvideWriteOffRemoteDataSourceFactory(module, apiProvider);
  }

  /**
   * Can be called without a factory instance when a WriteOffApi is already at hand, and it still
   * enforces the non-null result.
   */
  public static WriteOffRemoteDataSource provideWriteOffRemoteDataSource(DataSourceModule instance,
      WriteOffApi writeOffApi) {
    return Preconditions.checkNotNull(instance.provideWriteOffRemoteDataSource(writeOffApi),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
