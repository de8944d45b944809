/*
 * Supplies a WriteOffTaskDao by fetching a WriteOffDataBase from its provider and passing it to
 * DataSourceModule.provideWriteOffTaskDao on each get(), with no caching of the DAO.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffTaskDao;

public final class DataSourceModule_ProvideWriteOffTaskDaoFactory implements Factory<WriteOffTaskDao> {
  private final DataSourceModule module;

  private final Provider<WriteOffDataBase> dataBaseProvider;

  public DataSourceModule_ProvideWriteOffTaskDaoFactory(DataSourceModule module,
      Provider<WriteOffDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public WriteOffTaskDao get() {
    // If the module returns null, the NullPointerException carries this message, so the fault
    // surfaces at injection rather than at first use.
    return Preconditions.checkNotNull(module.provideWriteOffTaskDao(dataBaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WriteOffTaskDao> create(DataSourceModule module,
      Provider<WriteOffDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideWriteOffTaskDaoFactory(module, dataBaseProvider);
  }
}
