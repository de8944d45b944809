package ru.calvotor.darkstore.featureorder.data.source;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.location.LocationHelper;
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi;
import ru.calvotor.darkstore.featureorder.data.source.db.dao.DeliveryLocationDao;
import ru.calvotor.darkstore.featureorder.data.source.mapper.LocationDetailsMapper;

import w3.a_2;

/**
 * Returns a new LocationRepositoryImpl on every get(). Whether the API, DAO, mapper or location
 * helper are shared depends on what their providers return.
 */
public final class LocationRepositoryImpl_Factory implements Factory<LocationRepositoryImpl> {
  private final a_2 apiProvider;

  private final a_2 daoProvider;

  private final a_2 mapperProvider;

  private final a_2 locationClientProvider;

  public LocationRepositoryImpl_Factory(a_2 apiProvider,
      a_2 daoProvider,
      a_2 mapperProvider,
      a_2 locationClientProvider) {
    this.apiProvider = apiProvider;
    this.daoProvider = daoProvider;
    this.mapperProvider = mapperProvider;
    this.locationClientProvider = locationClientProvider;
  }

  @Override
  public LocationRepositoryImpl get() {
    // The argument order must match newInstance: api, dao, mapper, then location client. Every
    // provider is queried on each call, and a wrong type shows up here as a ClassCastException.
    return newInstance((ConsolidationApi) apiProvider.get(), (DeliveryLocationDao) daoProvider.get(),
        (LocationDetailsMapper) mapperProvider.get(), (LocationHelper) locationClientProvider.get());
  }

  public static LocationRepositoryImpl_Factory create(a_2 apiProvider,
      a_2 daoProvider, a_2 mapperProvider,
      a_2 locationClientProvider) {
    return new LocationRepositoryImpl_Factory(apiProvider, daoProvider, mapperProvider, locationClientProvider);
  }

  public static LocationRepositoryImpl newInstance(ConsolidationApi api, DeliveryLocationDao dao,
      LocationDetailsMapper mapper, LocationHelper locationClient) {
    return new LocationRepositoryImpl(api, dao, mapper, locationClient);
  }
}
