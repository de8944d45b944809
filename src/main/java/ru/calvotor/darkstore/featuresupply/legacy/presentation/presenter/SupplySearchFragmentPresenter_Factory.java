/*
 * Supplies SupplySearchFragmentPresenter objects through Dagger's Factory interface from a
 * SupplyListAdapter provider and an analytics provider. create stores the providers. get resolves
 * the adapter first and analytics second, then passes both to newInstance, which calls the
 * constructor. A new presenter is built on every get call.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyListAdapter;

import javax.inject.Provider;

public final class SupplySearchFragmentPresenter_Factory implements Factory<SupplySearchFragmentPresenter> {
  private final Provider adapterProvider;

  private final Provider analyticsProvider;

  public SupplySearchFragmentPresenter_Factory(Provider adapterProvider,
      Provider analyticsProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupplySearchFragmentPresenter get() {
    // Both providers are called again on each get call.
    return newInstance((SupplyListAdapter) adapterProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static SupplySearchFragmentPresenter_Factory create(Provider adapterProvider,
      Provider analyticsProvider) {
    return new SupplySearchFragmentPresenter_Factory(adapterProvider, analyticsProvider);
  }

  public static SupplySearchFragmentPresenter newInstance(SupplyListAdapter adapter,
      Analytics analytics) {
    return new SupplySearchFragmentPresenter(adapter, analytics);
  }
}
