/*
 * Builds an OkHttpClient through NetworkModule's
 * provideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_release, combining an
 * AccountChangedListener, an IAccessToken, a HiveAuthenticator and an OkHttpClient.Builder. Other
 * factories in this package produce HiveAuthenticator and OkHttpClient.Builder, and the
 * authenticator factory itself consumes a builder, so one get() here can fan out through several
 * module methods.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.interfaces.account.AccountChangedListener;
import app.obvorio.common.interfaces.account.IAccessToken;
import app.obvorio.hive.utils.network.HiveAuthenticator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkModule_ProvideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_releaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AccountChangedListener> accountChangedListenerProvider;

  /**
   * Unlike the OkHttpClient.Builder factory, which forwards its IAccessToken provider, this
   * factory resolves the token once per get() and passes the value.
   */
  private final Provider<IAccessToken> accountAccessTokenProvider;

  private final Provider<HiveAuthenticator> hiveAuthenticatorProvider;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public NetworkModule_ProvideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_releaseFactory(
      NetworkModule module, Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<IAccessToken> accountAccessTokenProvider,
      Provider<HiveAuthenticator> hiveAuthenticatorProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.accountChangedListenerProvider = accountChangedListenerProvider;
    this.accountAccessTokenProvider = accountAccessTokenProvider;
    this.hiveAuthenticatorProvider = hiveAuthenticatorProvider;
    this.builderProvider = builderProvider;
  }

  /**
   * Arguments resolve left to right: listener, token, authenticator, builder; the module's result
   * is then null-checked and returned.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(module.provideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_release(accountChangedListenerProvider.get(), accountAccessTokenProvider.get(), hiveAuthenticatorProvider.get(), builderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static creator that returns a new factory over the four providers.
   */
  public static Factory<OkHttpClient> create(NetworkModule module,
      Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<IAccessToken> accountAccessTokenProvider,
      Provider<HiveAuthenticator> hiveAuthenticatorProvider,
      Provider<OkHttpClient.Builder> builderProvider) {
    return new NetworkModule_ProvideWarehouseOkhttpClient$darkstore_v3_17_0_b3198_releaseFactory(module, accountChangedListenerProvider, accountAccessTokenProvider, hiveAuthenticatorProvider, builderProvider);
  }
}
