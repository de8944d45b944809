/*
 * Builds AttachmentsActivityViewModel instances for Dagger. On every call, get() resolves the data
 * state from its provider. It then hands that data state and the still-unresolved use-case
 * provider to the view model constructor through newInstance.
 */
package ru.calvotor.darkstore.featureattachments.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureattachments.domain.datastate.AttachmentsDataState;

import javax.inject.Provider;

public final class AttachmentsActivityViewModel_Factory implements Factory<AttachmentsActivityViewModel> {
  /**
   * This raw, untyped provider is stored as is. The view model receives the provider object
   * itself, so this factory never creates the use case.
   */
  private final Provider getSupplyTaskUseCaseProvider;

  private final Provider<AttachmentsDataState> dataStateProvider;

  public AttachmentsActivityViewModel_Factory(
      Provider getSupplyTaskUseCaseProvider,
      Provider<AttachmentsDataState> dataStateProvider) {
    this.getSupplyTaskUseCaseProvider = getSupplyTaskUseCaseProvider;
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public AttachmentsActivityViewModel get() {
    // Each call asks dataStateProvider for a value, so whether two view models share one data
    // state depends on how that provider is scoped.
    return newInstance(getSupplyTaskUseCaseProvider, dataStateProvider.get());
  }

  public static AttachmentsActivityViewModel_Factory create(
      Provider getSupplyTaskUseCaseProvider,
      Provider<AttachmentsDataState> dataStateProvider) {
    return new AttachmentsActivityViewModel_Factory(getSupplyTaskUseCaseProvider, dataStateProvider);
  }

  public static AttachmentsActivityViewModel newInstance(Provider getSupplyTaskUseCaseProvider,
      AttachmentsDataState dataState) {
    return new AttachmentsActivityViewModel(getSupplyTaskUseCaseProvider, dataState);
  }
}
