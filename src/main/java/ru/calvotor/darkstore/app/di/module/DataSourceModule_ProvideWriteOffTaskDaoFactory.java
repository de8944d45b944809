/*
 * Supplies a WriteOffTaskDao by passing a WriteOffDataBase from the stored provider to
 * DataSourceModule.provideWriteOffTaskDao, repeating that work on every get call.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffTaskDao;

import javax.inject.Provider;

public final class DataSourceModule_ProvideWriteOffTaskDaoFactory implements Factory<WriteOffTaskDao> {
  private final DataSourceModule module;

  private final Provider dataBaseProvider;

  public DataSourceModule_ProvideWriteOffTaskDaoFactory(DataSourceModule module,
      Provider dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public WriteOffTaskDao get() {
    // The database provider is asked again on each call. Whether it returns the same
    // WriteOffDataBase each time is decided by that provider, not here.
    return provideWriteOffTaskDao(module, (WriteOffDataBase) dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideWriteOffTaskDaoFactory create(DataSourceModule module,
      Provider dataBaseProvider) {
    return new DataSourceModule_ProvideWriteOffTaskDaoFactory(module, dataBaseProvider);
  }

  public static WriteOffTaskDao provideWriteOffTaskDao(DataSourceModule instance,
      WriteOffDataBase dataBase) {
    // A null DAO from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideWriteOffTaskDao(dataBase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
