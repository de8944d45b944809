/*
 * Dagger factory that builds a LoginFragmentPresenter from three providers held since
 * construction. The static create method wraps the providers into a factory. Each get call then
 * constructs a new presenter, handing over the login and confirmation-code providers as they are
 * while resolving the preferences storage through its provider at that moment.
 */
package app.obvorio.hive.presentation.presenter;

import app.obvorio.common.data.PreferencesStorage;
import app.obvorio.hive.domain.usecase.ConfirmationCodeUseCase;
import app.obvorio.hive.domain.usecase.LoginUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginFragmentPresenter_Factory implements Factory<LoginFragmentPresenter> {
  private final Provider<LoginUseCase> loginUseCaseProvider;

  private final Provider<ConfirmationCodeUseCase> confirmationCodeUseCaseProvider;

  private final Provider<PreferencesStorage> preferenceProvider;

  public LoginFragmentPresenter_Factory(Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConfirmationCodeUseCase> confirmationCodeUseCaseProvider,
      Provider<PreferencesStorage> preferenceProvider) {
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.confirmationCodeUseCaseProvider = confirmationCodeUseCaseProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public LoginFragmentPresenter get() {
    // Nothing is cached, so two get calls yield two presenters. Only preferenceProvider.get() runs
    // here, so no use case instance is obtained while the presenter is being built.
    return new LoginFragmentPresenter(
        loginUseCaseProvider, confirmationCodeUseCaseProvider, preferenceProvider.get());
  }

  public static Factory<LoginFragmentPresenter> create(
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<ConfirmationCodeUseCase> confirmationCodeUseCaseProvider,
      Provider<PreferencesStorage> preferenceProvider) {
    return new LoginFragmentPresenter_Factory(
        loginUseCaseProvider, confirmationCodeUseCaseProvider, preferenceProvider);
  }
}
