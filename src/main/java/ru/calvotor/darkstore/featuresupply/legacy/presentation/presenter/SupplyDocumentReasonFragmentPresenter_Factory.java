/*
 * Produces SupplyDocumentReasonFragmentPresenter objects for Dagger's Factory contract from an
 * adapter provider and an analytics provider. create only keeps the providers. get resolves both
 * of them, adapter first, and hands the results to newInstance, which calls the presenter
 * constructor. A new presenter is built on every get call.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyDocumentReasonFragmentAdapter;

import javax.inject.Provider;

public final class SupplyDocumentReasonFragmentPresenter_Factory implements Factory<SupplyDocumentReasonFragmentPresenter> {
  private final Provider adapterProvider;

  private final Provider analyticsProvider;

  public SupplyDocumentReasonFragmentPresenter_Factory(Provider adapterProvider,
      Provider analyticsProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupplyDocumentReasonFragmentPresenter get() {
    // The analytics result is cast to the Analytics interface, so any implementation the provider
    // returns is accepted.
    return newInstance((SupplyDocumentReasonFragmentAdapter) adapterProvider.get(),
        (Analytics) analyticsProvider.get());
  }

  public static SupplyDocumentReasonFragmentPresenter_Factory create(
      Provider adapterProvider, Provider analyticsProvider) {
    return new SupplyDocumentReasonFragmentPresenter_Factory(adapterProvider, analyticsProvider);
  }

  public static SupplyDocumentReasonFragmentPresenter newInstance(
      SupplyDocumentReasonFragmentAdapter adapter, Analytics analytics) {
    return new SupplyDocumentReasonFragmentPresenter(adapter, analytics);
  }
}
