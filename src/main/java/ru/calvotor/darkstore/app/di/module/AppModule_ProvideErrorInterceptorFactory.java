/*
 * Supplies the ErrorInterceptor by handing the AppModule two listeners, one for account
 * invalidation and one for required updates. get() resolves both providers and passes them to the
 * static provideErrorInterceptor, which calls the module and refuses null. The field is named
 * accountListenerProvider and the parameter invalidateListener, but both refer to the same
 * IAccountInvalidateListener.
 */
package ru.calvotor.darkstore.app.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor;
import ru.calvotor.darkstore.common.interfaces.account.IAccountInvalidateListener;
import ru.calvotor.darkstore.common.interfaces.update.IUpdateRequiredListener;

import javax.inject.Provider;

public final class AppModule_ProvideErrorInterceptorFactory implements Factory<ErrorInterceptor> {
  private final AppModule module;

  private final Provider<IAccountInvalidateListener> accountListenerProvider;

  private final Provider<IUpdateRequiredListener> updateListenerProvider;

  /**
   * The constructor only keeps the two providers. Neither listener is created until get() runs.
   */
  public AppModule_ProvideErrorInterceptorFactory(AppModule module,
      Provider<IAccountInvalidateListener> accountListenerProvider,
      Provider<IUpdateRequiredListener> updateListenerProvider) {
    this.module = module;
    this.accountListenerProvider = accountListenerProvider;
    this.updateListenerProvider = updateListenerProvider;
  }

  @Override
  public ErrorInterceptor get() {
    // The account listener is resolved before the update listener. If the first provider throws,
    // the second is never asked.
    return provideErrorInterceptor(module, accountListenerProvider.get(), updateListenerProvider.get());
  }

  public static AppModule_ProvideErrorInterceptorFactory create(AppModule module,
      Provider<IAccountInvalidateListener> accountListenerProvider,
      Provider<IUpdateRequiredListener> updateListenerProvider) {
    return new AppModule_ProvideErrorInterceptorFactory(module, accountListenerProvider, updateListenerProvider);
  }

  public static ErrorInterceptor provideErrorInterceptor(AppModule instance,
      IAccountInvalidateListener invalidateListener, IUpdateRequiredListener updateListener) {
    // Throws a NullPointerException carrying this message if the module gives back no interceptor.
    return Preconditions.checkNotNull(instance.provideErrorInterceptor(invalidateListener, updateListener), "Cannot return null from a non-@Nullable @Provides method");
  }
}
