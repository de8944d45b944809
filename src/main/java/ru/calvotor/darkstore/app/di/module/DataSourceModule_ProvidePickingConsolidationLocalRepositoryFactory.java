/*
 * Wraps a PickingConsolidationDao into a PickingConsolidationLocalRepository. The factory keeps
 * the module and one DAO provider. get resolves the DAO and passes it to
 * DataSourceModule.providePickingConsolidationLocalRepository, and the static helper rejects a
 * null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationDao;
import ru.calvotor.darkstore.featureorder.data.source.PickingConsolidationLocalRepository;

import javax.inject.Provider;

/**
 * Stateless apart from its two final fields, so one instance can serve many get calls. Each call
 * yields whatever the module method returns.
 */
public final class DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory implements Factory<PickingConsolidationLocalRepository> {
  private final DataSourceModule module;

  private final Provider<PickingConsolidationDao> pickingConsolidationDaoProvider;

  public DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory(
      DataSourceModule module,
      Provider<PickingConsolidationDao> pickingConsolidationDaoProvider) {
    this.module = module;
    this.pickingConsolidationDaoProvider = pickingConsolidationDaoProvider;
  }

  @Override
  public PickingConsolidationLocalRepository get() {
    // The DAO is taken from its provider on every call, so the repository receives the DAO current
    // at the time of the call.
    return providePickingConsolidationLocalRepository(module, pickingConsolidationDaoProvider.get());
  }

  public static DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory create(
      DataSourceModule module,
      Provider<PickingConsolidationDao> pickingConsolidationDaoProvider) {
    // Equivalent to the constructor and performs no null checks on its arguments.
    return new DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory(module, pickingConsolidationDaoProvider);
  }

  public static PickingConsolidationLocalRepository providePickingConsolidationLocalRepository(
      DataSourceModule instance, PickingConsolidationDao pickingConsolidationDao) {
    // A null repository from the module is turned into a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.providePickingConsolidationLocalRepository(pickingConsolidationDao), "Cannot return null from a non-@Nullable @Provides method");
  }
}
