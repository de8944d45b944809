/*
 * Builds RollCageTabHostViewModel for Dagger from two use-case providers, which are passed on
 * unresolved, and an account provider that get resolves and casts to IAccount on every call.
 * create packages the three providers into a factory. newInstance builds the view model straight
 * from an account the caller already holds.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class RollCageTabHostViewModel_Factory implements Factory<RollCageTabHostViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider startTaskUseCaseProvider;

  private final Provider accountProvider;

  public RollCageTabHostViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider, Provider accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RollCageTabHostViewModel get() {
    // The account is fetched when the view model is constructed, so each new view model captures
    // whatever IAccount the provider returns at that moment.
    return new RollCageTabHostViewModel(getTaskUseCaseProvider, startTaskUseCaseProvider, (IAccount) accountProvider.get());
  }

  public static RollCageTabHostViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider accountProvider) {
    return new RollCageTabHostViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, accountProvider);
  }

  public static RollCageTabHostViewModel newInstance(Provider getTaskUseCase,
      Provider startTaskUseCase, IAccount account) {
    return new RollCageTabHostViewModel(getTaskUseCase, startTaskUseCase, account);
  }
}
