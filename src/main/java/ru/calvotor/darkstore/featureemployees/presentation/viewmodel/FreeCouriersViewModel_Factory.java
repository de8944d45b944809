/*
 * Supplies FreeCouriersViewModel objects through Dagger's Factory contract from two providers. The
 * account provider is resolved on every get(). The free-couriers queue use case provider is handed
 * to the view model unresolved, so the view model decides when, and how often, a use case is
 * obtained. create() only stores the providers; newInstance() builds directly.
 */
package ru.calvotor.darkstore.featureemployees.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class FreeCouriersViewModel_Factory implements Factory<FreeCouriersViewModel> {
  private final Provider getFreeCouriersQueueUseCaseProvider;

  private final Provider<IAccount> accountProvider;

  public FreeCouriersViewModel_Factory(
      Provider getFreeCouriersQueueUseCaseProvider,
      Provider<IAccount> accountProvider) {
    this.getFreeCouriersQueueUseCaseProvider = getFreeCouriersQueueUseCaseProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public FreeCouriersViewModel get() {
    // Each call builds a new view model, and the account is fetched from its provider again every
    // time.
    return newInstance(getFreeCouriersQueueUseCaseProvider, accountProvider.get());
  }

  public static FreeCouriersViewModel_Factory create(
      Provider getFreeCouriersQueueUseCaseProvider,
      Provider<IAccount> accountProvider) {
    return new FreeCouriersViewModel_Factory(getFreeCouriersQueueUseCaseProvider, accountProvider);
  }

  public static FreeCouriersViewModel newInstance(Provider getFreeCouriersQueueUseCaseProvider,
      IAccount account) {
    return new FreeCouriersViewModel(getFreeCouriersQueueUseCaseProvider, account);
  }
}
