/*
 * Fills the five injected fields of an existing PickingListActivity. injectMembers resolves four
 * providers with get and stores the SettingsApiContract provider itself, so that dependency is
 * looked up only when the activity calls get later. Each field goes through its own static helper,
 * in declaration order, so a failing get stops before the remaining fields are written.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the injected fields of an existing PickingListActivity; it creates nothing and leaves other fields
 * alone. Each provider is asked again on every injectMembers call.
 */
public final class PickingListActivity_MembersInjector implements MembersInjector<PickingListActivity> {
  private final Provider<IAccount> accountProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<AppMediator> appMediatorProvider;

  private final Provider<SettingsApiContract> settingsContractProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Order here matches create. All five types differ, so a misordered call fails to compile rather
   * than swapping dependencies; null providers are not rejected.
   */
  public PickingListActivity_MembersInjector(Provider<IAccount> accountProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.accountProvider = accountProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.appMediatorProvider = appMediatorProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<PickingListActivity> create(Provider<IAccount> accountProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<AppMediator> appMediatorProvider,
      Provider<SettingsApiContract> settingsContractProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new PickingListActivity_MembersInjector(accountProvider, accountStorageProvider, appMediatorProvider, settingsContractProvider, viewModelFactoryProvider);
  }

  /**
   * Example: one call makes four get calls (account, account storage, mediator, factory) and one
   * plain provider assignment. Calling it twice replaces all five fields.
   */
  @Override
  public void injectMembers(PickingListActivity instance) {
    injectAccount(instance, accountProvider.get());
    injectAccountStorage(instance, accountStorageProvider.get());
    injectAppMediator(instance, appMediatorProvider.get());
    // No get here: the field receives the provider, which defers obtaining the settings contract
    // until the activity asks for it.
    injectSettingsContract(instance, settingsContractProvider);
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectAccount(PickingListActivity instance, IAccount account) {
    instance.account = account;
  }

  public static void injectAccountStorage(PickingListActivity instance, AccountStorage accountStorage) {
    instance.accountStorage = accountStorage;
  }

  public static void injectAppMediator(PickingListActivity instance, AppMediator appMediator) {
    instance.appMediator = appMediator;
  }

  /**
   * Typed on Provider because the activity's settingsContract field holds a provider, not the
   * contract itself.
   */
  public static void injectSettingsContract(PickingListActivity instance, Provider<SettingsApiContract> settingsContract) {
    instance.settingsContract = settingsContract;
  }

  public static void injectViewModelFactory(PickingListActivity instance, ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
