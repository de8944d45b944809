/*
 * Creates SupplyHistoryTaskFragmentPresenter objects through Dagger's Factory interface from a
 * task-history adapter provider and an analytics provider. create only stores the pair. get
 * resolves both providers in constructor order, adapter then analytics, and passes the results to
 * newInstance. A fresh presenter is constructed on every get call.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyTaskHistoryAdapter;

import javax.inject.Provider;

public final class SupplyHistoryTaskFragmentPresenter_Factory implements Factory<SupplyHistoryTaskFragmentPresenter> {
  private final Provider adapterProvider;

  private final Provider analyticsProvider;

  public SupplyHistoryTaskFragmentPresenter_Factory(Provider adapterProvider,
      Provider analyticsProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupplyHistoryTaskFragmentPresenter get() {
    // Both providers are queried on every get call, so new dependencies are built each time unless
    // the providers are scoped.
    return newInstance((SupplyTaskHistoryAdapter) adapterProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static SupplyHistoryTaskFragmentPresenter_Factory create(
      Provider adapterProvider, Provider analyticsProvider) {
    return new SupplyHistoryTaskFragmentPresenter_Factory(adapterProvider, analyticsProvider);
  }

  public static SupplyHistoryTaskFragmentPresenter newInstance(SupplyTaskHistoryAdapter adapter,
      Analytics analytics) {
    return new SupplyHistoryTaskFragmentPresenter(adapter, analytics);
  }
}
