/*
 * Builds an OrderDataSource from a ConsolidationApi, an OrderLocalRepository, an
 * AssignmentRepository and a PartnerDtoAdapter, each resolved from its own provider and passed to
 * DataSourceModule.provideOrderDataSource. get() does the resolving and casting. The static
 * provideOrderDataSource makes the module call and the null check, and code that already holds the
 * four objects can call it directly. Only the module and providers are kept, so every get()
 * queries all four providers again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureassignment.domain.interfaces.AssignmentRepository;
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi;
import ru.calvotor.darkstore.featureorder.data.source.OrderDataSource;
import ru.calvotor.darkstore.featureorder.data.source.OrderLocalRepository;
import ru.calvotor.darkstore.featureorder.data.source.mapper.PartnerDtoAdapter;

import javax.inject.Provider;

public final class DataSourceModule_ProvideOrderDataSourceFactory implements Factory<OrderDataSource> {
  private final DataSourceModule module;

  private final Provider apiProvider;

  /**
   * This provider is cast to OrderLocalRepository in get() and passed on as the module's
   * orderLocalRepository argument.
   */
  private final Provider cacheProvider;

  private final Provider assignmentsRepoProvider;

  private final Provider partnerDtoAdapterProvider;

  /**
   * All four providers are Provider, so their order is only checked by the casts in get(). A swapped
   * pair compiles and then throws ClassCastException.
   */
  public DataSourceModule_ProvideOrderDataSourceFactory(DataSourceModule module,
      Provider apiProvider, Provider cacheProvider,
      Provider assignmentsRepoProvider, Provider partnerDtoAdapterProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
    this.assignmentsRepoProvider = assignmentsRepoProvider;
    this.partnerDtoAdapterProvider = partnerDtoAdapterProvider;
  }

  @Override
  public OrderDataSource get() {
    // Providers are queried in argument order: the API, the local repository, the assignment
    // repository, then the partner adapter.
    return provideOrderDataSource(module, (ConsolidationApi) apiProvider.get(), (OrderLocalRepository) cacheProvider.get(), (AssignmentRepository) assignmentsRepoProvider.get(), (PartnerDtoAdapter) partnerDtoAdapterProvider.get());
  }

  public static DataSourceModule_ProvideOrderDataSourceFactory create(DataSourceModule module,
      Provider apiProvider, Provider cacheProvider,
      Provider assignmentsRepoProvider, Provider partnerDtoAdapterProvider) {
    return new DataSourceModule_ProvideOrderDataSourceFactory(module, apiProvider, cacheProvider, assignmentsRepoProvider, partnerDtoAdapterProvider);
  }

  public static OrderDataSource provideOrderDataSource(DataSourceModule instance, ConsolidationApi api,
      OrderLocalRepository orderLocalRepository, AssignmentRepository assignmentsRepo,
      PartnerDtoAdapter partnerDtoAdapter) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // data source.
    return Preconditions.checkNotNull(instance.provideOrderDataSource(api, orderLocalRepository, assignmentsRepo, partnerDtoAdapter), "Cannot return null from a non-@Nullable @Provides method");
  }
}
