package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import w3.DateFormatProvider;

/**
 * Unlike the other factories here, both the account and the shift providers are passed through
 * unresolved. The view model decides when to read them.
 */
public final class NightlyInventoryTasksListViewModel_Factory implements Factory<NightlyInventoryTasksListViewModel> {
  private final DateFormatProvider getNightlyInventoryTasksProvider;

  private final DateFormatProvider userAccountProvider;

  private final DateFormatProvider userShiftProvider;

  public NightlyInventoryTasksListViewModel_Factory(
      DateFormatProvider getNightlyInventoryTasksProvider,
      DateFormatProvider userAccountProvider, DateFormatProvider userShiftProvider) {
    this.getNightlyInventoryTasksProvider = getNightlyInventoryTasksProvider;
    this.userAccountProvider = userAccountProvider;
    this.userShiftProvider = userShiftProvider;
  }

  @Override
  public NightlyInventoryTasksListViewModel get() {
    // All three arguments share a type, so the compiler cannot catch a reordering. Keep the
    // constructor's order.
    return newInstance(getNightlyInventoryTasksProvider, userAccountProvider, userShiftProvider);
  }

  public static NightlyInventoryTasksListViewModel_Factory create(
      DateFormatProvider getNightlyInventoryTasksProvider,
      DateFormatProvider userAccountProvider, DateFormatProvider userShiftProvider) {
    return new NightlyInventoryTasksListViewModel_Factory(getNightlyInventoryTasksProvider, userAccountProvider, userShiftProvider);
  }

  public static NightlyInventoryTasksListViewModel newInstance(
      DateFormatProvider getNightlyInventoryTasks, DateFormatProvider userAccount,
      DateFormatProvider userShift) {
    return new NightlyInventoryTasksListViewModel(getNightlyInventoryTasks, userAccount, userShift);
  }
}
