/*
 * Builds RollCageTaraInfoViewModel through Dagger's Factory interface. The task, dismiss and
 * accepted-and-returned calculation providers are passed on as providers, leaving their resolution
 * to the view model. The user-shift and account providers are resolved in get and cast to
 * IUserShift and IAccount. create turns five providers into a factory, get builds a new view model
 * per call, and newInstance builds one from shift and account objects that are already resolved.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

import javax.inject.Provider;

public final class RollCageTaraInfoViewModel_Factory implements Factory<RollCageTaraInfoViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider dismissTaskUseCaseProvider;

  /**
   * Kept as a provider like the use-case providers; newInstance names the matching parameter
   * calculateAcceptedAndReturnedUseCase.
   */
  private final Provider calculateAcceptedAndReturnedProvider;

  private final Provider userShiftProvider;

  private final Provider accountProvider;

  public RollCageTaraInfoViewModel_Factory(Provider getTaskUseCaseProvider,
      Provider dismissTaskUseCaseProvider,
      Provider calculateAcceptedAndReturnedProvider,
      Provider userShiftProvider, Provider accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.dismissTaskUseCaseProvider = dismissTaskUseCaseProvider;
    this.calculateAcceptedAndReturnedProvider = calculateAcceptedAndReturnedProvider;
    this.userShiftProvider = userShiftProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RollCageTaraInfoViewModel get() {
    // Arguments are evaluated left to right, so the user shift is resolved before the account. If
    // the shift provider throws, the account provider is never called.
    return new RollCageTaraInfoViewModel(getTaskUseCaseProvider, dismissTaskUseCaseProvider, calculateAcceptedAndReturnedProvider, (IUserShift) userShiftProvider.get(), (IAccount) accountProvider.get());
  }

  public static RollCageTaraInfoViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider dismissTaskUseCaseProvider,
      Provider calculateAcceptedAndReturnedProvider,
      Provider userShiftProvider, Provider accountProvider) {
    return new RollCageTaraInfoViewModel_Factory(getTaskUseCaseProvider, dismissTaskUseCaseProvider, calculateAcceptedAndReturnedProvider, userShiftProvider, accountProvider);
  }

  public static RollCageTaraInfoViewModel newInstance(Provider getTaskUseCase,
      Provider dismissTaskUseCase,
      Provider calculateAcceptedAndReturnedUseCase,
      IUserShift userShift, IAccount account) {
    return new RollCageTaraInfoViewModel(getTaskUseCase, dismissTaskUseCase, calculateAcceptedAndReturnedUseCase, userShift, account);
  }
}
