/*
 * Hands EmployeesApi to the graph by resolving a Retrofit and calling
 * NetworkModule.provideEmployeesApi with it on every get().
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureemployees.data.EmployeesApi;

public final class NetworkModule_ProvideEmployeesApiFactory implements Factory<EmployeesApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEmployeesApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * checkNotNull turns a null module result into a NullPointerException carrying the message below
   * instead of letting null reach injection sites.
   */
  @Override
  public EmployeesApi get() {
    return Preconditions.checkNotNull(module.provideEmployeesApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a new factory on each call; the module and provider are stored as given.
   */
  public static Factory<EmployeesApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEmployeesApiFactory(module, retrofitProvider);
  }
}
