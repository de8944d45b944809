/*
 * Supplies SupplyDefectsProductAttachmentsViewModel instances, passing the image upload use-case
 * Provider through unresolved. Neither get nor newInstance calls the provider, so the use case is
 * obtained only when the view model itself asks for it.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDefectsProductAttachmentsViewModel_Factory implements Factory<SupplyDefectsProductAttachmentsViewModel> {
  private final Provider uploadDefectiveProductImageUseCaseProvider;

  public SupplyDefectsProductAttachmentsViewModel_Factory(
      Provider uploadDefectiveProductImageUseCaseProvider) {
    this.uploadDefectiveProductImageUseCaseProvider = uploadDefectiveProductImageUseCaseProvider;
  }

  /**
   * Every call constructs a fresh view model; all of them receive the same provider object.
   */
  @Override
  public SupplyDefectsProductAttachmentsViewModel get() {
    return newInstance(uploadDefectiveProductImageUseCaseProvider);
  }

  /**
   * Only wraps the provider in a new factory; nothing is resolved or validated at this point.
   */
  public static SupplyDefectsProductAttachmentsViewModel_Factory create(
      Provider uploadDefectiveProductImageUseCaseProvider) {
    return new SupplyDefectsProductAttachmentsViewModel_Factory(uploadDefectiveProductImageUseCaseProvider);
  }

  public static SupplyDefectsProductAttachmentsViewModel newInstance(
      Provider uploadDefectiveProductImageUseCaseProvider) {
    return new SupplyDefectsProductAttachmentsViewModel(uploadDefectiveProductImageUseCaseProvider);
  }
}
