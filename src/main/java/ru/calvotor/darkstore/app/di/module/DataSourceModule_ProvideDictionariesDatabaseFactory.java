/*
 * Supplies a DictionariesDatabase by resolving a Context and passing it to the module's provide
 * method; a null result is rejected with a NullPointerException. Nothing is cached here, so each
 * get() calls the module again.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DictionariesDatabase;

public final class DataSourceModule_ProvideDictionariesDatabaseFactory implements Factory<DictionariesDatabase> {
  private final DataSourceModule module;

  /**
   * Its value reaches the module through the parameter named appContext below.
   */
  private final Provider<Context> contextProvider;

  public DataSourceModule_ProvideDictionariesDatabaseFactory(DataSourceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DictionariesDatabase get() {
    return provideDictionariesDatabase(module, contextProvider.get());
  }

  public static DataSourceModule_ProvideDictionariesDatabaseFactory create(DataSourceModule module,
      Provider<Context> contextProvider) {
    return new DataSourceModule_ProvideDictionariesDatabaseFactory(module, contextProvider);
  }

  public static DictionariesDatabase provideDictionariesDatabase(DataSourceModule instance,
      Context appContext) {
    return Preconditions.checkNotNull(instance.provideDictionariesDatabase(appContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
