/*
 * Exposes the module's provideRollCageDataState binding to Dagger as a factory of
 * SupplyDefectsDataState. get and the static helper both defer to the module instance held here.
 */
package ru.calvotor.darkstore.featuresupplydefects.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupplydefects.domain.datastate.SupplyDefectsDataState;

public final class SupplyDefectsActivityModule_ProvideRollCageDataStateFactory implements Factory<SupplyDefectsDataState> {
  private final SupplyDefectsActivityModule module;

  public SupplyDefectsActivityModule_ProvideRollCageDataStateFactory(
      SupplyDefectsActivityModule module) {
    this.module = module;
  }

  @Override
  public SupplyDefectsDataState get() {
    return provideRollCageDataState(module);
  }

  public static SupplyDefectsActivityModule_ProvideRollCageDataStateFactory create(
      SupplyDefectsActivityModule module) {
    return new SupplyDefectsActivityModule_ProvideRollCageDataStateFactory(module);
  }

  public static SupplyDefectsDataState provideRollCageDataState(SupplyDefectsActivityModule instance) {
    // The module method is treated as never null; a null return fails at once with
    // NullPointerException and this message, not later at the place the state is used.
    return Preconditions.checkNotNull(instance.provideRollCageDataState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
