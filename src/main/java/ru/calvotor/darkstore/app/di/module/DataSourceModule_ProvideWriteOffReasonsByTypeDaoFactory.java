/*
 * Supplies a WriteOffReasonsByTypeDao by taking a WriteOffDataBase from the stored provider and
 * handing it to DataSourceModule.provideWriteOffReasonsByTypeDao on every get call, with no
 * caching of its own.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsByTypeDao;

import javax.inject.Provider;

public final class DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory implements Factory<WriteOffReasonsByTypeDao> {
  private final DataSourceModule module;

  /**
   * This is a raw Provider, so the cast in get is the only check that it yields a
   * WriteOffDataBase.
   */
  private final Provider dataBaseProvider;

  public DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory(DataSourceModule module,
      Provider dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public WriteOffReasonsByTypeDao get() {
    return provideWriteOffReasonsByTypeDao(module, (WriteOffDataBase) dataBaseProvider.get());
  }

  public static DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory create(
      DataSourceModule module, Provider dataBaseProvider) {
    return new DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory(module, dataBaseProvider);
  }

  public static WriteOffReasonsByTypeDao provideWriteOffReasonsByTypeDao(DataSourceModule instance,
      WriteOffDataBase dataBase) {
    // Preconditions.checkNotNull turns a null return from the module method into a
    // NullPointerException carrying the message below, so callers of get never receive null.
    return Preconditions.checkNotNull(instance.provideWriteOffReasonsByTypeDao(dataBase),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
