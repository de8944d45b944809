/*
 * Provides a ProfileDao. get pulls a ProfileDatabase from its provider and hands it to
 * DataSourceModule.provideProfileDao, whose result the static helper checks for null.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfileDao;
import ru.calvotor.darkstore.featureprofiles.data.source.local.ProfileDatabase;

import javax.inject.Provider;

public final class DataSourceModule_ProvideProfileDaoFactory implements Factory<ProfileDao> {
  private final DataSourceModule module;

  private final Provider<ProfileDatabase> dataBaseProvider;

  public DataSourceModule_ProvideProfileDaoFactory(DataSourceModule module,
      Provider<ProfileDatabase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public ProfileDao get() {
    // Each call goes through the database provider and the module again, since no DAO is kept
    // here.
    return provideProfileDao(module, dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideProfileDaoFactory create(DataSourceModule module,
      Provider<ProfileDatabase> dataBaseProvider) {
    return new DataSourceModule_ProvideProfileDaoFactory(module, dataBaseProvider);
  }

  public static ProfileDao provideProfileDao(DataSourceModule instance, ProfileDatabase dataBase) {
    // Throws NullPointerException carrying this message when the module returns null.
    return Preconditions.checkNotNull(instance.provideProfileDao(dataBase), "Cannot return null from a non-@Nullable @Provides method");
  }
}
