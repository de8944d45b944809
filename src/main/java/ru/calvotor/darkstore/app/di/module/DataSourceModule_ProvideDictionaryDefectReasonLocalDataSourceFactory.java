/*
 * Supplies a DictionariesLocalDataSource built on a DefectCategoriesDao: get() resolves the DAO
 * provider and passes the DAO to the module's provide method. A null result from the module is
 * rejected with a NullPointerException; nothing is cached, so each get() resolves the DAO and
 * calls the module again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DefectCategoriesDao;
import ru.calvotor.darkstore.featuresupplydefects.data.source.local.DictionariesLocalDataSource;

public final class DataSourceModule_ProvideDictionaryDefectReasonLocalDataSourceFactory implements Factory<DictionariesLocalDataSource> {
  private final DataSourceModule module;

  /**
   * The only dependency; the local data source here is built from this DAO alone.
   */
  private final Provider<DefectCategoriesDao> defectCategoriesDaoProvider;

  public DataSourceModule_ProvideDictionaryDefectReasonLocalDataSourceFactory(
      DataSourceModule module, Provider<DefectCategoriesDao> defectCategoriesDaoProvider) {
    this.module = module;
    this.defectCategoriesDaoProvider = defectCategoriesDaoProvider;
  }

  @Override
  public DictionariesLocalDataSource get() {
    return provideDictionaryDefectReasonLocalDataSource(module, defectCategoriesDaoProvider.get());
  }

  public static DataSourceModule_ProvideDictionaryDefectReasonLocalDataSourceFactory create(
      DataSourceModule module, Provider<DefectCategoriesDao> defectCategoriesDaoProvider) {
    // Same as the constructor; neither the module nor the provider is touched until get().
    return new DataSourceModule_ProvideDictionaryDefectReasonLocalDataSourceFactory(module, defectCategoriesDaoProvider);
  }

  public static DictionariesLocalDataSource provideDictionaryDefectReasonLocalDataSource(
      DataSourceModule instance, DefectCategoriesDao defectCategoriesDao) {
    return Preconditions.checkNotNull(instance.provideDictionaryDefectReasonLocalDataSource(defectCategoriesDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
