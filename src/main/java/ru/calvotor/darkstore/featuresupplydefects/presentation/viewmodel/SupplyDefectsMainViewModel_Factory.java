/*
 * Creates SupplyDefectsMainViewModel, which takes no dependencies, so one factory object serves
 * every caller.
 */
package ru.calvotor.darkstore.featuresupplydefects.presentation.viewmodel;

import dagger.internal.Factory;

public final class SupplyDefectsMainViewModel_Factory implements Factory<SupplyDefectsMainViewModel> {
  /**
   * Built once when the class loads; create always returns it, while get still makes a new view
   * model each time.
   */
  private static final SupplyDefectsMainViewModel_Factory INSTANCE = new SupplyDefectsMainViewModel_Factory();

  @Override
  public SupplyDefectsMainViewModel get() {
    return newInstance();
  }

  public static SupplyDefectsMainViewModel_Factory create() {
    return INSTANCE;
  }

  public static SupplyDefectsMainViewModel newInstance() {
    return new SupplyDefectsMainViewModel();
  }
}
