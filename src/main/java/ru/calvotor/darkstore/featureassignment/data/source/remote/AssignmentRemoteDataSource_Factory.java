package ru.calvotor.darkstore.featureassignment.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.featureassignment.data.AssignmentsApi;

/**
 * Dagger factory for AssignmentRemoteDataSource. It keeps providers, not values, so nothing is
 * resolved until get().
 */
public final class AssignmentRemoteDataSource_Factory implements Factory<AssignmentRemoteDataSource> {
  private final Provider<AssignmentsApi> apiProvider;

  public AssignmentRemoteDataSource_Factory(Provider<AssignmentsApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  /**
   * Every call resolves the provider and builds a new data source. Any sharing of the api object
   * comes from the provider's own scoping.
   */
  @Override
  public AssignmentRemoteDataSource get() {
    return new AssignmentRemoteDataSource(apiProvider.get());
  }

  public static Factory<AssignmentRemoteDataSource> create(Provider<AssignmentsApi> apiProvider) {
    return new AssignmentRemoteDataSource_Factory(apiProvider);
  }
}
