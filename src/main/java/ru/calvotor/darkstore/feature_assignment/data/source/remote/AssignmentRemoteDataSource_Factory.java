package ru.calvotor.darkstore.feature_assignment.data.source.remote;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.feature_assignment.data.AssignmentsApi;

/**
 * Dagger factory for AssignmentRemoteDataSource. It keeps providers, not values, so nothing is
 * resolved until get().
 */
public final class AssignmentRemoteDataSource_Factory implements Factory<AssignmentRemoteDataSource> {
  private final Provider<AssignmentsApi> apiProvider;

  private final Provider<Retrofit> retrofitProvider;

  public AssignmentRemoteDataSource_Factory(Provider<AssignmentsApi> apiProvider,
      Provider<Retrofit> retrofitProvider) {
    this.apiProvider = apiProvider;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Every call resolves both providers and builds a new data source. Any sharing of the api or
   * Retrofit objects comes from the providers' own scoping.
   */
  @Override
  public AssignmentRemoteDataSource get() {
    return new AssignmentRemoteDataSource(apiProvider.get(), retrofitProvider.get());
  }

  public static Factory<AssignmentRemoteDataSource> create(Provider<AssignmentsApi> apiProvider,
      Provider<Retrofit> retrofitProvider) {
    return new AssignmentRemoteDataSource_Factory(apiProvider, retrofitProvider);
  }
}
