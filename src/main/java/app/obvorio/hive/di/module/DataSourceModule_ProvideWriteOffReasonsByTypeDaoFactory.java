/*
 * Supplies a WriteOffReasonsByTypeDao by fetching a WriteOffDataBase from its provider and passing
 * it to DataSourceModule.provideWriteOffReasonsByTypeDao. Each get() repeats the database lookup
 * and the module call, so the DAO's lifetime follows whatever provider or scope wraps this
 * factory.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsByTypeDao;

public final class DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory implements Factory<WriteOffReasonsByTypeDao> {
  private final DataSourceModule module;

  private final Provider<WriteOffDataBase> dataBaseProvider;

  public DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory(DataSourceModule module,
      Provider<WriteOffDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public WriteOffReasonsByTypeDao get() {
    // A null DAO from the module is turned into a NullPointerException with the given message.
    return Preconditions.checkNotNull(module.provideWriteOffReasonsByTypeDao(dataBaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WriteOffReasonsByTypeDao> create(DataSourceModule module,
      Provider<WriteOffDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideWriteOffReasonsByTypeDaoFactory(module, dataBaseProvider);
  }
}
