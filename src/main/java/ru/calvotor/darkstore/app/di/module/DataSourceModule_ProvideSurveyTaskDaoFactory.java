/*
 * Returns a SurveyTaskDao by resolving the SurveyTaskDatabase from databaseProvider and passing it
 * to DataSourceModule.provideSurveyTaskDao. The result is null-checked, and nothing is stored
 * between calls.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyTaskDao;
import ru.calvotor.darkstore.featuresurvey.data.source.local.SurveyTaskDatabase;

public final class DataSourceModule_ProvideSurveyTaskDaoFactory implements Factory<SurveyTaskDao> {
  private final DataSourceModule module;

  private final Provider<SurveyTaskDatabase> databaseProvider;

  public DataSourceModule_ProvideSurveyTaskDaoFactory(DataSourceModule module,
      Provider<SurveyTaskDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public SurveyTaskDao get() {
    // The database provider is asked every time, so whether DAOs share one database depends on
    // that provider's binding.
    return provideSurveyTaskDao(module, databaseProvider.get());
  }

  public static DataSourceModule_ProvideSurveyTaskDaoFactory create(DataSourceModule module,
      Provider<SurveyTaskDatabase> databaseProvider) {
    return new DataSourceModule_ProvideSurveyTaskDaoFactory(module, databaseProvider);
  }

  public static SurveyTaskDao provideSurveyTaskDao(DataSourceModule instance,
      SurveyTaskDatabase database) {
    // Turns a null DAO from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideSurveyTaskDao(database), "Cannot return null from a non-@Nullable @Provides method");
  }
}
