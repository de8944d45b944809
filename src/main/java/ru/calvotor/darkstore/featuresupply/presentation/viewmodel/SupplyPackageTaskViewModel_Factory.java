/*
 * Builds SupplyPackageTaskViewModel instances for Dagger from nine providers set in the
 * constructor. get() resolves only the account, casting the provider's value to IAccount. It
 * forwards the other eight as providers through newInstance to the view model constructor. Each
 * get() therefore fetches an account and creates a new view model, while the use case and
 * analytics dependencies stay unresolved by the factory.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class SupplyPackageTaskViewModel_Factory implements Factory<SupplyPackageTaskViewModel> {
  private final Provider getTaskUseCaseProvider;

  private final Provider startTaskUseCaseProvider;

  private final Provider upsertProductQuantityUseCaseProvider;

  private final Provider getProductByIdUseCaseProvider;

  private final Provider getPackageByBarcodeUseCaseProvider;

  private final Provider getProductByBarcodeUseCaseProvider;

  private final Provider findProductByGS1BarcodeUseCaseProvider;

  /**
   * The only provider this factory opens itself; the rest are passed on as provider objects.
   */
  private final Provider accountProvider;

  private final Provider analyticEventsProcessorProvider;

  public SupplyPackageTaskViewModel_Factory(
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider upsertProductQuantityUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider getPackageByBarcodeUseCaseProvider,
      Provider getProductByBarcodeUseCaseProvider,
      Provider findProductByGS1BarcodeUseCaseProvider,
      Provider accountProvider,
      Provider analyticEventsProcessorProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.startTaskUseCaseProvider = startTaskUseCaseProvider;
    this.upsertProductQuantityUseCaseProvider = upsertProductQuantityUseCaseProvider;
    this.getProductByIdUseCaseProvider = getProductByIdUseCaseProvider;
    this.getPackageByBarcodeUseCaseProvider = getPackageByBarcodeUseCaseProvider;
    this.getProductByBarcodeUseCaseProvider = getProductByBarcodeUseCaseProvider;
    this.findProductByGS1BarcodeUseCaseProvider = findProductByGS1BarcodeUseCaseProvider;
    this.accountProvider = accountProvider;
    this.analyticEventsProcessorProvider = analyticEventsProcessorProvider;
  }

  @Override
  public SupplyPackageTaskViewModel get() {
    // The account sits eighth, between the GS1 barcode provider and the analytics provider, and
    // must keep that place to match the constructor. The other eight arguments share the raw
    // Provider type, so reordering them still compiles.
    return newInstance(getTaskUseCaseProvider, startTaskUseCaseProvider, upsertProductQuantityUseCaseProvider, getProductByIdUseCaseProvider, getPackageByBarcodeUseCaseProvider, getProductByBarcodeUseCaseProvider, findProductByGS1BarcodeUseCaseProvider, (IAccount) accountProvider.get(), analyticEventsProcessorProvider);
  }

  public static SupplyPackageTaskViewModel_Factory create(
      Provider getTaskUseCaseProvider,
      Provider startTaskUseCaseProvider,
      Provider upsertProductQuantityUseCaseProvider,
      Provider getProductByIdUseCaseProvider,
      Provider getPackageByBarcodeUseCaseProvider,
      Provider getProductByBarcodeUseCaseProvider,
      Provider findProductByGS1BarcodeUseCaseProvider,
      Provider accountProvider,
      Provider analyticEventsProcessorProvider) {
    // Returns a new factory per call; arguments are positional, so accountProvider must arrive
    // eighth for get() to open the right provider.
    return new SupplyPackageTaskViewModel_Factory(getTaskUseCaseProvider, startTaskUseCaseProvider, upsertProductQuantityUseCaseProvider, getProductByIdUseCaseProvider, getPackageByBarcodeUseCaseProvider, getProductByBarcodeUseCaseProvider, findProductByGS1BarcodeUseCaseProvider, accountProvider, analyticEventsProcessorProvider);
  }

  /**
   * Takes an already-resolved IAccount rather than a provider, so callers outside Dagger must
   * obtain the account before calling.
   */
  public static SupplyPackageTaskViewModel newInstance(Provider getTaskUseCase,
      Provider startTaskUseCase, Provider upsertProductQuantityUseCase,
      Provider getProductByIdUseCase,
      Provider getPackageByBarcodeUseCase,
      Provider getProductByBarcodeUseCase,
      Provider findProductByGS1BarcodeUseCase, IAccount account,
      Provider analyticEventsProcessor) {
    return new SupplyPackageTaskViewModel(getTaskUseCase, startTaskUseCase, upsertProductQuantityUseCase, getProductByIdUseCase, getPackageByBarcodeUseCase, getProductByBarcodeUseCase, findProductByGS1BarcodeUseCase, account, analyticEventsProcessor);
  }
}
