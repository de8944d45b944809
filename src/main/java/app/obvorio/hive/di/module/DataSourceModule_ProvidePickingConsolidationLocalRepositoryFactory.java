/*
 * Supplies the PickingConsolidationLocalRepository, which DataSourceModule builds around a
 * PickingConsolidationDao. That DAO type matches the output of the order-hub picking DAO factory,
 * so the types chain from OrderTaskDataBase through that DAO to this repository. Nothing is
 * resolved until get is called.
 */
package app.obvorio.hive.di.module;

import app.obvorio.featureorder.data.source.PickingConsolidationDao;
import app.obvorio.featureorder.data.source.PickingConsolidationLocalRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory implements Factory<PickingConsolidationLocalRepository> {
  private final DataSourceModule module;

  private final Provider<PickingConsolidationDao> pickingConsolidationDaoProvider;

  public DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory(
      DataSourceModule module, Provider<PickingConsolidationDao> pickingConsolidationDaoProvider) {
    this.module = module;
    this.pickingConsolidationDaoProvider = pickingConsolidationDaoProvider;
  }

  @Override
  public PickingConsolidationLocalRepository get() {
    // Resolves the DAO first and then delegates to the module. A null repository leads to
    // NullPointerException.
    return Preconditions.checkNotNull(module.providePickingConsolidationLocalRepository(pickingConsolidationDaoProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, typed as Factory.
   */
  public static Factory<PickingConsolidationLocalRepository> create(
      DataSourceModule module, Provider<PickingConsolidationDao> pickingConsolidationDaoProvider) {
    return new DataSourceModule_ProvidePickingConsolidationLocalRepositoryFactory(module, pickingConsolidationDaoProvider);
  }
}
