/*
 * Creates the EmployeesApi by handing a Retrofit from its provider to
 * NetworkModule.provideEmployeesApi and refusing a null result.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featureemployees.data.EmployeesApi;

import javax.inject.Provider;

public final class NetworkModule_ProvideEmployeesApiFactory implements Factory<EmployeesApi> {
  private final NetworkModule module;

  /**
   * Unqualified Provider<Retrofit>; which of the Retrofit bindings it yields is fixed where this
   * factory is constructed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideEmployeesApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public EmployeesApi get() {
    // The Retrofit is resolved on each call, and a new EmployeesApi is requested from the module
    // every time.
    return provideEmployeesApi(module, retrofitProvider.get());
  }

  public static NetworkModule_ProvideEmployeesApiFactory create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideEmployeesApiFactory(module, retrofitProvider);
  }

  public static EmployeesApi provideEmployeesApi(NetworkModule instance, Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideEmployeesApi(retrofit),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
