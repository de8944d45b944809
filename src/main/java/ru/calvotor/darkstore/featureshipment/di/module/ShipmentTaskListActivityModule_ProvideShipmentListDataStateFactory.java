/*
 * Wraps ShipmentTaskListActivityModule so Dagger can obtain a ShipmentListDataState through the
 * Factory interface. create() stores the given module, and both get() and the static helper end in
 * the module's provideShipmentListDataState.
 */
package ru.calvotor.darkstore.featureshipment.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureshipment.domain.datastate.ShipmentListDataState;

public final class ShipmentTaskListActivityModule_ProvideShipmentListDataStateFactory implements Factory<ShipmentListDataState> {
  private final ShipmentTaskListActivityModule module;

  public ShipmentTaskListActivityModule_ProvideShipmentListDataStateFactory(
      ShipmentTaskListActivityModule module) {
    this.module = module;
  }

  @Override
  public ShipmentListDataState get() {
    return provideShipmentListDataState(module);
  }

  public static ShipmentTaskListActivityModule_ProvideShipmentListDataStateFactory create(
      ShipmentTaskListActivityModule module) {
    return new ShipmentTaskListActivityModule_ProvideShipmentListDataStateFactory(module);
  }

  public static ShipmentListDataState provideShipmentListDataState(
      ShipmentTaskListActivityModule instance) {
    // Each call invokes the module again and checks its result; a null fails with this message
    // instead of reaching the code being injected.
    return Preconditions.checkNotNull(instance.provideShipmentListDataState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
