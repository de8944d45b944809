/*
 * Produces an OkHttpClient.Builder for image requests from settings, the current IAccount and an
 * access-token provider, via NetworkModule.provideImagesOkHttpBuilder. Settings and account are
 * resolved once per get(). The token provider itself is handed over unresolved, so the module
 * chooses when, and how often, a token is read. A null builder from the module is rejected with
 * NullPointerException.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class NetworkModule_ProvideImagesOkHttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Stored and forwarded as a Provider, never dereferenced in this class.
   */
  private final Provider<IAccessToken> accessTokenProvider;

  public NetworkModule_ProvideImagesOkHttpBuilderFactory(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider, Provider<IAccount> accountProvider,
      Provider<IAccessToken> accessTokenProvider) {
    this.module = module;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Unlike the other two inputs, accessTokenProvider is passed without get(). Calling get() here
    // would fix one token value at build time instead of letting the module read it later.
    return provideImagesOkHttpBuilder(module, settingsDataSourceProvider.get(), accountProvider.get(), accessTokenProvider);
  }

  public static NetworkModule_ProvideImagesOkHttpBuilderFactory create(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider, Provider<IAccount> accountProvider,
      Provider<IAccessToken> accessTokenProvider) {
    return new NetworkModule_ProvideImagesOkHttpBuilderFactory(module, settingsDataSourceProvider, accountProvider, accessTokenProvider);
  }

  /**
   * Takes Provider<IAccessToken> rather than IAccessToken for that reason, so direct callers must also pass a
   * provider, not a token value.
   */
  public static OkHttpClient.Builder provideImagesOkHttpBuilder(NetworkModule instance,
      SettingsDataSource settingsDataSource, IAccount account, Provider<IAccessToken> accessTokenProvider) {
    return Preconditions.checkNotNull(instance.provideImagesOkHttpBuilder(settingsDataSource, account, accessTokenProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
