/*
 * Builds FindNightInventoryProductByBarcodeUseCase objects for Dagger. Of its four dependencies
 * only analytics is resolved in get(). getProductByBarcodeUseCaseProvider,
 * weightProductToPieceUseCaseProvider and the provider of CreateNightlyInventoryProductUseCase are
 * passed to the use case as providers, so it can fetch those collaborators later, on demand. The
 * constructor and create() only store the four providers.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;

import javax.inject.Provider;

public final class FindNightInventoryProductByBarcodeUseCase_Factory implements Factory<FindNightInventoryProductByBarcodeUseCase> {
  /**
   * Declared without a type argument, like the next field, so what it yields is not checked here;
   * both are forwarded as they are.
   */
  private final Provider getProductByBarcodeUseCaseProvider;

  private final Provider weightProductToPieceUseCaseProvider;

  /**
   * Forwarded unresolved, so a CreateNightlyInventoryProductUseCase is obtained only when the
   * barcode use case calls get() on this provider.
   */
  private final Provider<CreateNightlyInventoryProductUseCase> createNightlyInventoryProductUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  public FindNightInventoryProductByBarcodeUseCase_Factory(
      Provider getProductByBarcodeUseCaseProvider,
      Provider weightProductToPieceUseCaseProvider,
      Provider<CreateNightlyInventoryProductUseCase> createNightlyInventoryProductUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    this.getProductByBarcodeUseCaseProvider = getProductByBarcodeUseCaseProvider;
    this.weightProductToPieceUseCaseProvider = weightProductToPieceUseCaseProvider;
    this.createNightlyInventoryProductUseCaseProvider = createNightlyInventoryProductUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FindNightInventoryProductByBarcodeUseCase get() {
    // Three providers go through unchanged and only analytics is resolved, so building this use
    // case does not resolve the other three.
    return newInstance(getProductByBarcodeUseCaseProvider, weightProductToPieceUseCaseProvider, createNightlyInventoryProductUseCaseProvider, analyticsProvider.get());
  }

  public static FindNightInventoryProductByBarcodeUseCase_Factory create(
      Provider getProductByBarcodeUseCaseProvider,
      Provider weightProductToPieceUseCaseProvider,
      Provider<CreateNightlyInventoryProductUseCase> createNightlyInventoryProductUseCaseProvider,
      Provider<Analytics> analyticsProvider) {
    return new FindNightInventoryProductByBarcodeUseCase_Factory(getProductByBarcodeUseCaseProvider, weightProductToPieceUseCaseProvider, createNightlyInventoryProductUseCaseProvider, analyticsProvider);
  }

  public static FindNightInventoryProductByBarcodeUseCase newInstance(
      Provider getProductByBarcodeUseCaseProvider,
      Provider weightProductToPieceUseCaseProvider,
      Provider<CreateNightlyInventoryProductUseCase> createNightlyInventoryProductUseCaseProvider,
      Analytics analytics) {
    return new FindNightInventoryProductByBarcodeUseCase(getProductByBarcodeUseCaseProvider, weightProductToPieceUseCaseProvider, createNightlyInventoryProductUseCaseProvider, analytics);
  }
}
