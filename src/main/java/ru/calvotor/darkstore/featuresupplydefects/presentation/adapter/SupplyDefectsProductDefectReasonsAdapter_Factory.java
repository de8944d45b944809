/*
 * Creates SupplyDefectsProductDefectReasonsAdapter instances for Dagger; the adapter has no
 * constructor arguments, so a single stateless factory serves all requests.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyDefectsProductDefectReasonsAdapter_Factory implements Factory<SupplyDefectsProductDefectReasonsAdapter> {
  /**
   * Returned by every create call; safe to share since the factory has no fields.
   */
  private static final SupplyDefectsProductDefectReasonsAdapter_Factory INSTANCE = new SupplyDefectsProductDefectReasonsAdapter_Factory();

  @Override
  public SupplyDefectsProductDefectReasonsAdapter get() {
    // A new adapter is built on each get, even though the factory is shared.
    return newInstance();
  }

  public static SupplyDefectsProductDefectReasonsAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplyDefectsProductDefectReasonsAdapter newInstance() {
    return new SupplyDefectsProductDefectReasonsAdapter();
  }
}
