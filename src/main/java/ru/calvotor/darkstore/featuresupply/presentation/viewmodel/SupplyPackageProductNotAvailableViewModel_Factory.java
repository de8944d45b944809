/*
 * Supplies SupplyPackageProductNotAvailableViewModel, which takes no dependencies, through one
 * shared factory instance.
 */
package ru.calvotor.darkstore.featuresupply.presentation.viewmodel;

import dagger.internal.Factory;

public final class SupplyPackageProductNotAvailableViewModel_Factory implements Factory<SupplyPackageProductNotAvailableViewModel> {
  /**
   * Stateless, so one shared instance serves every caller of create.
   */
  private static final SupplyPackageProductNotAvailableViewModel_Factory INSTANCE = new SupplyPackageProductNotAvailableViewModel_Factory();

  @Override
  public SupplyPackageProductNotAvailableViewModel get() {
    // Each call still builds a new view model; only the factory is shared.
    return newInstance();
  }

  public static SupplyPackageProductNotAvailableViewModel_Factory create() {
    return INSTANCE;
  }

  public static SupplyPackageProductNotAvailableViewModel newInstance() {
    return new SupplyPackageProductNotAvailableViewModel();
  }
}
