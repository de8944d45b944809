/*
 * Supplies RollCageDataState from the task module's provideRollCageDataState method. get()
 * delegates to the static helper, which throws a NullPointerException with the fixed message when
 * the module returns null. The factory keeps no copy of the result, so whether a shared state is
 * handed out is up to the module.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

public final class RollCageTaskActivityModule_ProvideRollCageDataStateFactory implements Factory<RollCageDataState> {
  private final RollCageTaskActivityModule module;

  public RollCageTaskActivityModule_ProvideRollCageDataStateFactory(
      RollCageTaskActivityModule module) {
    this.module = module;
  }

  @Override
  public RollCageDataState get() {
    return provideRollCageDataState(module);
  }

  public static RollCageTaskActivityModule_ProvideRollCageDataStateFactory create(
      RollCageTaskActivityModule module) {
    return new RollCageTaskActivityModule_ProvideRollCageDataStateFactory(module);
  }

  public static RollCageDataState provideRollCageDataState(RollCageTaskActivityModule instance) {
    // checkNotNull passes a non-null state through unchanged.
    return Preconditions.checkNotNull(instance.provideRollCageDataState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
