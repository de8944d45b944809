package ru.calvotor.darkstore.featureorder.presentation.adapter;

import dagger.internal.Factory;

/**
 * Builds HubPickingBagFragmentAdapter instances for Dagger; the adapter has no dependencies.
 */
public final class HubPickingBagFragmentAdapter_Factory implements Factory<HubPickingBagFragmentAdapter> {
  /**
   * Stateless, so every create() returns this shared factory, while each get() still builds a new
   * adapter.
   */
  private static final HubPickingBagFragmentAdapter_Factory INSTANCE = new HubPickingBagFragmentAdapter_Factory();

  @Override
  public HubPickingBagFragmentAdapter get() {
    return newInstance();
  }

  public static HubPickingBagFragmentAdapter_Factory create() {
    return INSTANCE;
  }

  public static HubPickingBagFragmentAdapter newInstance() {
    return new HubPickingBagFragmentAdapter();
  }
}
