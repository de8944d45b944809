/*
 * Creates SupplyDefectsProductDefectReasonsViewModel, which needs no dependencies, so a single
 * factory object is reused.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

public final class SupplyDefectsProductDefectReasonsViewModel_Factory implements Factory<SupplyDefectsProductDefectReasonsViewModel> {
  /**
   * Created once at class load; create hands out this same object, yet get returns a new view
   * model every call.
   */
  private static final SupplyDefectsProductDefectReasonsViewModel_Factory INSTANCE = new SupplyDefectsProductDefectReasonsViewModel_Factory();

  @Override
  public SupplyDefectsProductDefectReasonsViewModel get() {
    return newInstance();
  }

  public static SupplyDefectsProductDefectReasonsViewModel_Factory create() {
    return INSTANCE;
  }

  public static SupplyDefectsProductDefectReasonsViewModel newInstance() {
    return new SupplyDefectsProductDefectReasonsViewModel();
  }
}
