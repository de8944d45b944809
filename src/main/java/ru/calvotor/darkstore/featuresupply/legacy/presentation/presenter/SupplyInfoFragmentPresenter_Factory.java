/*
 * Produces SupplyInfoFragmentPresenter objects through Dagger's Factory interface from three
 * providers: analytics, the info adapter and the account. create stores them. get resolves all
 * three and passes them to newInstance, which calls the constructor. Unlike most presenters here,
 * analytics comes first in the parameter list, and each get returns a new presenter.
 */
package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyInfoAdapter;

import javax.inject.Provider;

public final class SupplyInfoFragmentPresenter_Factory implements Factory<SupplyInfoFragmentPresenter> {
  private final Provider analyticsProvider;

  private final Provider fragmentAdapterProvider;

  private final Provider accountProvider;

  public SupplyInfoFragmentPresenter_Factory(Provider analyticsProvider,
      Provider fragmentAdapterProvider, Provider accountProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SupplyInfoFragmentPresenter get() {
    // Arguments are evaluated left to right, so the providers run in the order analytics, adapter,
    // account, matching the constructor's parameter order.
    return newInstance((Analytics) analyticsProvider.get(),
        (SupplyInfoAdapter) fragmentAdapterProvider.get(), (IAccount) accountProvider.get());
  }

  public static SupplyInfoFragmentPresenter_Factory create(Provider analyticsProvider,
      Provider fragmentAdapterProvider, Provider accountProvider) {
    return new SupplyInfoFragmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider, accountProvider);
  }

  public static SupplyInfoFragmentPresenter newInstance(Analytics analytics,
      SupplyInfoAdapter fragmentAdapter, IAccount account) {
    return new SupplyInfoFragmentPresenter(analytics, fragmentAdapter, account);
  }
}
