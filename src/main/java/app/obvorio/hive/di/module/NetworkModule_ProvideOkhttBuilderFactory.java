/*
 * Supplies an OkHttpClient.Builder from NetworkModule.provideOkhttBuilder, fed with
 * SettingsDataSource, IAccount and IAccessToken dependencies. Unlike its other inputs, the access
 * token is handed over as the Provider itself, so the module decides when and how often to resolve
 * it.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.data.SettingsDataSource;
import app.obvorio.common.interfaces.account.IAccessToken;
import app.obvorio.common.interfaces.account.IAccount;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideOkhttBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Never resolved here; passed through untouched, so each token lookup happens whenever the
   * module calls get() on it rather than once when the builder is made.
   */
  private final Provider<IAccessToken> accessTokenProvider;

  public NetworkModule_ProvideOkhttBuilderFactory(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider, Provider<IAccessToken> accessTokenProvider) {
    this.module = module;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.accessTokenProvider = accessTokenProvider;
  }

  /**
   * Settings and account are resolved eagerly, left to right, before the module call; a null
   * builder throws NullPointerException.
   */
  @Override
  public OkHttpClient.Builder get() {
    return Preconditions.checkNotNull(module.provideOkhttBuilder(settingsDataSourceProvider.get(), accountProvider.get(), accessTokenProvider),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient.Builder> create(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider, Provider<IAccessToken> accessTokenProvider) {
    return new NetworkModule_ProvideOkhttBuilderFactory(module, settingsDataSourceProvider, accountProvider, accessTokenProvider);
  }
}
