/*
 * Dagger factory that builds EmployeesRemoteDataSource from an EmployeesApi supplied by a
 * provider.
 */
package ru.calvotor.darkstore.featureemployees.data.source;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureemployees.data.EmployeesApi;

import javax.inject.Provider;

public final class EmployeesRemoteDataSource_Factory implements Factory<EmployeesRemoteDataSource> {
  private final Provider<EmployeesApi> apiProvider;

  public EmployeesRemoteDataSource_Factory(Provider<EmployeesApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public EmployeesRemoteDataSource get() {
    // The API is fetched from apiProvider on each get(), so data sources share one API object only
    // if that provider returns the same one. newInstance lets callers pass an API directly,
    // without a provider.
    return newInstance(apiProvider.get());
  }

  public static EmployeesRemoteDataSource_Factory create(Provider<EmployeesApi> apiProvider) {
    return new EmployeesRemoteDataSource_Factory(apiProvider);
  }

  public static EmployeesRemoteDataSource newInstance(EmployeesApi api) {
    return new EmployeesRemoteDataSource(api);
  }
}
