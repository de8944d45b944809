/*
 * Lets Dagger build ParcelPlacementInfoViewModel from three providers. The two use-case providers
 * are passed on unresolved, while the account provider is resolved inside get(), so the view model
 * receives a concrete IAccount taken at the moment it is built. Each get() call yields a new view
 * model, and create() builds the factory itself.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetTaskParcelPlacementUseCase;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.SuspendTaskUseCase;

public final class ParcelPlacementInfoViewModel_Factory implements Factory<ParcelPlacementInfoViewModel> {
  private final Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider;

  private final Provider<SuspendTaskUseCase> suspendTaskUseCaseProvider;

  private final Provider<IAccount> accountProvider;

  public ParcelPlacementInfoViewModel_Factory(Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider,
      Provider<SuspendTaskUseCase> suspendTaskUseCaseProvider,
      Provider<IAccount> accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.suspendTaskUseCaseProvider = suspendTaskUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ParcelPlacementInfoViewModel get() {
    // accountProvider.get() runs on every call, so an unscoped account binding may give each view
    // model its own instance. The use cases are fetched later through their providers.
    return newInstance(getTaskUseCaseProvider, suspendTaskUseCaseProvider, accountProvider.get());
  }

  public static ParcelPlacementInfoViewModel_Factory create(Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider,
      Provider<SuspendTaskUseCase> suspendTaskUseCaseProvider,
      Provider<IAccount> accountProvider) {
    return new ParcelPlacementInfoViewModel_Factory(getTaskUseCaseProvider, suspendTaskUseCaseProvider, accountProvider);
  }

  public static ParcelPlacementInfoViewModel newInstance(Provider<GetTaskParcelPlacementUseCase> getTaskUseCase,
      Provider<SuspendTaskUseCase> suspendTaskUseCase,
      IAccount account) {
    return new ParcelPlacementInfoViewModel(getTaskUseCase, suspendTaskUseCase, account);
  }
}
