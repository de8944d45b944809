/*
 * Builds ErrorInterceptorImpl objects from two providers, one for the account-invalidate listener
 * and one for the update-required listener. get resolves both providers and passes the results to
 * a new interceptor. create only stores the providers for later calls, and newInstance skips
 * providers entirely when both listeners are already at hand.
 */
package ru.calvotor.darkstore.corenetwork.exception;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccountInvalidateListener;
import ru.calvotor.darkstore.common.interfaces.update.IUpdateRequiredListener;

import javax.inject.Provider;

public final class ErrorInterceptorImpl_Factory implements Factory<ErrorInterceptorImpl> {
  private final Provider<IAccountInvalidateListener> accountListenerProvider;

  private final Provider<IUpdateRequiredListener> updateListenerProvider;

  public ErrorInterceptorImpl_Factory(
      Provider<IAccountInvalidateListener> accountListenerProvider,
      Provider<IUpdateRequiredListener> updateListenerProvider) {
    this.accountListenerProvider = accountListenerProvider;
    this.updateListenerProvider = updateListenerProvider;
  }

  @Override
  public ErrorInterceptorImpl get() {
    // The providers are read in constructor order: the account listener first, then the update
    // listener. Each call yields a separate interceptor instance.
    return new ErrorInterceptorImpl(accountListenerProvider.get(), updateListenerProvider.get());
  }

  public static ErrorInterceptorImpl_Factory create(
      Provider<IAccountInvalidateListener> accountListenerProvider,
      Provider<IUpdateRequiredListener> updateListenerProvider) {
    return new ErrorInterceptorImpl_Factory(accountListenerProvider, updateListenerProvider);
  }

  public static ErrorInterceptorImpl newInstance(IAccountInvalidateListener accountListener,
      IUpdateRequiredListener updateListener) {
    return new ErrorInterceptorImpl(accountListener, updateListener);
  }
}
