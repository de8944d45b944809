/*
 * Assembles a WriteOffLocalDataSource from three DAOs, for tasks, reasons and reasons by type,
 * each supplied by its own provider and handed to DataSourceModule.provideWriteOffLocalDataSource.
 * The DAO factories in this package each take their DAO from a WriteOffDataBase provider. When
 * they back these providers, one get() here reaches that database provider once per DAO, three
 * times in all. Nothing is cached between calls.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffLocalDataSource;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsByTypeDao;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsDao;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffTaskDao;

public final class DataSourceModule_ProvideWriteOffLocalDataSourceFactory implements Factory<WriteOffLocalDataSource> {
  private final DataSourceModule module;

  private final Provider<WriteOffTaskDao> writeOffTaskDaoProvider;

  private final Provider<WriteOffReasonsDao> writeOffReasonsDaoProvider;

  private final Provider<WriteOffReasonsByTypeDao> writeOffReasonsByTypeDaoProvider;

  public DataSourceModule_ProvideWriteOffLocalDataSourceFactory(DataSourceModule module,
      Provider<WriteOffTaskDao> writeOffTaskDaoProvider,
      Provider<WriteOffReasonsDao> writeOffReasonsDaoProvider,
      Provider<WriteOffReasonsByTypeDao> writeOffReasonsByTypeDaoProvider) {
    this.module = module;
    this.writeOffTaskDaoProvider = writeOffTaskDaoProvider;
    this.writeOffReasonsDaoProvider = writeOffReasonsDaoProvider;
    this.writeOffReasonsByTypeDaoProvider = writeOffReasonsByTypeDaoProvider;
  }

  @Override
  public WriteOffLocalDataSource get() {
    // DAOs are fetched in the order task, reasons, reasons by type; if any provider throws, no
    // local source is built, and a null from the module becomes a NullPointerException.
    return Preconditions.checkNotNull(module.provideWriteOffLocalDataSource(writeOffTaskDaoProvider.get(), writeOffReasonsDaoProvider.get(), writeOffReasonsByTypeDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WriteOffLocalDataSource> create(DataSourceModule module,
      Provider<WriteOffTaskDao> writeOffTaskDaoProvider,
      Provider<WriteOffReasonsDao> writeOffReasonsDaoProvider,
      Provider<WriteOffReasonsByTypeDao> writeOffReasonsByTypeDaoProvider) {
    return new DataSourceModule_ProvideWriteOffLocalDataSourceFactory(module, writeOffTaskDaoProvider, writeOffReasonsDaoProvider, writeOffReasonsByTypeDaoProvider);
  }
}
