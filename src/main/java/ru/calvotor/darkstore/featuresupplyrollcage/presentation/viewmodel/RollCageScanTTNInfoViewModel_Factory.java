package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * Holds one provider and never resolves it.
 */
public final class RollCageScanTTNInfoViewModel_Factory implements Factory<RollCageScanTTNInfoViewModel> {
  private final DateFormatProvider getTaskUseCaseProvider;

  public RollCageScanTTNInfoViewModel_Factory(DateFormatProvider getTaskUseCaseProvider) {
    this.getTaskUseCaseProvider = getTaskUseCaseProvider;
  }

  @Override
  public RollCageScanTTNInfoViewModel get() {
    // The provider itself goes to the view model, not its get() result. Each call yields a new
    // view model without touching the provider.
    return new RollCageScanTTNInfoViewModel(getTaskUseCaseProvider);
  }

  public static RollCageScanTTNInfoViewModel_Factory create(
      DateFormatProvider getTaskUseCaseProvider) {
    return new RollCageScanTTNInfoViewModel_Factory(getTaskUseCaseProvider);
  }

  public static RollCageScanTTNInfoViewModel newInstance(DateFormatProvider getTaskUseCase) {
    return new RollCageScanTTNInfoViewModel(getTaskUseCase);
  }
}
