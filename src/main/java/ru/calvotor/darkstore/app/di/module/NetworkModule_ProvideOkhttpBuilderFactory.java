/*
 * Builds the general OkHttpClient.Builder through NetworkModule.provideOkhttpBuilder from four
 * inputs: settings, the current IAccount, an access-token provider and an Android Context.
 * Settings, account and context are resolved on each get(). The token provider is forwarded as is,
 * so token reads happen whenever the module's code asks for them. The only input beyond those of
 * the images builder factory is the Context.
 */
package ru.calvotor.darkstore.app.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class NetworkModule_ProvideOkhttpBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IAccessToken> accessTokenProvider;

  /**
   * Context forwarded to the module method as the provider returns it; this class does not keep
   * the resolved Context.
   */
  private final Provider<Context> appContextProvider;

  public NetworkModule_ProvideOkhttpBuilderFactory(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider, Provider<IAccount> accountProvider,
      Provider<IAccessToken> accessTokenProvider, Provider<Context> appContextProvider) {
    this.module = module;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.accessTokenProvider = accessTokenProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public OkHttpClient.Builder get() {
    // Settings, account and context are dereferenced left to right, while accessTokenProvider sits
    // between them and is passed unresolved.
    return provideOkhttpBuilder(module, settingsDataSourceProvider.get(), accountProvider.get(), accessTokenProvider, appContextProvider.get());
  }

  public static NetworkModule_ProvideOkhttpBuilderFactory create(NetworkModule module,
      Provider<SettingsDataSource> settingsDataSourceProvider, Provider<IAccount> accountProvider,
      Provider<IAccessToken> accessTokenProvider, Provider<Context> appContextProvider) {
    return new NetworkModule_ProvideOkhttpBuilderFactory(module, settingsDataSourceProvider, accountProvider, accessTokenProvider, appContextProvider);
  }

  public static OkHttpClient.Builder provideOkhttpBuilder(NetworkModule instance,
      SettingsDataSource settingsDataSource, IAccount account, Provider<IAccessToken> accessTokenProvider,
      Context appContext) {
    // Rejects a null builder with NullPointerException and the fixed message.
    return Preconditions.checkNotNull(instance.provideOkhttpBuilder(settingsDataSource, account, accessTokenProvider, appContext),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
