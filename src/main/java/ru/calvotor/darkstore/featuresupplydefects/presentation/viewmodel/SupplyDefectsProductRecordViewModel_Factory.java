/*
 * Builds SupplyDefectsProductRecordViewModel instances from four providers. The three use-case
 * providers, for product lookup by id, upserting a non-defective product and task lookup, are
 * passed through as Provider objects. The data-state provider alone is resolved in get, and its
 * SupplyDefectsDataState value goes to the constructor. The Root and Summary factories take a
 * data-state provider in the same way, so whether those view models see one shared state depends
 * on how that provider is bound.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState;

import javax.inject.Provider;

public final class SupplyDefectsProductRecordViewModel_Factory implements Factory<SupplyDefectsProductRecordViewModel> {
  private final Provider getProductByIdUseCaseProvider;

  private final Provider upsertNonDefectiveProductUseCaseProvider;

  private final Provider getTaskUseCaseProvider;

  /**
   * The only dependency resolved when the view model is constructed rather than later.
   */
  private final Provider dataStateProvider;

  public SupplyDefectsProductRecordViewModel_Factory(
      Provider getProductByIdUseCaseProvider,
      Provider upsertNonDefectiveProductUseCaseProvider,
      Provider getTaskUseCaseProvider, Provider dataStateProvider) {
    this.getProductByIdUseCaseProvider = getProductByIdUseCaseProvider;
    this.upsertNonDefectiveProductUseCaseProvider = upsertNonDefectiveProductUseCaseProvider;
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  /**
   * The cast throws ClassCastException if the data-state provider yields another type, before any
   * view model exists.
   */
  @Override
  public SupplyDefectsProductRecordViewModel get() {
    return newInstance(getProductByIdUseCaseProvider, upsertNonDefectiveProductUseCaseProvider, getTaskUseCaseProvider, (SupplyDefectsDataState) dataStateProvider.get());
  }

  /**
   * Arguments are positional and all share the raw Provider type, so swapping two still compiles
   * but hands the wrong provider to a parameter.
   */
  public static SupplyDefectsProductRecordViewModel_Factory create(
      Provider getProductByIdUseCaseProvider,
      Provider upsertNonDefectiveProductUseCaseProvider,
      Provider getTaskUseCaseProvider, Provider dataStateProvider) {
    return new SupplyDefectsProductRecordViewModel_Factory(getProductByIdUseCaseProvider, upsertNonDefectiveProductUseCaseProvider, getTaskUseCaseProvider, dataStateProvider);
  }

  /**
   * Accepts an already resolved data state, so a caller holding one needs no provider for it.
   */
  public static SupplyDefectsProductRecordViewModel newInstance(
      Provider getProductByIdUseCaseProvider,
      Provider upsertNonDefectiveProductUseCaseProvider,
      Provider getTaskUseCaseProvider, SupplyDefectsDataState dataState) {
    return new SupplyDefectsProductRecordViewModel(getProductByIdUseCaseProvider, upsertNonDefectiveProductUseCaseProvider, getTaskUseCaseProvider, dataState);
  }
}
