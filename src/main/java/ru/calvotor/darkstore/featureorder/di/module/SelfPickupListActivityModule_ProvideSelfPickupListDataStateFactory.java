/*
 * Provides the self pickup list data state to Dagger by asking the module afresh on each call. The
 * static provide method is shared by get() and direct callers holding the module, and it turns a
 * null result into an exception.
 */
package ru.calvotor.darkstore.featureorder.di.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.calvotor.darkstore.featureorder.domain.datastate.SelfPickupListDataState;

/**
 * Delegates every get() to the module's provideSelfPickupListDataState(); the module is the only state held here.
 */
public final class SelfPickupListActivityModule_ProvideSelfPickupListDataStateFactory implements Factory<SelfPickupListDataState> {
  /**
   * Each get() calls this same module instance.
   */
  private final SelfPickupListActivityModule module;

  public SelfPickupListActivityModule_ProvideSelfPickupListDataStateFactory(SelfPickupListActivityModule module) {
    this.module = module;
  }

  @Override
  public SelfPickupListDataState get() {
    return provideSelfPickupListDataState(module);
  }

  /**
   * Each call builds a separate factory around the given module.
   */
  public static SelfPickupListActivityModule_ProvideSelfPickupListDataStateFactory create(SelfPickupListActivityModule module) {
    return new SelfPickupListActivityModule_ProvideSelfPickupListDataStateFactory(module);
  }

  /**
   * Preconditions.checkNotNull throws NullPointerException with the message below when the module
   * returns null, so get() never yields null.
   */
  public static SelfPickupListDataState provideSelfPickupListDataState(SelfPickupListActivityModule instance) {
    return Preconditions.checkNotNull(instance.provideSelfPickupListDataState(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
