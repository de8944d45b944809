/*
 * Fills five fields of an existing DeliveryListActivity. The injector keeps one provider per
 * field; injectMembers asks four of them for their current object and writes it through a matching
 * static setter, while the userShift provider goes into its field without being called.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing DeliveryListActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class DeliveryListActivity_MembersInjector implements MembersInjector<DeliveryListActivity> {
  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<IUserShift> userShiftProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Keeps the providers without calling them or checking for null. viewModelFactoryProvider comes
   * last here, and create passes its arguments in this same order; the five types differ, so a
   * swapped argument does not compile.
   */
  public DeliveryListActivity_MembersInjector(Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.accountProvider = accountProvider;
    this.userShiftProvider = userShiftProvider;
    this.analyticsProvider = analyticsProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<DeliveryListActivity> create(Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<IAccount> accountProvider,
      Provider<IUserShift> userShiftProvider,
      Provider<Analytics> analyticsProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new DeliveryListActivity_MembersInjector(settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(DeliveryListActivity instance) {
    // Fields are written in this order; a get that throws stops the sequence, leaving later fields
    // unset.
    injectSettingsDataSource(instance, settingsDataSourceProvider.get());
    injectAccount(instance, accountProvider.get());
    // Hands over the provider itself, since the field is a Provider<IUserShift>; the activity
    // requests the shift later through it.
    injectUserShift(instance, userShiftProvider);
    injectAnalytics(instance, analyticsProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Setters assign one field each with no checks; calling one directly sets that field without
   * touching a provider, and null is stored as given.
   */
  public static void injectSettingsDataSource(DeliveryListActivity instance, SettingsDataSource settingsDataSource) {
    instance.settingsDataSource = settingsDataSource;
  }

  public static void injectAccount(DeliveryListActivity instance, IAccount account) {
    instance.account = account;
  }

  /**
   * Takes a provider, matching the field's type, rather than an IUserShift.
   */
  public static void injectUserShift(DeliveryListActivity instance, Provider<IUserShift> userShift) {
    instance.userShift = userShift;
  }

  public static void injectAnalytics(DeliveryListActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectViewModelFactory(DeliveryListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
