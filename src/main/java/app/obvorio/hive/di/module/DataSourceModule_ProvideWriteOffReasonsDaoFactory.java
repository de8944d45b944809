/*
 * Supplies a WriteOffReasonsDao by asking the WriteOffDataBase provider for a database and handing
 * it to DataSourceModule.provideWriteOffReasonsDao. Like the other DAO factories here, it keeps
 * only the module and the provider, never a DAO it has produced.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffDataBase;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsDao;

public final class DataSourceModule_ProvideWriteOffReasonsDaoFactory implements Factory<WriteOffReasonsDao> {
  private final DataSourceModule module;

  private final Provider<WriteOffDataBase> dataBaseProvider;

  public DataSourceModule_ProvideWriteOffReasonsDaoFactory(DataSourceModule module,
      Provider<WriteOffDataBase> dataBaseProvider) {
    this.module = module;
    this.dataBaseProvider = dataBaseProvider;
  }

  @Override
  public WriteOffReasonsDao get() {
    // The database is resolved before the module method runs, and a null DAO throws
    // NullPointerException.
    return Preconditions.checkNotNull(module.provideWriteOffReasonsDao(dataBaseProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WriteOffReasonsDao> create(DataSourceModule module,
      Provider<WriteOffDataBase> dataBaseProvider) {
    return new DataSourceModule_ProvideWriteOffReasonsDaoFactory(module, dataBaseProvider);
  }
}
