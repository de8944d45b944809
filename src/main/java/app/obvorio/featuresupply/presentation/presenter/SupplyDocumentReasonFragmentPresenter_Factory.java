/*
 * Builds SupplyDocumentReasonFragmentPresenter objects from a Provider of
 * SupplyDocumentReasonFragmentAdapter and a Provider of Analytics. get draws one value from each,
 * adapter first, and passes them to the presenter's constructor. create is a static equivalent of
 * the constructor for callers wiring the graph.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.common.interfaces.Analytics;
import app.obvorio.featuresupply.presentation.adapter.SupplyDocumentReasonFragmentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDocumentReasonFragmentPresenter_Factory implements Factory<SupplyDocumentReasonFragmentPresenter> {
  private final Provider<SupplyDocumentReasonFragmentAdapter> adapterProvider;

  private final Provider<Analytics> analyticsProvider;

  public SupplyDocumentReasonFragmentPresenter_Factory(
      Provider<SupplyDocumentReasonFragmentAdapter> adapterProvider,
      Provider<Analytics> analyticsProvider) {
    this.adapterProvider = adapterProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupplyDocumentReasonFragmentPresenter get() {
    // A new presenter is made per call, and the factory itself keeps no instance between calls.
    return new SupplyDocumentReasonFragmentPresenter(adapterProvider.get(), analyticsProvider.get());
  }

  public static Factory<SupplyDocumentReasonFragmentPresenter> create(
      Provider<SupplyDocumentReasonFragmentAdapter> adapterProvider,
      Provider<Analytics> analyticsProvider) {
    return new SupplyDocumentReasonFragmentPresenter_Factory(adapterProvider, analyticsProvider);
  }
}
