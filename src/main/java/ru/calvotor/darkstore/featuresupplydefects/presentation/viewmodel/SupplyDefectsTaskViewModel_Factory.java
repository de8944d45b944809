package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * Hands the task-flow provider to SupplyDefectsTaskViewModel unresolved. get() returns a new view
 * model on each call, and create() a new factory on each call.
 */
public final class SupplyDefectsTaskViewModel_Factory implements Factory<SupplyDefectsTaskViewModel> {
  private final DateFormatProvider getTaskFlowUseCaseProvider;

  public SupplyDefectsTaskViewModel_Factory(DateFormatProvider getTaskFlowUseCaseProvider) {
    this.getTaskFlowUseCaseProvider = getTaskFlowUseCaseProvider;
  }

  @Override
  public SupplyDefectsTaskViewModel get() {
    return newInstance(getTaskFlowUseCaseProvider);
  }

  public static SupplyDefectsTaskViewModel_Factory create(
      DateFormatProvider getTaskFlowUseCaseProvider) {
    return new SupplyDefectsTaskViewModel_Factory(getTaskFlowUseCaseProvider);
  }

  public static SupplyDefectsTaskViewModel newInstance(
      DateFormatProvider getTaskFlowUseCaseProvider) {
    return new SupplyDefectsTaskViewModel(getTaskFlowUseCaseProvider);
  }
}
