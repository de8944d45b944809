/*
 * Produces the OrderLocalRepository from an OrderTaskDao, the AssignmentRepository and
 * PreferencesStorage, and leaves the assembly to DataSourceModule. Its output type is what the
 * OrderDataSource factory takes as its cache, and its OrderTaskDao input is the type the
 * OrderTaskDao factory returns. Providers are stored at construction and resolved only inside get.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.featureorder.data.source.OrderLocalRepository;
import app.obvorio.featureorder.data.source.OrderTaskDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.calvotor.darkstore.feature_assignment.domain.interfaces.AssignmentRepository;

public final class DataSourceModule_ProvideOrderLocalRepositoryFactory implements Factory<OrderLocalRepository> {
  private final DataSourceModule module;

  private final Provider<OrderTaskDao> orderTaskDaoProvider;

  private final Provider<AssignmentRepository> assignmentsRepoProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  public DataSourceModule_ProvideOrderLocalRepositoryFactory(DataSourceModule module,
      Provider<OrderTaskDao> orderTaskDaoProvider,
      Provider<AssignmentRepository> assignmentsRepoProvider,
      Provider<PreferencesStorage> preferencesProvider) {
    this.module = module;
    this.orderTaskDaoProvider = orderTaskDaoProvider;
    this.assignmentsRepoProvider = assignmentsRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OrderLocalRepository get() {
    // One call asks the DAO, assignment and preferences providers, in that order. The module must
    // not return null, or NullPointerException is thrown.
    return Preconditions.checkNotNull(module.provideOrderLocalRepository(orderTaskDaoProvider.get(), assignmentsRepoProvider.get(), preferencesProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that is equivalent to calling the constructor.
   */
  public static Factory<OrderLocalRepository> create(DataSourceModule module,
      Provider<OrderTaskDao> orderTaskDaoProvider,
      Provider<AssignmentRepository> assignmentsRepoProvider,
      Provider<PreferencesStorage> preferencesProvider) {
    return new DataSourceModule_ProvideOrderLocalRepositoryFactory(module, orderTaskDaoProvider, assignmentsRepoProvider, preferencesProvider);
  }
}
