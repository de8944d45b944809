/*
 * Supplies Dagger with HandleNightlyInventoryWeightBarcodeUseCase objects, which take no
 * dependencies. create always returns the one shared INSTANCE, while get and newInstance build a
 * new use case on each call.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

public final class HandleNightlyInventoryWeightBarcodeUseCase_Factory implements Factory<HandleNightlyInventoryWeightBarcodeUseCase> {
  private static final HandleNightlyInventoryWeightBarcodeUseCase_Factory INSTANCE = new HandleNightlyInventoryWeightBarcodeUseCase_Factory();

  @Override
  public HandleNightlyInventoryWeightBarcodeUseCase get() {
    return newInstance();
  }

  public static HandleNightlyInventoryWeightBarcodeUseCase_Factory create() {
    return INSTANCE;
  }

  public static HandleNightlyInventoryWeightBarcodeUseCase newInstance(
      ) {
    return new HandleNightlyInventoryWeightBarcodeUseCase();
  }
}
