/*
 * Builds a LocationRepository from a ConsolidationApi, a DeliveryLocationDao, a
 * LocationDetailsMapper and a LocationHelper, each resolved from its own provider and passed to
 * DataSourceModule.provideLocationRepository. The DAO and mapper types it casts to are what the
 * location DAO and mapper factories return, so those factories can serve as two of its providers.
 * get() resolves and casts, and the static method calls the module and rejects null. No result is
 * cached, so each get() asks all four providers again.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.interfaces.location.LocationHelper;
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi;
import ru.calvotor.darkstore.featureorder.data.source.db.dao.DeliveryLocationDao;
import ru.calvotor.darkstore.featureorder.data.source.mapper.LocationDetailsMapper;
import ru.calvotor.darkstore.featureorder.domain.repository.LocationRepository;

import javax.inject.Provider;

public final class DataSourceModule_ProvideLocationRepositoryFactory implements Factory<LocationRepository> {
  private final DataSourceModule module;

  private final Provider apiProvider;

  private final Provider daoProvider;

  private final Provider mapperProvider;

  private final Provider locationHelperProvider;

  /**
   * All four providers are Provider, so the argument order is not checked at build time. A wrong order
   * fails only when get() runs its casts.
   */
  public DataSourceModule_ProvideLocationRepositoryFactory(DataSourceModule module,
      Provider apiProvider, Provider daoProvider,
      Provider mapperProvider, Provider locationHelperProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.locationHelperProvider = locationHelperProvider;
  }

  @Override
  public LocationRepository get() {
    // Providers are asked left to right: the API, the DAO, the mapper, then the location helper.
    return provideLocationRepository(module, (ConsolidationApi) apiProvider.get(), (DeliveryLocationDao) daoProvider.get(), (LocationDetailsMapper) mapperProvider.get(), (LocationHelper) locationHelperProvider.get());
  }

  public static DataSourceModule_ProvideLocationRepositoryFactory create(DataSourceModule module,
      Provider apiProvider, Provider daoProvider,
      Provider mapperProvider, Provider locationHelperProvider) {
    return new DataSourceModule_ProvideLocationRepositoryFactory(module, apiProvider, daoProvider, mapperProvider, locationHelperProvider);
  }

  public static LocationRepository provideLocationRepository(DataSourceModule instance,
      ConsolidationApi api, DeliveryLocationDao daoLocation, LocationDetailsMapper mapper,
      LocationHelper locationHelper) {
    // A null repository from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideLocationRepository(api, daoLocation, mapper, locationHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
