/*
 * Hands WriteOffApi to the graph by calling NetworkModule.provideWriteOffApi with the Retrofit
 * taken from retrofitProvider.
 */
package app.obvorio.hive.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi;

public final class NetworkModule_ProvideWriteOffApiFactory implements Factory<WriteOffApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideWriteOffApiFactory(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Resolves the Retrofit anew on each call and fails with NullPointerException, carrying the
   * message below, when the module returns null.
   */
  @Override
  public WriteOffApi get() {
    return Preconditions.checkNotNull(module.provideWriteOffApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Returns a fresh factory for the given module and provider.
   */
  public static Factory<WriteOffApi> create(NetworkModule module,
      Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideWriteOffApiFactory(module, retrofitProvider);
  }
}
