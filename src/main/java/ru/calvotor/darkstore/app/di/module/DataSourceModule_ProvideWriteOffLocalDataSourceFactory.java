/*
 * Supplies a WriteOffLocalDataSource by pulling a WriteOffTaskDao, a WriteOffReasonsDao and a
 * WriteOffReasonsByTypeDao from three providers and passing them to
 * DataSourceModule.provideWriteOffLocalDataSource. The constructor or create only stores the
 * module and the providers. get then resolves the providers and calls the static helper, which
 * rejects a null result. Nothing is cached, so each get call asks every provider again and runs
 * the module method again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffLocalDataSource;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsByTypeDao;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffReasonsDao;
import ru.calvotor.darkstore.featurewriteoff.data.source.WriteOffTaskDao;

import javax.inject.Provider;

public final class DataSourceModule_ProvideWriteOffLocalDataSourceFactory implements Factory<WriteOffLocalDataSource> {
  private final DataSourceModule module;

  /**
   * The providers are held as raw types, so the element type is enforced only by the casts in get.
   * A provider that yields another type fails there with a ClassCastException.
   */
  private final Provider writeOffTaskDaoProvider;

  private final Provider writeOffReasonsDaoProvider;

  private final Provider writeOffReasonsByTypeDaoProvider;

  public DataSourceModule_ProvideWriteOffLocalDataSourceFactory(DataSourceModule module,
      Provider writeOffTaskDaoProvider,
      Provider writeOffReasonsDaoProvider,
      Provider writeOffReasonsByTypeDaoProvider) {
    this.module = module;
    this.writeOffTaskDaoProvider = writeOffTaskDaoProvider;
    this.writeOffReasonsDaoProvider = writeOffReasonsDaoProvider;
    this.writeOffReasonsByTypeDaoProvider = writeOffReasonsByTypeDaoProvider;
  }

  @Override
  public WriteOffLocalDataSource get() {
    // Java evaluates arguments left to right, so the task DAO provider is asked first, then the
    // reasons DAO provider, then the reasons-by-type DAO provider.
    return provideWriteOffLocalDataSource(module, (WriteOffTaskDao) writeOffTaskDaoProvider.get(), (WriteOffReasonsDao) writeOffReasonsDaoProvider.get(), (WriteOffReasonsByTypeDao) writeOffReasonsByTypeDaoProvider.get());
  }

  public static DataSourceModule_ProvideWriteOffLocalDataSourceFactory create(DataSourceModule module,
      Provider writeOffTaskDaoProvider,
      Provider writeOffReasonsDaoProvider,
      Provider writeOffReasonsByTypeDaoProvider) {
    return new DataSourceModule_ProvideWriteOffLocalDataSourceFactory(module, writeOffTaskDaoProvider, writeOffReasonsDaoProvider, writeOffReasonsByTypeDaoProvider);
  }

  public static WriteOffLocalDataSource provideWriteOffLocalDataSource(DataSourceModule instance,
      WriteOffTaskDao writeOffTaskDao, WriteOffReasonsDao writeOffReasonsDao,
      WriteOffReasonsByTypeDao writeOffReasonsByTypeDao) {
    return Preconditions.checkNotNull(instance.provideWriteOffLocalDataSource(writeOffTaskDao, writeOffReasonsDao, writeOffReasonsByTypeDao),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
