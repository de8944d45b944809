/*
 * Supplies RollCageDataState by delegating to the module's provideRollCageDataState method. get()
 * goes through the static helper, which fails with a NullPointerException carrying the fixed
 * message if the module returns null. Whether repeated calls share one state object is decided by
 * the module, not by this factory.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

public final class RollCageActivityListModule_ProvideRollCageDataStateFactory implements Factory<RollCageDataState> {
  private final RollCageActivityListModule module;

  public RollCageActivityListModule_ProvideRollCageDataStateFactory(
      RollCageActivityListModule module) {
    this.module = module;
  }

  @Override
  public RollCageDataState get() {
    return provideRollCageDataState(module);
  }

  public static RollCageActivityListModule_ProvideRollCageDataStateFactory create(
      RollCageActivityListModule module) {
    return new RollCageActivityListModule_ProvideRollCageDataStateFactory(module);
  }

  public static RollCageDataState provideRollCageDataState(RollCageActivityListModule instance) {
    // Dagger's checkNotNull returns the value unchanged when it is non-null, so a valid state
    // passes straight through.
    return Preconditions.checkNotNull(instance.provideRollCageDataState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
