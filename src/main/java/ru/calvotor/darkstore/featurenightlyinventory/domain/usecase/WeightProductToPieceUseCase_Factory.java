/*
 * Supplies Dagger with WeightProductToPieceUseCase objects. Of its five providers, three are
 * resolved on each get call: the product repository, the weight barcode handler and analytics. The
 * calibrate product and create nightly inventory product providers are passed to the use case
 * unresolved. Every get goes through newInstance and builds a new use case.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureproducts.data.source.ProductRepository;

import javax.inject.Provider;

public final class WeightProductToPieceUseCase_Factory implements Factory<WeightProductToPieceUseCase> {
  private final Provider calibrateProductUseCaseProvider;

  private final Provider productRepositoryProvider;

  private final Provider createNightlyInventoryProductUseCaseProvider;

  /**
   * In get, its value is cast to HandleNightlyInventoryWeightBarcodeUseCase, the type that
   * HandleNightlyInventoryWeightBarcodeUseCase_Factory creates. A binding of any other type fails
   * there with ClassCastException.
   */
  private final Provider handleWeightBarcodeUseCaseProvider;

  private final Provider analyticsProvider;

  public WeightProductToPieceUseCase_Factory(Provider calibrateProductUseCaseProvider,
      Provider productRepositoryProvider,
      Provider createNightlyInventoryProductUseCaseProvider,
      Provider handleWeightBarcodeUseCaseProvider, Provider analyticsProvider) {
    this.calibrateProductUseCaseProvider = calibrateProductUseCaseProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.createNightlyInventoryProductUseCaseProvider = createNightlyInventoryProductUseCaseProvider;
    this.handleWeightBarcodeUseCaseProvider = handleWeightBarcodeUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * The two unresolved providers go in first and third position. Both are raw Provider, so
   * swapping them would still compile. The resolved arguments are evaluated left to right:
   * repository, then handler, then analytics.
   */
  @Override
  public WeightProductToPieceUseCase get() {
    return newInstance(calibrateProductUseCaseProvider, (ProductRepository) productRepositoryProvider.get(), createNightlyInventoryProductUseCaseProvider, (HandleNightlyInventoryWeightBarcodeUseCase) handleWeightBarcodeUseCaseProvider.get(), (Analytics) analyticsProvider.get());
  }

  public static WeightProductToPieceUseCase_Factory create(
      Provider calibrateProductUseCaseProvider,
      Provider productRepositoryProvider,
      Provider createNightlyInventoryProductUseCaseProvider,
      Provider handleWeightBarcodeUseCaseProvider, Provider analyticsProvider) {
    return new WeightProductToPieceUseCase_Factory(calibrateProductUseCaseProvider, productRepositoryProvider, createNightlyInventoryProductUseCaseProvider, handleWeightBarcodeUseCaseProvider, analyticsProvider);
  }

  public static WeightProductToPieceUseCase newInstance(
      Provider calibrateProductUseCaseProvider, ProductRepository productRepository,
      Provider createNightlyInventoryProductUseCaseProvider,
      HandleNightlyInventoryWeightBarcodeUseCase handleWeightBarcodeUseCase, Analytics analytics) {
    return new WeightProductToPieceUseCase(calibrateProductUseCaseProvider, productRepository, createNightlyInventoryProductUseCaseProvider, handleWeightBarcodeUseCase, analytics);
  }
}
