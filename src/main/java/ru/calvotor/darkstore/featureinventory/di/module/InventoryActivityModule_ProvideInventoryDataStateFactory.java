/*
 * Adapts InventoryActivityModule's provideInventoryDataState method to Dagger's Factory interface.
 * It holds the module and routes each get() through the static helper, which calls the module.
 */
package ru.calvotor.darkstore.featureinventory.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;

public final class InventoryActivityModule_ProvideInventoryDataStateFactory implements Factory<InventoryDataState> {
  private final InventoryActivityModule module;

  public InventoryActivityModule_ProvideInventoryDataStateFactory(InventoryActivityModule module) {
    this.module = module;
  }

  @Override
  public InventoryDataState get() {
    return provideInventoryDataState(module);
  }

  public static InventoryActivityModule_ProvideInventoryDataStateFactory create(
      InventoryActivityModule module) {
    return new InventoryActivityModule_ProvideInventoryDataStateFactory(module);
  }

  public static InventoryDataState provideInventoryDataState(InventoryActivityModule instance) {
    // A null result from the module is not passed on to injection sites. It raises a
    // NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideInventoryDataState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
