/*
 * Supplies an OrderLocalRepository to Dagger by delegating to
 * DataSourceModule.provideOrderLocalRepository. The constructor or create stores the module and
 * four providers. Each get call then asks every provider for its current value, in the order
 * order-task DAO, partner DAO, assignment repository, preferences. It passes them to the static
 * helper, which calls the module and rejects a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.featureorder.data.source.OrderLocalRepository;
import ru.calvotor.darkstore.featureorder.data.source.OrderTaskDao;
import ru.calvotor.darkstore.featureorder.data.source.PartnerDao;

import javax.inject.Provider;

/**
 * Keeps no cached repository, so whether repeated get calls return one shared instance depends
 * only on what the module method returns.
 */
public final class DataSourceModule_ProvideOrderLocalRepositoryFactory implements Factory<OrderLocalRepository> {
  private final DataSourceModule module;

  private final Provider<OrderTaskDao> orderTaskDaoProvider;

  private final Provider<PartnerDao> partnerDaoProvider;

  private final Provider<AssignmentRepository> assignmentsRepoProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  public DataSourceModule_ProvideOrderLocalRepositoryFactory(DataSourceModule module,
      Provider<OrderTaskDao> orderTaskDaoProvider,
      Provider<PartnerDao> partnerDaoProvider,
      Provider<AssignmentRepository> assignmentsRepoProvider,
      Provider<PreferencesStorage> preferencesProvider) {
    this.module = module;
    this.orderTaskDaoProvider = orderTaskDaoProvider;
    this.partnerDaoProvider = partnerDaoProvider;
    this.assignmentsRepoProvider = assignmentsRepoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OrderLocalRepository get() {
    // Java evaluates arguments left to right, so the providers are queried in the listed order. An
    // exception from any of them aborts the call before the module is reached.
    return provideOrderLocalRepository(module, orderTaskDaoProvider.get(), partnerDaoProvider.get(), assignmentsRepoProvider.get(), preferencesProvider.get());
  }

  /**
   * Equivalent to the constructor and checks nothing, so a null provider only fails later, when
   * get dereferences it.
   */
  public static DataSourceModule_ProvideOrderLocalRepositoryFactory create(DataSourceModule module,
      Provider<OrderTaskDao> orderTaskDaoProvider,
      Provider<PartnerDao> partnerDaoProvider,
      Provider<AssignmentRepository> assignmentsRepoProvider,
      Provider<PreferencesStorage> preferencesProvider) {
    return new DataSourceModule_ProvideOrderLocalRepositoryFactory(module, orderTaskDaoProvider, partnerDaoProvider, assignmentsRepoProvider, preferencesProvider);
  }

  public static OrderLocalRepository provideOrderLocalRepository(DataSourceModule instance,
      OrderTaskDao orderTaskDao, PartnerDao partnerDao, AssignmentRepository assignmentsRepo,
      PreferencesStorage preferences) {
    // Turns a null from the module into a NullPointerException carrying this message, so get never
    // hands out null.
    return Preconditions.checkNotNull(instance.provideOrderLocalRepository(orderTaskDao, partnerDao, assignmentsRepo, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
