/*
 * Builds UserShiftViewModel instances for Dagger from four providers captured at construction.
 * get() resolves the account storage and analytics providers on each call. It hands the
 * warehouse-list and phone-settings providers to the view model unresolved, so those two values
 * are obtained only when the view model itself calls them.
 */
package app.obvorio.feature_shift.presentation.viewmodel;

import app.obvorio.common.data.AccountStorage;
import app.obvorio.common.interfaces.Analytics;
import app.obvorio.common.interfaces.account.IUserPhoneSettings;
import app.obvorio.feature_shift.domain.usecase.GetWarehouseListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserShiftViewModel_Factory implements Factory<UserShiftViewModel> {
  private final Provider<GetWarehouseListUseCase> getWarehouseListProvider;

  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  public UserShiftViewModel_Factory(Provider<GetWarehouseListUseCase> getWarehouseListProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<Analytics> analyticsProvider) {
    this.getWarehouseListProvider = getWarehouseListProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public UserShiftViewModel get() {
    // A new view model is made on every call, and no instance is cached here.
    return new UserShiftViewModel(getWarehouseListProvider, phoneSettingsProvider, accountStorageProvider.get(),
        analyticsProvider.get());
  }

  // Static entry point equivalent to the constructor, returning the new factory typed as Factory.
  public static Factory<UserShiftViewModel> create(
      Provider<GetWarehouseListUseCase> getWarehouseListProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider,
      Provider<AccountStorage> accountStorageProvider, Provider<Analytics> analyticsProvider) {
    return new UserShiftViewModel_Factory(getWarehouseListProvider, phoneSettingsProvider, accountStorageProvider, analyticsProvider);
  }
}
