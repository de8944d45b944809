/*
 * Builds LoginCodeViewModel instances for injection from five providers: login and
 * confirmation-code use cases, a SimpleDateFormat, the app mediator and a context provider. Each
 * get() resolves all five and passes them through newInstance, which callers that already hold
 * resolved dependencies can also call directly. create() and the constructor only store the
 * providers, so nothing is resolved until get() runs.
 */
package ru.calvotor.darkstore.app.presentation.viewmodel;

import dagger.internal.Factory;

import java.text.SimpleDateFormat;

import ru.calvotor.darkstore.app.domain.usecase.ConfirmationCodeUseCase;
import ru.calvotor.darkstore.app.domain.usecase.LoginUseCase;
import ru.calvotor.darkstore.app.presentation.di.ContextProvider;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import javax.inject.Provider;

public final class LoginCodeViewModel_Factory implements Factory<LoginCodeViewModel> {
  private final Provider loginUseCaseProvider;

  private final Provider confirmationCodeUseCaseProvider;

  /**
   * Supplies the SimpleDateFormat that the view model receives as its formatter argument.
   */
  private final Provider formatterProvider;

  private final Provider appMediatorProvider;

  private final Provider contextProvider;

  public LoginCodeViewModel_Factory(Provider loginUseCaseProvider,
      Provider confirmationCodeUseCaseProvider,
      Provider formatterProvider, Provider appMediatorProvider,
      Provider contextProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.confirmationCodeUseCaseProvider = confirmationCodeUseCaseProvider;
    this.formatterProvider = formatterProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public LoginCodeViewModel get() {
    // Arguments are evaluated left to right, so the providers are called in field order. A
    // provider that throws, or a cast that fails with ClassCastException, stops construction
    // before any later provider is called.
    return newInstance((LoginUseCase) loginUseCaseProvider.get(), (ConfirmationCodeUseCase) confirmationCodeUseCaseProvider.get(), (SimpleDateFormat) formatterProvider.get(), (AppMediator) appMediatorProvider.get(), (ContextProvider) contextProvider.get());
  }

  public static LoginCodeViewModel_Factory create(Provider loginUseCaseProvider,
      Provider confirmationCodeUseCaseProvider,
      Provider formatterProvider, Provider appMediatorProvider,
      Provider contextProvider) {
    return new LoginCodeViewModel_Factory(loginUseCaseProvider, confirmationCodeUseCaseProvider, formatterProvider, appMediatorProvider, contextProvider);
  }

  public static LoginCodeViewModel newInstance(LoginUseCase loginUseCase,
      ConfirmationCodeUseCase confirmationCodeUseCase, SimpleDateFormat formatter,
      AppMediator appMediator, ContextProvider contextProvider) {
    return new LoginCodeViewModel(loginUseCase, confirmationCodeUseCase, formatter, appMediator, contextProvider);
  }
}
