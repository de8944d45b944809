package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import w3.DateFormatProvider;

/**
 * The three same-typed providers rely on matching positional order in the constructor, create()
 * and get().
 */
public final class RollCageTabHostViewModel_Factory implements Factory<RollCageTabHostViewModel> {
  private final DateFormatProvider getTaskUseCaseProvider;

  private final DateFormatProvider startTaskUseCaseProvider;

  private final DateFormatProvider accountProvider;

  public RollCageTabHostViewModel_Factory(DateFormatProvider getTaskUseCaseProvider,
      DateFormatProvider startTaskUseCaseProvider, DateFormatProvider accountProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public RollCageTabHostViewModel get() {
    // accountProvider is resolved on each get(). A non-IAccount value throws ClassCastException.
    return new RollCageTabHostViewModel(getTaskUseCaseProvider, startTaskUseCaseProvider, (IAccount) accountProvider.get());
  }

  public static RollCageTabHostViewModel_Factory create(
      DateFormatProvider getTaskUseCaseProvider,
      DateFormatProvider startTaskUseCaseProvider,
      DateFormatProvider accountProvider) {
    return new RollCageTabHostViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, accountProvider);
  }

  public static RollCageTabHostViewModel newInstance(DateFormatProvider getTaskUseCase,
      DateFormatProvider startTaskUseCase, IAccount account) {
    return new RollCageTabHostViewModel(getTaskUseCase, startTaskUseCase, account);
  }
}
