/*
 * Supplies SupplyDocumentBarcodeScanFragmentPresenter objects through Dagger's Factory interface
 * from a single provider for the document reason adapter. get resolves that provider on every call
 * and passes the adapter to newInstance, so each call returns a new presenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyDocumentReasonFragmentAdapter;

import javax.inject.Provider;

public final class SupplyDocumentBarcodeScanFragmentPresenter_Factory implements Factory<SupplyDocumentBarcodeScanFragmentPresenter> {
  private final Provider adapterProvider;

  public SupplyDocumentBarcodeScanFragmentPresenter_Factory(Provider adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SupplyDocumentBarcodeScanFragmentPresenter get() {
    return newInstance((SupplyDocumentReasonFragmentAdapter) adapterProvider.get());
  }

  public static SupplyDocumentBarcodeScanFragmentPresenter_Factory create(
      Provider adapterProvider) {
    return new SupplyDocumentBarcodeScanFragmentPresenter_Factory(adapterProvider);
  }

  /**
   * Static entry point that builds the presenter from an adapter already in hand, with no provider
   * involved.
   */
  public static SupplyDocumentBarcodeScanFragmentPresenter newInstance(
      SupplyDocumentReasonFragmentAdapter adapter) {
    return new SupplyDocumentBarcodeScanFragmentPresenter(adapter);
  }
}
