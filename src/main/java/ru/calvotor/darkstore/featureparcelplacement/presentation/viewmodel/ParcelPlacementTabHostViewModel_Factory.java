/*
 * Lets Dagger build ParcelPlacementTabHostViewModel from providers for four task use cases and for
 * the account. The use-case providers reach the view model as they are, which leaves it to obtain
 * each use case when needed. The account is resolved once per get() call. Each get() returns a new
 * view model, and create() builds the factory.
 */
package ru.calvotor.darkstore.featureparcelplacement.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.FetchTaskParcelPlacementUseCase;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.FinishTaskParcelPlacementUseCase;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.GetTaskParcelPlacementUseCase;
import ru.calvotor.darkstore.featureparcelplacement.domain.usecase.StartTaskParcelPlacementUseCase;

public final class ParcelPlacementTabHostViewModel_Factory implements Factory<ParcelPlacementTabHostViewModel> {
  private final Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider;

  private final Provider<FetchTaskParcelPlacementUseCase> fetchTaskUseCaseProvider;

  private final Provider<StartTaskParcelPlacementUseCase> startTaskUseCaseProvider;

  private final Provider<FinishTaskParcelPlacementUseCase> finishTaskUseCaseProvider;

  private final Provider<IAccount> accountProvider;

  /**
   * Only stores the providers without calling them, so building the factory creates no use case
   * and no account.
   */
  public ParcelPlacementTabHostViewModel_Factory(Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider,
      Provider<FetchTaskParcelPlacementUseCase> fetchTaskUseCaseProvider,
      Provider<StartTaskParcelPlacementUseCase> startTaskUseCaseProvider,
      Provider<FinishTaskParcelPlacementUseCase> finishTaskUseCaseProvider,
      Provider<IAccount> accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public ParcelPlacementTabHostViewModel get() {
    // The argument order must match newInstance and the view model constructor. The four use-case
    // providers differ in type, so swapping two of them would not compile. The account must come
    // last, already resolved.
    return newInstance(getTaskUseCaseProvider, fetchTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, accountProvider.get());
  }

  public static ParcelPlacementTabHostViewModel_Factory create(Provider<GetTaskParcelPlacementUseCase> getTaskUseCaseProvider,
      Provider<FetchTaskParcelPlacementUseCase> fetchTaskUseCaseProvider,
      Provider<StartTaskParcelPlacementUseCase> startTaskUseCaseProvider,
      Provider<FinishTaskParcelPlacementUseCase> finishTaskUseCaseProvider,
      Provider<IAccount> accountProvider) {
    return new ParcelPlacementTabHostViewModel_Factory(getTaskUseCaseProvider, fetchTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, accountProvider);
  }

  /**
   * Builds the view model without a factory instance; it takes providers for the use cases but an
   * IAccount that is already obtained.
   */
  public static ParcelPlacementTabHostViewModel newInstance(Provider<GetTaskParcelPlacementUseCase> getTaskUseCase,
      Provider<FetchTaskParcelPlacementUseCase> fetchTaskUseCase,
      Provider<StartTaskParcelPlacementUseCase> startTaskUseCase,
      Provider<FinishTaskParcelPlacementUseCase> finishTaskUseCase,
      IAccount account) {
    return new ParcelPlacementTabHostViewModel(getTaskUseCase, fetchTaskUseCase, startTaskUseCase, finishTaskUseCase, account);
  }
}
