package ru.calvotor.darkstore.featuresupply.legacy.presentation.presenter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featuresupply.legacy.presentation.adapter.SupplyInfoAdapter;

import inject.DateFormatProvider;

/**
 * Analytics comes first here, ahead of the adapter, unlike the other factories in this package.
 * Callers of create must keep this order.
 */
public final class SupplyInfoFragmentPresenter_Factory implements Factory<SupplyInfoFragmentPresenter> {
  private final DateFormatProvider analyticsProvider;

  private final DateFormatProvider fragmentAdapterProvider;

  private final DateFormatProvider accountProvider;

  public SupplyInfoFragmentPresenter_Factory(DateFormatProvider analyticsProvider,
      DateFormatProvider fragmentAdapterProvider, DateFormatProvider accountProvider) {
    this.analyticsProvider = analyticsProvider;
    this.fragmentAdapterProvider = fragmentAdapterProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SupplyInfoFragmentPresenter get() {
    // Each of the three casts is the only type check on its provider. Any mismatch throws
    // ClassCastException before the presenter is built.
    return newInstance((Analytics) analyticsProvider.get(),
        (SupplyInfoAdapter) fragmentAdapterProvider.get(), (IAccount) accountProvider.get());
  }

  public static SupplyInfoFragmentPresenter_Factory create(DateFormatProvider analyticsProvider,
      DateFormatProvider fragmentAdapterProvider, DateFormatProvider accountProvider) {
    return new SupplyInfoFragmentPresenter_Factory(analyticsProvider, fragmentAdapterProvider, accountProvider);
  }

  public static SupplyInfoFragmentPresenter newInstance(Analytics analytics,
      SupplyInfoAdapter fragmentAdapter, IAccount account) {
    return new SupplyInfoFragmentPresenter(analytics, fragmentAdapter, account);
  }
}
