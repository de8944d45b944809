/*
 * Builds FreeCouriersQueuePresenter for Dagger from the account (IAccount) and the couriers queue
 * adapter. Both are resolved from their providers on each get().
 */
package ru.calvotor.darkstore.featureemployees.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureemployees.presentation.adapter.FreeCouriersQueueAdapter;

import javax.inject.Provider;

public final class FreeCouriersQueuePresenter_Factory implements Factory<FreeCouriersQueuePresenter> {
  private final Provider<IAccount> accountProvider;

  private final Provider<FreeCouriersQueueAdapter> fragmentAdapterProvider;

  public FreeCouriersQueuePresenter_Factory(Provider<IAccount> accountProvider,
      Provider<FreeCouriersQueueAdapter> fragmentAdapterProvider) {
    this.accountProvider = accountProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
  }

  @Override
  public FreeCouriersQueuePresenter get() {
    // If fragmentAdapterProvider is backed by FreeCouriersQueueAdapter_Factory, each presenter
    // receives its own new adapter, because that factory's get() never reuses one.
    return newInstance(accountProvider.get(), fragmentAdapterProvider.get());
  }

  public static FreeCouriersQueuePresenter_Factory create(Provider<IAccount> accountProvider,
      Provider<FreeCouriersQueueAdapter> fragmentAdapterProvider) {
    return new FreeCouriersQueuePresenter_Factory(accountProvider, fragmentAdapterProvider);
  }

  public static FreeCouriersQueuePresenter newInstance(IAccount account,
      FreeCouriersQueueAdapter fragmentAdapter) {
    return new FreeCouriersQueuePresenter(account, fragmentAdapter);
  }
}
