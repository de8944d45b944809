/*
 * Hands out SupplyDocumentReasonFragmentAdapter objects. The adapter takes no dependencies, so one
 * shared factory creates a fresh adapter per get().
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyDocumentReasonFragmentAdapter_Factory implements Factory<SupplyDocumentReasonFragmentAdapter> {
  /**
   * Shared by every caller of create(), which is possible because the factory keeps no state.
   */
  private static final SupplyDocumentReasonFragmentAdapter_Factory INSTANCE = new SupplyDocumentReasonFragmentAdapter_Factory();

  @Override
  public SupplyDocumentReasonFragmentAdapter get() {
    return newInstance();
  }

  public static SupplyDocumentReasonFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplyDocumentReasonFragmentAdapter newInstance() {
    return new SupplyDocumentReasonFragmentAdapter();
  }
}
