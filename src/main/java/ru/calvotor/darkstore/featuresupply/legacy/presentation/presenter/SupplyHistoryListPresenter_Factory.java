/*
 * Supplies SupplyHistoryListPresenter objects through Dagger's Factory interface from one
 * SupplyListAdapter provider. get resolves the provider on every call and passes the adapter to
 * newInstance, so each call returns a new presenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyListAdapter;

import javax.inject.Provider;

public final class SupplyHistoryListPresenter_Factory implements Factory<SupplyHistoryListPresenter> {
  private final Provider adapterProvider;

  public SupplyHistoryListPresenter_Factory(Provider adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SupplyHistoryListPresenter get() {
    return newInstance((SupplyListAdapter) adapterProvider.get());
  }

  public static SupplyHistoryListPresenter_Factory create(
      Provider adapterProvider) {
    return new SupplyHistoryListPresenter_Factory(adapterProvider);
  }

  /**
   * Builds the presenter directly from a SupplyListAdapter, the same adapter type used by the
   * search and list presenters.
   */
  public static SupplyHistoryListPresenter newInstance(
      SupplyListAdapter adapter) {
    return new SupplyHistoryListPresenter(adapter);
  }
}
