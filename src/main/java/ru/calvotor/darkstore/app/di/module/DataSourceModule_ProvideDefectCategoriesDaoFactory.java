/*
 * Supplies a DefectCategoriesDao taken from a DictionariesDatabase: get() resolves the database
 * provider and passes the database to the module's provide method. The static helper rejects a
 * null DAO with a NullPointerException, and nothing is cached, so every get() goes through the
 * database provider and the module again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DefectCategoriesDao;
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DictionariesDatabase;

public final class DataSourceModule_ProvideDefectCategoriesDaoFactory implements Factory<DefectCategoriesDao> {
  private final DataSourceModule module;

  private final Provider<DictionariesDatabase> databaseProvider;

  public DataSourceModule_ProvideDefectCategoriesDaoFactory(DataSourceModule module,
      Provider<DictionariesDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public DefectCategoriesDao get() {
    return provideDefectCategoriesDao(module, databaseProvider.get());
  }

  public static DataSourceModule_ProvideDefectCategoriesDaoFactory create(DataSourceModule module,
      Provider<DictionariesDatabase> databaseProvider) {
    return new DataSourceModule_ProvideDefectCategoriesDaoFactory(module, databaseProvider);
  }

  public static DefectCategoriesDao provideDefectCategoriesDao(DataSourceModule instance,
      DictionariesDatabase dictionariesDatabase) {
    // Callers already holding a DictionariesDatabase can use this helper directly and skip the
    // provider.
    return Preconditions.checkNotNull(instance.provideDefectCategoriesDao(dictionariesDatabase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
