/*
 * Creates product adapters that take no dependencies, so one shared factory object serves every
 * caller.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NightlyInventoryProductAdapter_Factory implements Factory<NightlyInventoryProductAdapter> {
  // create always returns this single stateless instance, while get and newInstance construct a
  // fresh adapter on each call.
  private static final NightlyInventoryProductAdapter_Factory INSTANCE = new NightlyInventoryProductAdapter_Factory();

  @Override
  public NightlyInventoryProductAdapter get() {
    return newInstance();
  }

  public static NightlyInventoryProductAdapter_Factory create() {
    return INSTANCE;
  }

  public static NightlyInventoryProductAdapter newInstance() {
    return new NightlyInventoryProductAdapter();
  }
}
