/*
 * Builds LoginViewModel instances for injection, mixing resolved and deferred dependencies. The
 * preference storage, app mediator and context provider are resolved on each get(). The login and
 * confirmation-code use-case providers are passed unresolved, so the view model decides when to
 * obtain them.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.app.presentation.di.ContextProvider;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider loginUseCaseProvider;

  private final Provider confirmationCodeUseCaseProvider;

  private final Provider preferenceProvider;

  private final Provider appMediatorProvider;

  private final Provider contextProvider;

  public LoginViewModel_Factory(Provider loginUseCaseProvider,
      Provider confirmationCodeUseCaseProvider,
      Provider preferenceProvider, Provider appMediatorProvider,
      Provider contextProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.confirmationCodeUseCaseProvider = confirmationCodeUseCaseProvider;
    this.preferenceProvider = preferenceProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginViewModel get() {
    // Only the last three providers are called here. The first two go through as Provider objects,
    // so nothing in those use-case bindings runs during construction.
    return newInstance(loginUseCaseProvider, confirmationCodeUseCaseProvider, (PreferencesStorage) preferenceProvider.get(), (AppMediator) appMediatorProvider.get(), (ContextProvider) contextProvider.get());
  }

  public static LoginViewModel_Factory create(Provider loginUseCaseProvider,
      Provider confirmationCodeUseCaseProvider,
      Provider preferenceProvider, Provider appMediatorProvider,
      Provider contextProvider) {
    return new LoginViewModel_Factory(loginUseCaseProvider, confirmationCodeUseCaseProvider, preferenceProvider, appMediatorProvider, contextProvider);
  }

  /**
   * Callers of this static entry point must supply the two use-case dependencies as providers, not
   * as instances.
   */
  public static LoginViewModel newInstance(Provider loginUseCaseProvider,
      Provider confirmationCodeUseCaseProvider,
      PreferencesStorage preference, AppMediator appMediator,
      ContextProvider contextProvider) {
    return new LoginViewModel(loginUseCaseProvider, confirmationCodeUseCaseProvider, preference, appMediator, contextProvider);
  }
}
