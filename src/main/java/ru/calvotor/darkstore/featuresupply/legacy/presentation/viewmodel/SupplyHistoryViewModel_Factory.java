/*
 * Builds a SupplyHistoryViewModel from five stored providers: each get call passes the three use
 * case providers on unchanged, resolves one Analytics and one IAccount, and hands all five to
 * newInstance, which only calls the view model constructor. Every get returns a new view model,
 * and the final fields are the only state.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class SupplyHistoryViewModel_Factory implements Factory<SupplyHistoryViewModel> {
  private final Provider getSupplyTaskCompletedUseCaseProvider;

  private final Provider postSupplyTaskFindUseCaseProvider;

  private final Provider postSupplyTaskReopenUseCaseProvider;

  private final Provider analyticsProvider;

  private final Provider accountProvider;

  /**
   * Each provider is stored as given, with no null check. A null analyticsProvider or
   * accountProvider fails with NullPointerException on the first get, while a null use case
   * provider is passed to the view model as null.
   */
  public SupplyHistoryViewModel_Factory(
      Provider getSupplyTaskCompletedUseCaseProvider,
      Provider postSupplyTaskFindUseCaseProvider,
      Provider postSupplyTaskReopenUseCaseProvider,
      Provider analyticsProvider, Provider accountProvider) {
    this.getSupplyTaskCompletedUseCaseProvider = getSupplyTaskCompletedUseCaseProvider;
    this.postSupplyTaskFindUseCaseProvider = postSupplyTaskFindUseCaseProvider;
    this.postSupplyTaskReopenUseCaseProvider = postSupplyTaskReopenUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
  }

  /**
   * Java evaluates the arguments left to right, so analyticsProvider.get() runs before
   * accountProvider.get(). Because the providers are raw, a wrong result type fails here with
   * ClassCastException, but a null result passes the cast.
   */
  @Override
  public SupplyHistoryViewModel get() {
    // Use case providers are handed over as they are; only Analytics and IAccount are resolved here.
    return newInstance(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, (Analytics) analyticsProvider.get(), (IAccount) accountProvider.get());
  }

  /**
   * All five parameters are raw Provider, so swapped arguments still compile; callers must follow
   * this order, which matches the constructor.
   */
  public static SupplyHistoryViewModel_Factory create(
      Provider getSupplyTaskCompletedUseCaseProvider,
      Provider postSupplyTaskFindUseCaseProvider,
      Provider postSupplyTaskReopenUseCaseProvider,
      Provider analyticsProvider, Provider accountProvider) {
    return new SupplyHistoryViewModel_Factory(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, analyticsProvider, accountProvider);
  }

  public static SupplyHistoryViewModel newInstance(
      Provider getSupplyTaskCompletedUseCaseProvider,
      Provider postSupplyTaskFindUseCaseProvider,
      Provider postSupplyTaskReopenUseCaseProvider, Analytics analytics,
      IAccount account) {
    return new SupplyHistoryViewModel(getSupplyTaskCompletedUseCaseProvider, postSupplyTaskFindUseCaseProvider, postSupplyTaskReopenUseCaseProvider, analytics, account);
  }
}
