/*
 * Builds RollCageScanTTNViewModel through Dagger's Factory interface. The four use-case providers
 * travel unresolved into the view model, so it decides when each use case is obtained. The account
 * provider, by contrast, is resolved once per get call and cast to IAccount. create stores the
 * five providers in a new factory, get builds a separate view model on each call, and newInstance
 * skips the factory and takes an account that is already resolved.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class RollCageScanTTNViewModel_Factory implements Factory<RollCageScanTTNViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider startTaskUseCaseProvider;

  private final Provider editTaskUseCaseProvider;

  private final Provider finishTaskUseCaseProvider;

  private final Provider accountProvider;

  public RollCageScanTTNViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider editTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.editTaskUseCaseProvider = editTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RollCageScanTTNViewModel get() {
    // Argument order must match the view model constructor: the get, start, edit and finish
    // providers, then the account. The fields are raw Provider types, so the compiler cannot tell
    // two of them apart if they are swapped.
    return new RollCageScanTTNViewModel(getTaskUseCaseProvider, startTaskUseCaseProvider, editTaskUseCaseProvider, finishTaskUseCaseProvider, (IAccount) accountProvider.get());
  }

  public static RollCageScanTTNViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider editTaskUseCaseProvider,
      Provider finishTaskUseCaseProvider,
      Provider accountProvider) {
    return new RollCageScanTTNViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, editTaskUseCaseProvider, finishTaskUseCaseProvider, accountProvider);
  }

  public static RollCageScanTTNViewModel newInstance(Provider getTaskUseCase,
      Provider startTaskUseCase, Provider editTaskUseCase,
      Provider finishTaskUseCase, IAccount account) {
    return new RollCageScanTTNViewModel(getTaskUseCase, startTaskUseCase, editTaskUseCase, finishTaskUseCase, account);
  }
}
