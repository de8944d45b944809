/*
 * Supplies RollCageDataState by calling provideRollCageDataState on the evaluation module it
 * holds. get() routes through the static helper, so a null from the module surfaces as a
 * NullPointerException with the fixed message and not as a null state. The factory adds no
 * caching, so reuse of one state object depends on the module.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

public final class RollCageEvaluationActivityModule_ProvideRollCageDataStateFactory implements Factory<RollCageDataState> {
  private final RollCageEvaluationActivityModule module;

  public RollCageEvaluationActivityModule_ProvideRollCageDataStateFactory(
      RollCageEvaluationActivityModule module) {
    this.module = module;
  }

  @Override
  public RollCageDataState get() {
    return provideRollCageDataState(module);
  }

  public static RollCageEvaluationActivityModule_ProvideRollCageDataStateFactory create(
      RollCageEvaluationActivityModule module) {
    return new RollCageEvaluationActivityModule_ProvideRollCageDataStateFactory(module);
  }

  public static RollCageDataState provideRollCageDataState(
      RollCageEvaluationActivityModule instance) {
    // A non-null result is returned as is; only a null result triggers the exception.
    return Preconditions.checkNotNull(instance.provideRollCageDataState(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
