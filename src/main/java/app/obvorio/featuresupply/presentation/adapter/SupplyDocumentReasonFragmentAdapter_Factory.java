/*
 * Builds SupplyDocumentReasonFragmentAdapter objects for Dagger; with no dependencies, every
 * create() call returns the single static factory object.
 */
package app.obvorio.featuresupply.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyDocumentReasonFragmentAdapter_Factory implements Factory<SupplyDocumentReasonFragmentAdapter> {
  private static final SupplyDocumentReasonFragmentAdapter_Factory INSTANCE = new SupplyDocumentReasonFragmentAdapter_Factory();

  public static Factory<SupplyDocumentReasonFragmentAdapter> create() {
    return INSTANCE;
  }

  @Override
  public SupplyDocumentReasonFragmentAdapter get() {
    // Returns a new adapter per call.
    return new SupplyDocumentReasonFragmentAdapter();
  }
}
