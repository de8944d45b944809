/*
 * Builds WriteOffProductViewModel instances for a Dagger factory lookup: the constructor stores
 * twelve providers, get() hands ten of them straight to the view model and resolves only the
 * analytics and account providers, and the static create and newInstance methods give the same two
 * steps without an existing factory. Each call to get() constructs a new view model, so no
 * instance is shared between callers of this factory.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

/**
 * The providers are raw Provider types, so these warnings are silenced when they are read or
 * passed on; the compiler cannot check that each provider yields the type its name suggests.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WriteOffProductViewModel_Factory implements Factory<WriteOffProductViewModel> {
  // Passed to the view model unresolved, so the use case is obtained only when the view model
  // calls get() on it; the other use-case and settings provider fields below work the same way.
  private final Provider getWriteOffTaskUseCaseProvider;

  private final Provider getWriteOffProductDataUseCaseProvider;

  private final Provider getWriteOffReasonsByTypeUseCaseProvider;

  private final Provider getWriteOffResponsibleStorageReasonsUseCaseProvider;

  private final Provider postWriteOffProductPieceUseCaseProvider;

  private final Provider postWriteOffProductWeightUseCaseProvider;

  private final Provider postWriteOffWeightProductCheckStocksUseCaseProvider;

  private final Provider postProductByBarcodeUseCaseProvider;

  private final Provider deleteProductUseCaseProvider;

  private final Provider settingsContractProvider;

  // Unlike the use-case providers, this one and the account provider are resolved on every get()
  // call, before the view model is built.
  private final Provider analyticsProvider;

  private final Provider accountProvider;

  // Every parameter has the same raw type, so the compiler will accept swapped arguments; callers
  // must keep this exact order, which is also the order newInstance and the view model constructor
  // receive them in.
  public WriteOffProductViewModel_Factory(
      Provider getWriteOffTaskUseCaseProvider,
      Provider getWriteOffProductDataUseCaseProvider,
      Provider getWriteOffReasonsByTypeUseCaseProvider,
      Provider getWriteOffResponsibleStorageReasonsUseCaseProvider,
      Provider postWriteOffProductPieceUseCaseProvider,
      Provider postWriteOffProductWeightUseCaseProvider,
      Provider postWriteOffWeightProductCheckStocksUseCaseProvider,
      Provider postProductByBarcodeUseCaseProvider,
      Provider deleteProductUseCaseProvider,
      Provider settingsContractProvider, Provider analyticsProvider,
      Provider accountProvider) {
    this.getWriteOffTaskUseCaseProvider = getWriteOffTaskUseCaseProvider;
    this.getWriteOffProductDataUseCaseProvider = getWriteOffProductDataUseCaseProvider;
    this.getWriteOffReasonsByTypeUseCaseProvider = getWriteOffReasonsByTypeUseCaseProvider;
    this.getWriteOffResponsibleStorageReasonsUseCaseProvider = getWriteOffResponsibleStorageReasonsUseCaseProvider;
    this.postWriteOffProductPieceUseCaseProvider = postWriteOffProductPieceUseCaseProvider;
    this.postWriteOffProductWeightUseCaseProvider = postWriteOffProductWeightUseCaseProvider;
    this.postWriteOffWeightProductCheckStocksUseCaseProvider = postWriteOffWeightProductCheckStocksUseCaseProvider;
    this.postProductByBarcodeUseCaseProvider = postProductByBarcodeUseCaseProvider;
    this.deleteProductUseCaseProvider = deleteProductUseCaseProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.analyticsProvider = analyticsProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public WriteOffProductViewModel get() {
    // The casts throw ClassCastException if analyticsProvider or accountProvider yield other
    // types; because both are read on each call, a provider that returns a new object each time
    // gives each view model its own analytics and account.
    return newInstance(getWriteOffTaskUseCaseProvider, getWriteOffProductDataUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, getWriteOffResponsibleStorageReasonsUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffProductWeightUseCaseProvider, postWriteOffWeightProductCheckStocksUseCaseProvider, postProductByBarcodeUseCaseProvider, deleteProductUseCaseProvider, settingsContractProvider, (Analytics) analyticsProvider.get(), (IAccount) accountProvider.get());
  }

  public static WriteOffProductViewModel_Factory create(
      Provider getWriteOffTaskUseCaseProvider,
      Provider getWriteOffProductDataUseCaseProvider,
      Provider getWriteOffReasonsByTypeUseCaseProvider,
      Provider getWriteOffResponsibleStorageReasonsUseCaseProvider,
      Provider postWriteOffProductPieceUseCaseProvider,
      Provider postWriteOffProductWeightUseCaseProvider,
      Provider postWriteOffWeightProductCheckStocksUseCaseProvider,
      Provider postProductByBarcodeUseCaseProvider,
      Provider deleteProductUseCaseProvider,
      Provider settingsContractProvider, Provider analyticsProvider,
      Provider accountProvider) {
    // Only stores the providers; nothing is resolved until get() is called.
    return new WriteOffProductViewModel_Factory(getWriteOffTaskUseCaseProvider, getWriteOffProductDataUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, getWriteOffResponsibleStorageReasonsUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffProductWeightUseCaseProvider, postWriteOffWeightProductCheckStocksUseCaseProvider, postProductByBarcodeUseCaseProvider, deleteProductUseCaseProvider, settingsContractProvider, analyticsProvider, accountProvider);
  }

  public static WriteOffProductViewModel newInstance(
      Provider getWriteOffTaskUseCaseProvider,
      Provider getWriteOffProductDataUseCaseProvider,
      Provider getWriteOffReasonsByTypeUseCaseProvider,
      Provider getWriteOffResponsibleStorageReasonsUseCaseProvider,
      Provider postWriteOffProductPieceUseCaseProvider,
      Provider postWriteOffProductWeightUseCaseProvider,
      Provider postWriteOffWeightProductCheckStocksUseCaseProvider,
      Provider postProductByBarcodeUseCaseProvider,
      Provider deleteProductUseCaseProvider,
      Provider settingsContractProvider, Analytics analytics, IAccount account) {
    // Takes the analytics and account already resolved, so code that holds those objects can build
    // the view model without wrapping them in providers.
    return new WriteOffProductViewModel(getWriteOffTaskUseCaseProvider, getWriteOffProductDataUseCaseProvider, getWriteOffReasonsByTypeUseCaseProvider, getWriteOffResponsibleStorageReasonsUseCaseProvider, postWriteOffProductPieceUseCaseProvider, postWriteOffProductWeightUseCaseProvider, postWriteOffWeightProductCheckStocksUseCaseProvider, postProductByBarcodeUseCaseProvider, deleteProductUseCaseProvider, settingsContractProvider, analytics, account);
  }
}
