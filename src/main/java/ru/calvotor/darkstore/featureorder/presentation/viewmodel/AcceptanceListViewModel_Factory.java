/*
 * Supplies AcceptanceListViewModel instances built around a PickingListDataState obtained from one
 * stored provider.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureorder.domain.datastate.PickingListDataState;

import javax.inject.Provider;

public final class AcceptanceListViewModel_Factory implements Factory<AcceptanceListViewModel> {
  private final Provider<PickingListDataState> dataStateProvider;

  public AcceptanceListViewModel_Factory(Provider<PickingListDataState> dataStateProvider) {
    this.dataStateProvider = dataStateProvider;
  }

  @Override
  public AcceptanceListViewModel get() {
    // Resolves the data state anew on every call and wraps it in a new view model. Several view
    // models share one data state only if the provider returns the same object each time.
    return newInstance(dataStateProvider.get());
  }

  public static AcceptanceListViewModel_Factory create(
      Provider<PickingListDataState> dataStateProvider) {
    return new AcceptanceListViewModel_Factory(dataStateProvider);
  }

  public static AcceptanceListViewModel newInstance(PickingListDataState dataState) {
    return new AcceptanceListViewModel(dataState);
  }
}
