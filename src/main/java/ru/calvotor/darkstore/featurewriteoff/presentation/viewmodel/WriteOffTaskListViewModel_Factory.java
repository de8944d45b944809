/*
 * Builds WriteOffTaskListViewModel instances: the three use-case providers pass through
 * unresolved, while the account provider is read once per get() call and the result is cast to
 * IAccount. create() wraps providers into a factory, and newInstance() builds the view model
 * directly from an already-resolved account.
 */
package ru.calvotor.darkstore.featurewriteoff.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

/**
 * Needed because the fields and parameters use raw Provider types, so the provided types are not
 * checked by the compiler.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WriteOffTaskListViewModel_Factory implements Factory<WriteOffTaskListViewModel> {
  private final Provider getGoodsAccountingActiveTasksUseCaseProvider;

  private final Provider postCustomTaskUseCaseProvider;

  private final Provider postCustomInventoryTaskUseCaseProvider;

  private final Provider accountProvider;

  // All four parameters share the raw Provider type, so their order is not checked by the compiler
  // and must match what get() passes on.
  public WriteOffTaskListViewModel_Factory(
      Provider getGoodsAccountingActiveTasksUseCaseProvider,
      Provider postCustomTaskUseCaseProvider,
      Provider postCustomInventoryTaskUseCaseProvider,
      Provider accountProvider) {
    this.getGoodsAccountingActiveTasksUseCaseProvider = getGoodsAccountingActiveTasksUseCaseProvider;
    this.postCustomTaskUseCaseProvider = postCustomTaskUseCaseProvider;
    this.postCustomInventoryTaskUseCaseProvider = postCustomInventoryTaskUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public WriteOffTaskListViewModel get() {
    // Throws ClassCastException if accountProvider yields something other than an IAccount; a
    // fresh view model is returned on each call.
    return newInstance(getGoodsAccountingActiveTasksUseCaseProvider, postCustomTaskUseCaseProvider, postCustomInventoryTaskUseCaseProvider, (IAccount) accountProvider.get());
  }

  public static WriteOffTaskListViewModel_Factory create(
      Provider getGoodsAccountingActiveTasksUseCaseProvider,
      Provider postCustomTaskUseCaseProvider,
      Provider postCustomInventoryTaskUseCaseProvider,
      Provider accountProvider) {
    return new WriteOffTaskListViewModel_Factory(getGoodsAccountingActiveTasksUseCaseProvider, postCustomTaskUseCaseProvider, postCustomInventoryTaskUseCaseProvider, accountProvider);
  }

  public static WriteOffTaskListViewModel newInstance(
      Provider getGoodsAccountingActiveTasksUseCaseProvider,
      Provider postCustomTaskUseCaseProvider,
      Provider postCustomInventoryTaskUseCaseProvider, IAccount account) {
    return new WriteOffTaskListViewModel(getGoodsAccountingActiveTasksUseCaseProvider, postCustomTaskUseCaseProvider, postCustomInventoryTaskUseCaseProvider, account);
  }
}
