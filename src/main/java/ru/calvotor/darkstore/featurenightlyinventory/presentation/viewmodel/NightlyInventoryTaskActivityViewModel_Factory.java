package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * Each get() returns a new view model built from the one provider, passed on without calling it.
 */
public final class NightlyInventoryTaskActivityViewModel_Factory implements Factory<NightlyInventoryTaskActivityViewModel> {
  private final DateFormatProvider fetchTaskUseCaseProvider;

  public NightlyInventoryTaskActivityViewModel_Factory(
      DateFormatProvider fetchTaskUseCaseProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
  }

  @Override
  public NightlyInventoryTaskActivityViewModel get() {
    return newInstance(fetchTaskUseCaseProvider);
  }

  public static NightlyInventoryTaskActivityViewModel_Factory create(
      DateFormatProvider fetchTaskUseCaseProvider) {
    return new NightlyInventoryTaskActivityViewModel_Factory(fetchTaskUseCaseProvider);
  }

  public static NightlyInventoryTaskActivityViewModel newInstance(
      DateFormatProvider fetchTaskUseCase) {
    return new NightlyInventoryTaskActivityViewModel(fetchTaskUseCase);
  }
}
