/*
 * Supplies an ErrorInterceptor that AppModule.provideErrorInterceptor builds from an
 * IAccountInvalidateListener and an IUpdateRequiredListener. Both listeners come from providers
 * that are resolved inside get(), the account listener first and then the update listener.
 */
package app.obvorio.hive.di.module;

import app.obvorio.common.interfaces.ErrorInterceptor;
import app.obvorio.common.interfaces.account.IAccountInvalidateListener;
import app.obvorio.common.interfaces.update.IUpdateRequiredListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideErrorInterceptorFactory implements Factory<ErrorInterceptor> {
  private final AppModule module;

  /**
   * Kept as a provider so that constructing this factory asks for no listener; the value is pulled
   * only when get() runs.
   */
  private final Provider<IAccountInvalidateListener> accountListenerProvider;

  private final Provider<IUpdateRequiredListener> updateListenerProvider;

  public AppModule_ProvideErrorInterceptorFactory(AppModule module,
      Provider<IAccountInvalidateListener> accountListenerProvider,
      Provider<IUpdateRequiredListener> updateListenerProvider) {
    this.module = module;
    this.accountListenerProvider = accountListenerProvider;
    this.updateListenerProvider = updateListenerProvider;
  }

  @Override
  public ErrorInterceptor get() {
    // Each call builds through the module again; a null interceptor throws a NullPointerException
    // with this message.
    return Preconditions.checkNotNull(module.provideErrorInterceptor(accountListenerProvider.get(), updateListenerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ErrorInterceptor> create(AppModule module,
      Provider<IAccountInvalidateListener> accountListenerProvider,
      Provider<IUpdateRequiredListener> updateListenerProvider) {
    return new AppModule_ProvideErrorInterceptorFactory(module, accountListenerProvider, updateListenerProvider);
  }
}
