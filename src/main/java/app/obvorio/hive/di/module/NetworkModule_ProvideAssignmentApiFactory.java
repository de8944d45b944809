/*
 * Supplies AssignmentsApi instances to the dependency graph by pulling a Retrofit from its
 * provider and handing it to NetworkModule.provideAssignmentApi. Nothing is cached here, so every
 * get() asks the provider and the module again.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.feature_assignment.data.AssignmentsApi;

public final class NetworkModule_ProvideAssignmentApiFactory implements Factory<AssignmentsApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideAssignmentApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Throws NullPointerException with the given message if the module returns null, so callers
   * never receive a null AssignmentsApi.
   */
  @Override
  public AssignmentsApi get() {
    return Preconditions.checkNotNull(module.provideAssignmentApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AssignmentsApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideAssignmentApiFactory(module, retrofitProvider);
  }
}
