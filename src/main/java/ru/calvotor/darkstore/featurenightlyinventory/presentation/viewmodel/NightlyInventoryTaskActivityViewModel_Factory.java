/*
 * Dagger factory for NightlyInventoryTaskActivityViewModel: its one stored Provider, for fetching
 * the task, reaches the view model unresolved, and each get() builds a new instance.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NightlyInventoryTaskActivityViewModel_Factory implements Factory<NightlyInventoryTaskActivityViewModel> {
  private final Provider fetchTaskUseCaseProvider;

  public NightlyInventoryTaskActivityViewModel_Factory(
      Provider fetchTaskUseCaseProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
  }

  @Override
  public NightlyInventoryTaskActivityViewModel get() {
    return newInstance(fetchTaskUseCaseProvider);
  }

  public static NightlyInventoryTaskActivityViewModel_Factory create(
      Provider fetchTaskUseCaseProvider) {
    return new NightlyInventoryTaskActivityViewModel_Factory(fetchTaskUseCaseProvider);
  }

  /**
   * Static path that skips the factory object; the caller supplies the Provider directly and gets
   * the same construction get() performs.
   */
  public static NightlyInventoryTaskActivityViewModel newInstance(
      Provider fetchTaskUseCase) {
    return new NightlyInventoryTaskActivityViewModel(fetchTaskUseCase);
  }
}
