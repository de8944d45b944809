/*
 * Assembles a HiveAuthenticator from five injected inputs by passing them to
 * NetworkModule.provideHiveAuthenticator. The inputs are an OkHttpClient.Builder, an
 * AccountStorage, a Gson, a base URL and an AccountDtoMapper. get() resolves each provider in
 * declaration order, and the static helper rejects a null result. The Builder is passed unbuilt,
 * so any client construction from it happens inside the module method.
 */
package ru.calvotor.darkstore.app.di.module;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import ru.calvotor.darkstore.app.data.adapter.AccountDtoMapper;
import ru.calvotor.darkstore.app.utils.network.HiveAuthenticator;
import ru.calvotor.darkstore.common.data.AccountStorage;

import javax.inject.Provider;

public final class NetworkModule_ProvideHiveAuthenticatorFactory implements Factory<HiveAuthenticator> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<Gson> gsonProvider;

  /**
   * Forwarded unchanged to the module; which URL it carries is set by the binding behind this
   * provider.
   */
  private final Provider<String> baseUrlProvider;

  private final Provider<AccountDtoMapper> accountDtoAdapterProvider;

  public NetworkModule_ProvideHiveAuthenticatorFactory(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider, Provider<AccountDtoMapper> accountDtoAdapterProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.gsonProvider = gsonProvider;
    this.baseUrlProvider = baseUrlProvider;
    this.accountDtoAdapterProvider = accountDtoAdapterProvider;
  }

  @Override
  public HiveAuthenticator get() {
    // Providers are resolved left to right, builder first and mapper last, each time get() runs;
    // an exception from one stops the rest.
    return provideHiveAuthenticator(module, builderProvider.get(), accountStorageProvider.get(), gsonProvider.get(), baseUrlProvider.get(), accountDtoAdapterProvider.get());
  }

  public static NetworkModule_ProvideHiveAuthenticatorFactory create(NetworkModule module,
      Provider<OkHttpClient.Builder> builderProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<Gson> gsonProvider,
      Provider<String> baseUrlProvider, Provider<AccountDtoMapper> accountDtoAdapterProvider) {
    return new NetworkModule_ProvideHiveAuthenticatorFactory(module, builderProvider, accountStorageProvider, gsonProvider, baseUrlProvider, accountDtoAdapterProvider);
  }

  public static HiveAuthenticator provideHiveAuthenticator(NetworkModule instance,
      OkHttpClient.Builder builder, AccountStorage accountStorage, Gson gson, String baseUrl,
      AccountDtoMapper accountDtoAdapter) {
    // A null authenticator from the module triggers NullPointerException here with the fixed
    // message, so it never reaches an injection site.
    return Preconditions.checkNotNull(instance.provideHiveAuthenticator(builder, accountStorage, gson, baseUrl, accountDtoAdapter),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
