/*
 * Creates SupplyDefectsProductDefectCategoriesAdapter instances for Dagger; the adapter takes no
 * constructor arguments, so one stateless factory object can serve all requests.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.adapter;

import dagger.internal.Factory;

public final class SupplyDefectsProductDefectCategoriesAdapter_Factory implements Factory<SupplyDefectsProductDefectCategoriesAdapter> {
  /**
   * Shared by every create call, which works because the factory holds no fields.
   */
  private static final SupplyDefectsProductDefectCategoriesAdapter_Factory INSTANCE = new SupplyDefectsProductDefectCategoriesAdapter_Factory();

  @Override
  public SupplyDefectsProductDefectCategoriesAdapter get() {
    // Only the factory is shared; each get still returns a new adapter.
    return newInstance();
  }

  public static SupplyDefectsProductDefectCategoriesAdapter_Factory create() {
    return INSTANCE;
  }

  public static SupplyDefectsProductDefectCategoriesAdapter newInstance() {
    return new SupplyDefectsProductDefectCategoriesAdapter();
  }
}
