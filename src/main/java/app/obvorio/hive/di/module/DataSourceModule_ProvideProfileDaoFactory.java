/*
 * Supplies a ProfileDao by taking a ProfileDatabase from its provider and passing it to
 * DataSourceModule.provideProfileDao, rejecting a null result. Nothing is cached here, so each
 * get() asks the database provider again and calls the module method again.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfileDao;
import ru.calvotor.darkstore.feature_profiles.data.source.local.ProfileDatabase;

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
    // Throws NullPointerException with the given message if the module returns null, so the fault
    // shows up at injection and not later.
    return Preconditions.checkNotNull(module.provideProfileDao(dataBaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileDao> create(DataSourceModule module,
      Provider<ProfileDatabase> dataBaseProvider) {
    return new DataSourceModule_ProvideProfileDaoFactory(module, dataBaseProvider);
  }
}
