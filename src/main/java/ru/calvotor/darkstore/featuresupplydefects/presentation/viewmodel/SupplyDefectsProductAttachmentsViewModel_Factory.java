package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * Passes the upload provider itself to SupplyDefectsProductAttachmentsViewModel, so this factory
 * never calls its get().
 */
public final class SupplyDefectsProductAttachmentsViewModel_Factory implements Factory<SupplyDefectsProductAttachmentsViewModel> {
  private final DateFormatProvider uploadDefectiveProductImageUseCaseProvider;

  public SupplyDefectsProductAttachmentsViewModel_Factory(
      DateFormatProvider uploadDefectiveProductImageUseCaseProvider) {
    this.uploadDefectiveProductImageUseCaseProvider = uploadDefectiveProductImageUseCaseProvider;
  }

  @Override
  public SupplyDefectsProductAttachmentsViewModel get() {
    return newInstance(uploadDefectiveProductImageUseCaseProvider);
  }

  public static SupplyDefectsProductAttachmentsViewModel_Factory create(
      DateFormatProvider uploadDefectiveProductImageUseCaseProvider) {
    return new SupplyDefectsProductAttachmentsViewModel_Factory(uploadDefectiveProductImageUseCaseProvider);
  }

  public static SupplyDefectsProductAttachmentsViewModel newInstance(
      DateFormatProvider uploadDefectiveProductImageUseCaseProvider) {
    return new SupplyDefectsProductAttachmentsViewModel(uploadDefectiveProductImageUseCaseProvider);
  }
}
