/*
 * Builds a HiveAuthenticator by resolving four dependencies, an OkHttpClient.Builder,
 * AccountStorage, Gson and a String used as the base URL, and passing them to
 * NetworkModule.provideHiveAuthenticator. The providers are held unresolved and only queried
 * inside get(), so constructing this factory touches none of them.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.hive.utils.network.HiveAuthenticator;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideHiveAuthenticatorFactory implements Factory<HiveAuthenticator> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Resolved with get() like the others, so the module receives whatever String the provider
   * yields at that moment.
   */
  private final Provider<String> baseUrlProvider;

  public NetworkModule_ProvideHiveAuthenticatorFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are resolved in the order
   * builder, storage, Gson, base URL; a null result from the module throws NullPointerException.
   */
  @Override
  public HiveAuthenticator get() {
    return Preconditions.checkNotNull(module.provideHiveAuthenticator(builderProvider.get(), accountStorageProvider.get(), gsonProvider.get(), baseUrlProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HiveAuthenticator> create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider) {
    return new NetworkModule_ProvideHiveAuthenticatorFactory(module, builderProvider, accountStorageProvider, gsonProvider, baseUrlProvider);
  }
}
