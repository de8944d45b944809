/*
 * Lets Dagger build ParcelPlacementTaskViewModel from a GetTaskParcelPlacementUseCase provider and
 * an account provider. The use-case provider goes to the view model unresolved, while the account
 * is resolved in get(), so each new view model receives the IAccount current at that moment.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetTaskParcelPlacementUseCase;

public final class ParcelPlacementTaskViewModel_Factory implements Factory<ParcelPlacementTaskViewModel> {
  private final Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider;

  private final Provider<IAccount> accountProvider;

  public ParcelPlacementTaskViewModel_Factory(Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider,
      Provider<IAccount> accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ParcelPlacementTaskViewModel get() {
    // newInstance takes a resolved IAccount, which is why only the account provider is called
    // here.
    return newInstance(getTaskUseCaseProvider, accountProvider.get());
  }

  public static ParcelPlacementTaskViewModel_Factory create(Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider,
      Provider<IAccount> accountProvider) {
    return new ParcelPlacementTaskViewModel_Factory(getTaskUseCaseProvider, accountProvider);
  }

  public static ParcelPlacementTaskViewModel newInstance(Provider<GetTaskParcelPlacementUseCase> getTaskUseCase,
      IAccount account) {
    return new ParcelPlacementTaskViewModel(getTaskUseCase, account);
  }
}
