/*
 * Builds FindProductByBarcodeUseCase from five dependencies handled in two ways. The product
 * lookup, package lookup and product-creation dependencies pass through as holders, so get() never
 * resolves them and the use case receives the holders themselves. The weight-barcode handler and
 * analytics are resolved on every get() and passed in as ready objects. Each get() constructs a
 * new use case, and create() only wraps the constructor.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureproducts.domain.usecase.HandleWeightBarcodeUseCase;

import javax.inject.Provider;

/**
 * The first three holders are raw Provider types, so create() accepts any Provider in those slots and the
 * compiler cannot check their element types. Their order has to match newInstance and the
 * constructor by convention alone.
 */
public final class FindProductByBarcodeUseCase_Factory implements Factory<FindProductByBarcodeUseCase> {
  /**
   * Kept as a holder and handed to the use case as is; this factory never calls get() on it.
   */
  private final Provider getProductByBarcodeUseCaseProvider;

  private final Provider getPackageByBarcodeUseCaseProvider;

  private final Provider createSupplyRollCageProductUseCaseProvider;

  /**
   * Typed holder, resolved once in each get() call.
   */
  private final Provider<HandleWeightBarcodeUseCase> handleWeightBarcodeUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public FindProductByBarcodeUseCase_Factory(
      Provider getProductByBarcodeUseCaseProvider,
      Provider getPackageByBarcodeUseCaseProvider,
      Provider createSupplyRollCageProductUseCaseProvider,
      Provider<HandleWeightBarcodeUseCase> handleWeightBarcodeUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.getProductByBarcodeUseCaseProvider = getProductByBarcodeUseCaseProvider;
    this.getPackageByBarcodeUseCaseProvider = getPackageByBarcodeUseCaseProvider;
    this.createSupplyRollCageProductUseCaseProvider = createSupplyRollCageProductUseCaseProvider;
    this.handleWeightBarcodeUseCaseProvider = handleWeightBarcodeUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Only the weight-barcode and analytics holders are called here, so a failure in either of them
   * stops this get() before the use case constructor runs.
   */
  @Override
  public FindProductByBarcodeUseCase get() {
    // The first three dependencies are handed over as providers, not as instances
    return newInstance(getProductByBarcodeUseCaseProvider, getPackageByBarcodeUseCaseProvider, createSupplyRollCageProductUseCaseProvider, handleWeightBarcodeUseCaseProvider.get(), analyticsProvider.get());
  }

  public static FindProductByBarcodeUseCase_Factory create(
      Provider getProductByBarcodeUseCaseProvider,
      Provider getPackageByBarcodeUseCaseProvider,
      Provider createSupplyRollCageProductUseCaseProvider,
      Provider<HandleWeightBarcodeUseCase> handleWeightBarcodeUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    // Argument order must match the constructor exactly, since the three raw holders would be
    // accepted in any order.
    return new FindProductByBarcodeUseCase_Factory(getProductByBarcodeUseCaseProvider, getPackageByBarcodeUseCaseProvider, createSupplyRollCageProductUseCaseProvider, handleWeightBarcodeUseCaseProvider, analyticsProvider);
  }

  /**
   * Unlike its last two parameters, the first three are not instances, so a caller that already
   * has those use case objects must wrap them in Provider holders to use this method.
   */
  public static FindProductByBarcodeUseCase newInstance(
      Provider getProductByBarcodeUseCaseProvider,
      Provider getPackageByBarcodeUseCaseProvider,
      Provider createSupplyRollCageProductUseCaseProvider,
      HandleWeightBarcodeUseCase handleWeightBarcodeUseCase, Analytics analytics) {
    return new FindProductByBarcodeUseCase(getProductByBarcodeUseCaseProvider, getPackageByBarcodeUseCaseProvider, createSupplyRollCageProductUseCaseProvider, handleWeightBarcodeUseCase, analytics);
  }
}
