package ru.calvotor.darkstore.featuresupplyrollcage.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureproducts.domain.usecase.HandleWeightBarcodeUseCase;

import w3.a_2;

/**
 * The first three holders are raw a_2 types, so create() accepts any a_2 in those slots and the
 * compiler cannot check their element types. Their order has to match newInstance and the
 * constructor by convention alone.
 */
public final class FindProductByBarcodeUseCase_Factory implements Factory<FindProductByBarcodeUseCase> {
  private final a_2 getProductByBarcodeUseCaseProvider;

  private final a_2 getPackageByBarcodeUseCaseProvider;

  private final a_2 createSupplyRollCageProductUseCaseProvider;

  private final a_2<HandleWeightBarcodeUseCase> handleWeightBarcodeUseCaseProvider;

  private final a_2<Analytics> analyticsProvider;

  public FindProductByBarcodeUseCase_Factory(
      a_2 getProductByBarcodeUseCaseProvider,
      a_2 getPackageByBarcodeUseCaseProvider,
      a_2 createSupplyRollCageProductUseCaseProvider,
      a_2<HandleWeightBarcodeUseCase> handleWeightBarcodeUseCaseProvider,
      a_2<Analytics> analyticsProvider) {
    this.getProductByBarcodeUseCaseProvider = getProductByBarcodeUseCaseProvider;
    this.getPackageByBarcodeUseCaseProvider = getPackageByBarcodeUseCaseProvider;
    this.createSupplyRollCageProductUseCaseProvider = createSupplyRollCageProductUseCaseProvider;
    this.handleWeightBarcodeUseCaseProvider = handleWeightBarcodeUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FindProductByBarcodeUseCase get() {
    // The first three dependencies are handed over as providers, not as instances
    return newInstance(getProductByBarcodeUseCaseProvider, getPackageByBarcodeUseCaseProvider, createSupplyRollCageProductUseCaseProvider, handleWeightBarcodeUseCaseProvider.get(), analyticsProvider.get());
  }

  public static FindProductByBarcodeUseCase_Factory create(
      a_2 getProductByBarcodeUseCaseProvider,
      a_2 getPackageByBarcodeUseCaseProvider,
      a_2 createSupplyRollCageProductUseCaseProvider,
      a_2<HandleWeightBarcodeUseCase> handleWeightBarcodeUseCaseProvider,
      a_2<Analytics> analyticsProvider) {
    return new FindProductByBarcodeUseCase_Factory(getProductByBarcodeUseCaseProvider, getPackageByBarcodeUseCaseProvider, createSupplyRollCageProductUseCaseProvider, handleWeightBarcodeUseCaseProvider, analyticsProvider);
  }

  /**
   * The parameter order is fixed: product lookup holder, package lookup holder, roll cage product
   * creation holder, weight-barcode handler, analytics. The three holders pass through unchanged;
   * only the handler and analytics are resolved before construction.
   */
  public static FindProductByBarcodeUseCase newInstance(
      a_2 getProductByBarcodeUseCaseProvider,
      a_2 getPackageByBarcodeUseCaseProvider,
      a_2 createSupplyRollCageProductUseCaseProvider,
      HandleWeightBarcodeUseCase handleWeightBarcodeUseCase, Analytics analytics) {
    return new FindProductByBarcodeUseCase(getProductByBarcodeUseCaseProvider, getPackageByBarcodeUseCaseProvider, createSupplyRollCageProductUseCaseProvider, handleWeightBarcodeUseCase, analytics);
  }
}
