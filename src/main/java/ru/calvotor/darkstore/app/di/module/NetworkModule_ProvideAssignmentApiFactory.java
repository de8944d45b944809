/*
 * Supplies an AssignmentsApi by handing the Retrofit instance from the stored provider to
 * NetworkModule.provideAssignmentApi, once per get call with no caching.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureassignment.data.AssignmentsApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideAssignmentApiFactory implements Factory<AssignmentsApi> {
  private final NetworkModule module;

  private final Provider retrofitProvider;

  public NetworkModule_ProvideAssignmentApiFactory(NetworkModule module,
      Provider retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AssignmentsApi get() {
    // Which Retrofit instance arrives is decided entirely by the provider given at construction,
    // and this class adds no configuration of its own.
    return provideAssignmentApi(module, (Retrofit) retrofitProvider.get());
  }

  public static NetworkModule_ProvideAssignmentApiFactory create(NetworkModule module,
      Provider retrofitProvider) {
    return new NetworkModule_ProvideAssignmentApiFactory(module, retrofitProvider);
  }

  public static AssignmentsApi provideAssignmentApi(NetworkModule instance, Retrofit retrofit) {
    // A null API object from the module is rejected with a NullPointerException.
    return Preconditions.checkNotNull(instance.provideAssignmentApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
