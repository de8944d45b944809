/*
 * Creates NightlyInventoryProductQtyEditViewModel for Dagger from five Providers. Four of them,
 * for fetching the task, adding a product, editing a product and calculating the planned quantity,
 * are forwarded unresolved. The account Provider is resolved on every get(), so the view model
 * receives a concrete IAccount. create() keeps the Providers in a factory object, while
 * newInstance() builds the view model directly from the arguments it is given.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class NightlyInventoryProductQtyEditViewModel_Factory implements Factory<NightlyInventoryProductQtyEditViewModel> {
  private final Provider fetchTaskUseCaseProvider;

  private final Provider addProductUseCaseProvider;

  private final Provider editProductUseCaseProvider;

  private final Provider calculatePlannedQuantityUseCaseProvider;

  private final Provider accountProvider;

  public NightlyInventoryProductQtyEditViewModel_Factory(
      Provider fetchTaskUseCaseProvider,
      Provider addProductUseCaseProvider,
      Provider editProductUseCaseProvider,
      Provider calculatePlannedQuantityUseCaseProvider,
      Provider accountProvider) {
    this.fetchTaskUseCaseProvider = fetchTaskUseCaseProvider;
    this.addProductUseCaseProvider = addProductUseCaseProvider;
    this.editProductUseCaseProvider = editProductUseCaseProvider;
    this.calculatePlannedQuantityUseCaseProvider = calculatePlannedQuantityUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public NightlyInventoryProductQtyEditViewModel get() {
    // accountProvider.get() runs before the view model is constructed, so if it throws, no view
    // model is created. The cast to IAccount is needed because the Provider is raw.
    return newInstance(fetchTaskUseCaseProvider, addProductUseCaseProvider, editProductUseCaseProvider, calculatePlannedQuantityUseCaseProvider, (IAccount) accountProvider.get());
  }

  public static NightlyInventoryProductQtyEditViewModel_Factory create(
      Provider fetchTaskUseCaseProvider,
      Provider addProductUseCaseProvider,
      Provider editProductUseCaseProvider,
      Provider calculatePlannedQuantityUseCaseProvider,
      Provider accountProvider) {
    return new NightlyInventoryProductQtyEditViewModel_Factory(fetchTaskUseCaseProvider, addProductUseCaseProvider, editProductUseCaseProvider, calculatePlannedQuantityUseCaseProvider, accountProvider);
  }

  /**
   * Argument order matters here: the four Provider parameters look the same to the compiler, so
   * swapping two of them would compile and hand the view model the wrong use case.
   */
  public static NightlyInventoryProductQtyEditViewModel newInstance(
      Provider fetchTaskUseCase, Provider addProductUseCase,
      Provider editProductUseCase,
      Provider calculatePlannedQuantityUseCase, IAccount account) {
    return new NightlyInventoryProductQtyEditViewModel(fetchTaskUseCase, addProductUseCase, editProductUseCase, calculatePlannedQuantityUseCase, account);
  }
}
