/*
 * Supplies CalculatePreviouslyCountedQuantitiesUseCase objects, which take no constructor
 * arguments, through Dagger's Factory interface.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.usecase;

import dagger.internal.Factory;

public final class CalculatePreviouslyCountedQuantitiesUseCase_Factory implements Factory<CalculatePreviouslyCountedQuantitiesUseCase> {
  /**
   * Single shared factory returned by create(); it holds no state, and each get() on it still
   * builds a new use case.
   */
  private static final CalculatePreviouslyCountedQuantitiesUseCase_Factory INSTANCE = new CalculatePreviouslyCountedQuantitiesUseCase_Factory();

  @Override
  public CalculatePreviouslyCountedQuantitiesUseCase get() {
    return newInstance();
  }

  public static CalculatePreviouslyCountedQuantitiesUseCase_Factory create() {
    return INSTANCE;
  }

  public static CalculatePreviouslyCountedQuantitiesUseCase newInstance() {
    return new CalculatePreviouslyCountedQuantitiesUseCase();
  }
}
