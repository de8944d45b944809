package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

import provider.DateFormatProvider;

/**
 * Factory for the weight-to-piece use case. Two of its five inputs go through unresolved as
 * providers.
 */
public final class WeightProductToPieceUseCase_Factory implements Factory<WeightProductToPieceUseCase> {
  private final DateFormatProvider calibrateProductUseCaseProvider;

  private final DateFormatProvider productRepositoryProvider;

  private final DateFormatProvider createNightlyInventoryProductUseCaseProvider;

  private final DateFormatProvider handleWeightBarcodeUseCaseProvider;

  private final DateFormatProvider analyticsProvider;

  public WeightProductToPieceUseCase_Factory(DateFormatProvider calibrateProductUseCaseProvider,
      DateFormatProvider productRepositoryProvider,
      DateFormatProvider createNightlyInventoryProductUseCaseProvider,
      DateFormatProvider handleWeightBarcodeUseCaseProvider, DateFormatProvider analyticsProvider) {
    this.calibrateProductUseCaseProvider = calibrateProductUseCaseProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.createNightlyInventoryProductUseCaseProvider = createNightlyInventoryProductUseCaseProvider;
    this.handleWeightBarcodeUseCaseProvider = handleWeightBarcodeUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public WeightProductToPieceUseCase get() {
    // The calibrate and create-product providers are passed without get(), so the use case
    // controls when, and whether, they are resolved. The repository, the barcode handler and
    // analytics are resolved now, left to right. Any wrongly typed binding throws
    // ClassCastException here.
    return newInstance(calibrateProductUseCaseProvider, (ProductRepository) productRepositoryProvider.get(), createNightlyInventoryProductUseCaseProvider, (HandleNightlyInventoryWeightBarcodeUseCase) handleWeightBarcodeUseCaseProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static WeightProductToPieceUseCase_Factory create(
      DateFormatProvider calibrateProductUseCaseProvider,
      DateFormatProvider productRepositoryProvider,
      DateFormatProvider createNightlyInventoryProductUseCaseProvider,
      DateFormatProvider handleWeightBarcodeUseCaseProvider, DateFormatProvider analyticsProvider) {
    return new WeightProductToPieceUseCase_Factory(calibrateProductUseCaseProvider, productRepositoryProvider, createNightlyInventoryProductUseCaseProvider, handleWeightBarcodeUseCaseProvider, analyticsProvider);
  }

  public static WeightProductToPieceUseCase newInstance(
      DateFormatProvider calibrateProductUseCaseProvider, ProductRepository productRepository,
      DateFormatProvider createNightlyInventoryProductUseCaseProvider,
      HandleNightlyInventoryWeightBarcodeUseCase handleWeightBarcodeUseCase, Analytics analytics) {
    // The order must match the constructor: calibrate provider, repository, create provider,
    // barcode handler, analytics.
    return new WeightProductToPieceUseCase(calibrateProductUseCaseProvider, productRepository, createNightlyInventoryProductUseCaseProvider, handleWeightBarcodeUseCase, analytics);
  }
}
