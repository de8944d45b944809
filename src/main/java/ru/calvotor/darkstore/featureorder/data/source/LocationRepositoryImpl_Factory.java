/*
 * Dagger factory that builds LocationRepositoryImpl from four providers: the consolidation API,
 * the delivery-location DAO, the details mapper and the location helper. get() resolves all four
 * on every call, casts each result and passes them in constructor order to newInstance(). create()
 * only stores the providers.
 */
package ru.calvotor.darkstore.featureorder.data.source;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.location.LocationHelper;
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi;
import ru.calvotor.darkstore.featureorder.data.source.db.dao.DeliveryLocationDao;
import ru.calvotor.darkstore.featureorder.data.source.mapper.LocationDetailsMapper;

import javax.inject.Provider;

public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final Provider apiProvider;

  private final Provider daoProvider;

  private final Provider mapperProvider;

  private final Provider locationClientProvider;

  public LocationRepositoryImpl_Factory(Provider apiProvider,
      Provider daoProvider,
      Provider mapperProvider,
      Provider locationClientProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // Arguments are resolved left to right: api, dao, mapper, then location helper. Whether
    // repeated get() calls share instances depends on how each provider is scoped, not on this
    // factory. A wrongly typed provider throws ClassCastException at its cast.
    return newInstance((ConsolidationApi) apiProvider.get(), (DeliveryLocationDao) daoProvider.get(),
        (LocationDetailsMapper) mapperProvider.get(), (LocationHelper) locationClientProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(Provider apiProvider,
      Provider daoProvider, Provider mapperProvider,
      Provider locationClientProvider) {
    return new LocationRepositoryImpl_Factory(apiProvider, daoProvider, mapperProvider, locationClientProvider);
  }

  /**
   * Use this instead of get() when the four dependencies are already at hand; it adds no caching.
   */
  public static LocationRepositoryImpl newInstance(ConsolidationApi api, DeliveryLocationDao dao,
      LocationDetailsMapper mapper, LocationHelper locationClient) {
    return new LocationRepositoryImpl(api, dao, mapper, locationClient);
  }
}
