/*
 * Builds AdminTaskViewModel instances for Dagger from nine stored providers. The constructor or
 * create only saves them, and each get call passes them to newInstance, which calls the view model
 * constructor. Three of them (analytics, preferences, account) are resolved with get at that
 * moment, so the view model receives the objects those providers return when it is built. The
 * other six are untyped providers handed over unresolved, leaving it to the view model to decide
 * when to call them. No other state is kept, and every get call creates a new view model.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

public final class AdminTaskViewModel_Factory implements Factory<AdminTaskViewModel> {
  /**
   * The six untyped Provider fields have no element type, so the compiler cannot catch two of them
   * being swapped in any of the positional argument lists below; their order must match the
   * AdminTaskViewModel constructor by position.
   */
  private final Provider cancelOrderAdminUseCaseProvider;

  private final Provider refuseOrderAdminUseCaseProvider;

  private final Provider refuseDeliveryOrderAdminUseCaseProvider;

  private final Provider customerCommunicationUseCaseProvider;

  private final Provider getCancellationDictionaryUseCaseProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider phoneSettingsProvider;

  private final Provider<PreferencesStorage> preferencesProvider;

  private final Provider<IAccount> accountProvider;

  public AdminTaskViewModel_Factory(Provider cancelOrderAdminUseCaseProvider,
      Provider refuseOrderAdminUseCaseProvider,
      Provider refuseDeliveryOrderAdminUseCaseProvider,
      Provider customerCommunicationUseCaseProvider,
      Provider getCancellationDictionaryUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider phoneSettingsProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<IAccount> accountProvider) {
    this.cancelOrderAdminUseCaseProvider = cancelOrderAdminUseCaseProvider;
    this.refuseOrderAdminUseCaseProvider = refuseOrderAdminUseCaseProvider;
    this.refuseDeliveryOrderAdminUseCaseProvider = refuseDeliveryOrderAdminUseCaseProvider;
    this.customerCommunicationUseCaseProvider = customerCommunicationUseCaseProvider;
    this.getCancellationDictionaryUseCaseProvider = getCancellationDictionaryUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.preferencesProvider = preferencesProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public AdminTaskViewModel get() {
    // Calls analyticsProvider, preferencesProvider and accountProvider once each, left to right,
    // so two calls to get yield two distinct view models; if one of those providers throws, the
    // later ones are skipped and no view model is built.
    return newInstance(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, refuseDeliveryOrderAdminUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider.get(), phoneSettingsProvider, preferencesProvider.get(), accountProvider.get());
  }

  /**
   * Wraps the providers without touching them; no provider is called until get runs.
   */
  public static AdminTaskViewModel_Factory create(
      Provider cancelOrderAdminUseCaseProvider,
      Provider refuseOrderAdminUseCaseProvider,
      Provider refuseDeliveryOrderAdminUseCaseProvider,
      Provider customerCommunicationUseCaseProvider,
      Provider getCancellationDictionaryUseCaseProvider,
      Provider<Analytics> analyticsProvider, Provider phoneSettingsProvider,
      Provider<PreferencesStorage> preferencesProvider, Provider<IAccount> accountProvider) {
    return new AdminTaskViewModel_Factory(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, refuseDeliveryOrderAdminUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analyticsProvider, phoneSettingsProvider, preferencesProvider, accountProvider);
  }

  /**
   * Takes the three resolved objects as values and the rest as providers, so a caller that already
   * holds the instances can build a view model without a factory.
   */
  public static AdminTaskViewModel newInstance(Provider cancelOrderAdminUseCaseProvider,
      Provider refuseOrderAdminUseCaseProvider,
      Provider refuseDeliveryOrderAdminUseCaseProvider,
      Provider customerCommunicationUseCaseProvider,
      Provider getCancellationDictionaryUseCaseProvider, Analytics analytics,
      Provider phoneSettingsProvider, PreferencesStorage preferences, IAccount account) {
    return new AdminTaskViewModel(cancelOrderAdminUseCaseProvider, refuseOrderAdminUseCaseProvider, refuseDeliveryOrderAdminUseCaseProvider, customerCommunicationUseCaseProvider, getCancellationDictionaryUseCaseProvider, analytics, phoneSettingsProvider, preferences, account);
  }
}
