/*
 * Creates TransportListViewModel for Dagger from four providers. Preferences storage, analytics
 * and account are resolved in get() and handed over as values. The shift state goes in as its
 * Provider, third in the view model's argument list, matching the field and parameter order here.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for TransportListViewModel. Providers the view model takes are passed
 * through unresolved; the other dependencies are resolved on every get().
 */
public final class TransportListViewModel_Factory implements Factory<TransportListViewModel> {
  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The only dependency kept as a Provider; every view model built by this factory shares this one
   * object.
   */
  private final Provider<IUserShift> userShiftProvider;

  private final Provider<IAccount> accountProvider;

  public TransportListViewModel_Factory(
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<IAccount> accountProvider) {
    this.preferencesProvider = preferencesProvider;
    this.analyticsProvider = analyticsProvider;
    this.userShiftProvider = userShiftProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public TransportListViewModel get() {
    // A new view model per call; the three resolved values are whatever the providers return at
    // that moment, which may be shared instances depending on how those providers are bound.
    return new TransportListViewModel(
        preferencesProvider.get(),
        analyticsProvider.get(),
        userShiftProvider,
        accountProvider.get());
  }

  public static Factory<TransportListViewModel> create(
      Provider<PreferencesStorage> preferencesProvider,
      Provider<Analytics> analyticsProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<IAccount> accountProvider) {
    return new TransportListViewModel_Factory(preferencesProvider, analyticsProvider, userShiftProvider, accountProvider);
  }
}
