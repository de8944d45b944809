/*
 * Supplies a WriteOffReasonsDao: each get call fetches a WriteOffDataBase from the stored provider
 * and passes it to DataSourceModule.provideWriteOffReasonsDao, keeping no instance between calls.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsDao;

import javax.inject.Provider;

public final class DataSourceModule_ProvideWriteOffReasonsDaoFactory implements Factory<WriteOffReasonsDao> {
  private final DataSourceModule module;

  private final Provider dataBaseProvider;

  public DataSourceModule_ProvideWriteOffReasonsDaoFactory(DataSourceModule module,
      Provider dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public WriteOffReasonsDao get() {
    return provideWriteOffReasonsDao(module, (WriteOffDataBase) dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideWriteOffReasonsDaoFactory create(DataSourceModule module,
      Provider dataBaseProvider) {
    // Static counterpart of the constructor. Neither one checks the module or provider for null,
    // so a null shows up only when get runs.
    return new DataSourceModule_ProvideWriteOffReasonsDaoFactory(module, dataBaseProvider);
  }

  public static WriteOffReasonsDao provideWriteOffReasonsDao(DataSourceModule instance,
      WriteOffDataBase dataBase) {
    // A null from the module method raises a NullPointerException here instead of being returned.
    return Preconditions.checkNotNull(instance.provideWriteOffReasonsDao(dataBase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
