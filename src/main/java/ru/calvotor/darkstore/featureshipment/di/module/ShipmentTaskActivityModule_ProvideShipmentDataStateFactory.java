/*
 * Exposes ShipmentTaskActivityModule's provideShipmentDataState as a Dagger Factory. The factory
 * keeps the module it was created with, and get() forwards to the static provideShipmentDataState,
 * which calls the module method.
 */
package ru.calvotor.darkstore.featureshipment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentDataState;

public final class ShipmentTaskActivityModule_ProvideShipmentDataStateFactory implements Factory<ShipmentDataState> {
  private final ShipmentTaskActivityModule module;

  public ShipmentTaskActivityModule_ProvideShipmentDataStateFactory(ShipmentTaskActivityModule module) {
    this.module = module;
  }

  @Override
  public ShipmentDataState get() {
    return provideShipmentDataState(module);
  }

  public static ShipmentTaskActivityModule_ProvideShipmentDataStateFactory create(ShipmentTaskActivityModule module) {
    return new ShipmentTaskActivityModule_ProvideShipmentDataStateFactory(module);
  }

  public static ShipmentDataState provideShipmentDataState(ShipmentTaskActivityModule instance) {
    // A null result is rejected here with this message rather than injected, and the module method
    // runs again on every call.
    return Preconditions.checkNotNull(instance.provideShipmentDataState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
