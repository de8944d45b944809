/*
 * Builds the OkHttpClient meant for images for the dependency graph. Each get() resolves the
 * AccountChangedListener, the IAccessToken, the HiveAuthenticator and an OkHttpClient.Builder from
 * their providers, and hands them in that order to the network module's image-client method. A
 * null result is refused. The factory takes the same four inputs as the warehouse client factory
 * but calls a separate module method, so the two clients can be configured apart.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;
import okhttp3.OkHttpClient.Builder;

import ru.calvotor.darkstore.app.utils.network.HiveAuthenticator;
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener;
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken;

import javax.inject.Provider;

public final class NetworkModule_ProvideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<AccountChangedListener> accountChangedListenerProvider;

  private final Provider<IAccessToken> accountAccessTokenProvider;

  /**
   * Holds the HiveAuthenticator binding. Like the other three inputs, it is resolved only when
   * get() runs, not when the factory is built.
   */
  private final Provider<HiveAuthenticator> hiveAuthenticatorProvider;

  /**
   * The Builder's starting configuration is whatever its binding provides. This factory passes it
   * through without changing it.
   */
  private final Provider<Builder> builderProvider;

  public NetworkModule_ProvideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseFactory(
      NetworkModule module, Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<IAccessToken> accountAccessTokenProvider,
      Provider<HiveAuthenticator> hiveAuthenticatorProvider, Provider<Builder> builderProvider) {
    this.module = module;
    this.accountChangedListenerProvider = accountChangedListenerProvider;
    this.accountAccessTokenProvider = accountAccessTokenProvider;
    this.hiveAuthenticatorProvider = hiveAuthenticatorProvider;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // All four providers are consulted in argument order on every call, and no client is cached,
    // so each get() goes through the module method again.
    return provideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_release(module, accountChangedListenerProvider.get(), accountAccessTokenProvider.get(), hiveAuthenticatorProvider.get(), builderProvider.get());
  }

  /**
   * Static counterpart of the constructor, with the module and the four providers in the same
   * order.
   */
  public static NetworkModule_ProvideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseFactory create(
      NetworkModule module, Provider<AccountChangedListener> accountChangedListenerProvider,
      Provider<IAccessToken> accountAccessTokenProvider,
      Provider<HiveAuthenticator> hiveAuthenticatorProvider, Provider<Builder> builderProvider) {
    return new NetworkModule_ProvideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_releaseFactory(module, accountChangedListenerProvider, accountAccessTokenProvider, hiveAuthenticatorProvider, builderProvider);
  }

  /**
   * Lets callers that already hold all four inputs build the client directly, without a factory
   * instance.
   */
  public static OkHttpClient provideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_release(
      NetworkModule instance, AccountChangedListener accountChangedListener,
      IAccessToken accountAccessToken, HiveAuthenticator hiveAuthenticator, Builder builder) {
    // checkNotNull turns a null client from the module into a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(instance.provideWarehouseOkhttpClientForImages$darkstore_v5_17_0_b7143_release(accountChangedListener, accountAccessToken, hiveAuthenticator, builder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
