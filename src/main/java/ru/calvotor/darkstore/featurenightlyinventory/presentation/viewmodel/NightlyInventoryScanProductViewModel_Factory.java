/*
 * Builds NightlyInventoryScanProductViewModel for Dagger out of six Providers kept in final
 * fields. get() passes five of them through untouched: task fetch, task start, barcode lookup,
 * lookup by id and the calculation of previously counted quantities. Only the account Provider is
 * resolved, into an IAccount. Each get() yields a new view model, but every instance shares the
 * Provider objects held by this factory.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class NightlyInventoryScanProductViewModel_Factory implements Factory<NightlyInventoryScanProductViewModel> {
  private final Provider fetchTaskUseCaseProvider;

  private final Provider startTaskUseCaseProvider;

  private final Provider findProductByBarcodeUseCaseProvider;

  private final Provider getProductByIdUseCaseProvider;

  private final Provider calculatePreviouslyCountedQuantitiesProvider;

  /**
   * This is the only Provider called inside get(), so the view model holds its result rather than
   * the Provider itself. The other five stay Providers that the view model can call on its own.
   */
  private final Provider accountProvider;

  public NightlyInventoryScanProductViewModel_Factory(
      Provider fetchTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider findProductByBarcodeUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider calculatePreviouslyCountedQuantitiesProvider,
      Provider accountProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.findProductByBarcodeUseCaseProvider = findProductByBarcodeUseCaseProvider;
    this.getProductByIdUseCaseProvider = getProductByIdUseCaseProvider;
    this.calculatePreviouslyCountedQuantitiesProvider = calculatePreviouslyCountedQuantitiesProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public NightlyInventoryScanProductViewModel get() {
    return newInstance(fetchTaskUseCaseProvider, startTaskUseCaseProvider, findProductByBarcodeUseCaseProvider, getProductByIdUseCaseProvider, calculatePreviouslyCountedQuantitiesProvider, (IAccount) accountProvider.get());
  }

  public static NightlyInventoryScanProductViewModel_Factory create(
      Provider fetchTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider findProductByBarcodeUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider calculatePreviouslyCountedQuantitiesProvider,
      Provider accountProvider) {
    return new NightlyInventoryScanProductViewModel_Factory(fetchTaskUseCaseProvider, startTaskUseCaseProvider, findProductByBarcodeUseCaseProvider, getProductByIdUseCaseProvider, calculatePreviouslyCountedQuantitiesProvider, accountProvider);
  }

  /**
   * The account arrives as an IAccount, not a Provider, so a caller that skips the factory must
   * resolve it first. The five Provider arguments must also keep the constructor's order.
   */
  public static NightlyInventoryScanProductViewModel newInstance(
      Provider fetchTaskUseCase, Provider startTaskUseCase,
      Provider findProductByBarcodeUseCase,
      Provider getProductByIdUseCase,
      Provider calculatePreviouslyCountedQuantities,
      IAccount account) {
    return new NightlyInventoryScanProductViewModel(fetchTaskUseCase, startTaskUseCase, findProductByBarcodeUseCase, getProductByIdUseCase, calculatePreviouslyCountedQuantities, account);
  }
}
