/*
 * Provides the picking list data state to Dagger by asking the module afresh on each call. The
 * static provide method is shared by get() and direct callers holding the module, and it rejects a
 * null result.
 */
package ru.calvotor.darkstore.featureorder.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.domain.datastate.PickingListDataState;

/**
 * Delegates every get() to the module's providePickingListDataState(); the module is the only state held here.
 */
public final class PickingListActivityModule_ProvidePickingListDataStateFactory implements Factory<PickingListDataState> {
  /**
   * Each get() calls this same module instance.
   */
  private final PickingListActivityModule module;

  public PickingListActivityModule_ProvidePickingListDataStateFactory(PickingListActivityModule module) {
    this.module = module;
  }

  @Override
  public PickingListDataState get() {
    return providePickingListDataState(module);
  }

  /**
   * Each call builds a separate factory around the given module.
   */
  public static PickingListActivityModule_ProvidePickingListDataStateFactory create(PickingListActivityModule module) {
    return new PickingListActivityModule_ProvidePickingListDataStateFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below when the module
   * returns null, so get() never yields null.
   */
  public static PickingListDataState providePickingListDataState(PickingListActivityModule instance) {
    return Preconditions.checkNotNull(instance.providePickingListDataState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
