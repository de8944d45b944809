/*
 * Builds NightlyInventoryTasksListViewModel for Dagger from three Providers, for the task list,
 * the user account and the user shift. Several sibling factories resolve an account or shift
 * inside get(), but this one forwards all three Providers unresolved. As a result, the view model
 * decides when the account and shift are read.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NightlyInventoryTasksListViewModel_Factory implements Factory<NightlyInventoryTasksListViewModel> {
  private final Provider getNightlyInventoryTasksProvider;

  private final Provider userAccountProvider;

  private final Provider userShiftProvider;

  public NightlyInventoryTasksListViewModel_Factory(
      Provider getNightlyInventoryTasksProvider,
      Provider userAccountProvider, Provider userShiftProvider) {
    this.getNightlyInventoryTasksProvider = getNightlyInventoryTasksProvider;
    this.userAccountProvider = userAccountProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public NightlyInventoryTasksListViewModel get() {
    // No Provider is called here, so any lookup of the account or shift is left to the view model;
    // each call returns a fresh instance.
    return newInstance(getNightlyInventoryTasksProvider, userAccountProvider, userShiftProvider);
  }

  public static NightlyInventoryTasksListViewModel_Factory create(
      Provider getNightlyInventoryTasksProvider,
      Provider userAccountProvider, Provider userShiftProvider) {
    return new NightlyInventoryTasksListViewModel_Factory(getNightlyInventoryTasksProvider, userAccountProvider, userShiftProvider);
  }

  /**
   * userAccount and userShift are both raw Providers, so swapping them would compile silently;
   * keep the constructor's order.
   */
  public static NightlyInventoryTasksListViewModel newInstance(
      Provider getNightlyInventoryTasks, Provider userAccount,
      Provider userShift) {
    return new NightlyInventoryTasksListViewModel(getNightlyInventoryTasks, userAccount, userShift);
  }
}
