/*
 * Builds SupplyDocumentBarcodeScanFragmentPresenter objects, each constructed with one
 * SupplyDocumentReasonFragmentAdapter taken from the stored Provider.
 */
package app.obvorio.featuresupply.presentation.presenter;

import app.obvorio.featuresupply.presentation.adapter.SupplyDocumentReasonFragmentAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SupplyDocumentBarcodeScanFragmentPresenter_Factory implements Factory<SupplyDocumentBarcodeScanFragmentPresenter> {
  private final Provider<SupplyDocumentReasonFragmentAdapter> adapterProvider;

  public SupplyDocumentBarcodeScanFragmentPresenter_Factory(
      Provider<SupplyDocumentReasonFragmentAdapter> adapterProvider) {
    this.adapterProvider = adapterProvider;
  }

  @Override
  public SupplyDocumentBarcodeScanFragmentPresenter get() {
    // The adapter provider is asked on every call, so each presenter gets whatever instance it
    // returns at that moment, new or shared depending on its binding.
    return new SupplyDocumentBarcodeScanFragmentPresenter(adapterProvider.get());
  }

  public static Factory<SupplyDocumentBarcodeScanFragmentPresenter> create(
      Provider<SupplyDocumentReasonFragmentAdapter> adapterProvider) {
    return new SupplyDocumentBarcodeScanFragmentPresenter_Factory(adapterProvider);
  }
}
