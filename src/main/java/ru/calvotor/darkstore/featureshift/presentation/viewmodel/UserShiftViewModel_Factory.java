/*
 * Builds UserShiftViewModel for Dagger from fifteen providers held in final fields. get() passes
 * sixteen arguments in the view model's constructor order: seven are values resolved at that call
 * and nine are Provider objects, among them the date formatter and most of the use cases. The
 * fields, the constructor and create all use one order, which matches the view model's except that
 * the phone settings provider sits at both the 2nd and the 11th argument there.
 */
package ru.calvotor.darkstore.featureshift.presentation.viewmodel;

import java.text.SimpleDateFormat;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.account.IUserPhoneSettings;
import ru.calvotor.darkstore.common.interfaces.account.IUserShift;
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureshift.domain.usecase.CloseShiftUseCase;
import ru.calvotor.darkstore.featureshift.domain.usecase.GetActiveShiftUseCase;
import ru.calvotor.darkstore.featureshift.domain.usecase.LogoutUseCase;
import ru.calvotor.darkstore.featureshift.domain.usecase.OpenShiftUseCase;
import ru.calvotor.darkstore.featureshift.domain.usecase.PickerMotivationUseCase;
import ru.calvotor.darkstore.featurewarehouses.domain.usecase.GetWarehouseListUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for UserShiftViewModel. The phone settings provider is handed to both
 * constructor parameters that take it (phoneSettingsProvider and userPhoneSettings).
 */
public final class UserShiftViewModel_Factory implements Factory<UserShiftViewModel> {
  private final Provider<GetWarehouseListUseCase> getWarehouseListProvider;

  /**
   * The same Provider object fills both phone settings parameters, so one binding feeds the 2nd
   * and the 11th constructor argument alike.
   */
  private final Provider<IUserPhoneSettings> phoneSettingsProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<LogoutUseCase> logoutUseCaseProvider;

  private final Provider<OpenShiftUseCase> openShiftUseCaseProvider;

  private final Provider<CloseShiftUseCase> closeShiftUseCaseProvider;

  /**
   * Unlike the other use cases, this one is resolved in get() and passed to the view model as a
   * value.
   */
  private final Provider<PickerMotivationUseCase> pickerMotivationUseCaseProvider;

  private final Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider;

  /**
   * Handed over as a Provider, so no shift state is fixed when the view model is created.
   */
  private final Provider<IUserShift> shiftStatusProvider;

  private final Provider<IAccount> accountProvider;

  private final Provider<SettingsDataSource> settingsDataSourceProvider;

  private final Provider<PreferencesStorage> preferenceProvider;

  /**
   * Handed over as a Provider rather than as a formatter; whether repeated get() calls on it
   * return one SimpleDateFormat or new ones depends on how it is bound.
   */
  private final Provider<SimpleDateFormat> formatterProvider;

  private final Provider<SettingsApiContract> settingsApiContractProvider;

  /**
   * Parameters are positional, but each has a distinct type argument, so passing one provider in
   * place of another fails to compile rather than mixing up dependencies.
   */
  public UserShiftViewModel_Factory(
      Provider<GetWarehouseListUseCase> getWarehouseListProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<OpenShiftUseCase> openShiftUseCaseProvider,
      Provider<CloseShiftUseCase> closeShiftUseCaseProvider,
      Provider<PickerMotivationUseCase> pickerMotivationUseCaseProvider,
      Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider,
      Provider<IUserShift> shiftStatusProvider,
      Provider<IAccount> accountProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PreferencesStorage> preferenceProvider,
      Provider<SimpleDateFormat> formatterProvider,
      Provider<SettingsApiContract> settingsApiContractProvider) {
    this.getWarehouseListProvider = getWarehouseListProvider;
    this.phoneSettingsProvider = phoneSettingsProvider;
    this.accountStorageProvider = accountStorageProvider;
    this.analyticsProvider = analyticsProvider;
    this.logoutUseCaseProvider = logoutUseCaseProvider;
    this.openShiftUseCaseProvider = openShiftUseCaseProvider;
    this.closeShiftUseCaseProvider = closeShiftUseCaseProvider;
    this.pickerMotivationUseCaseProvider = pickerMotivationUseCaseProvider;
    this.getActiveShiftUseCaseProvider = getActiveShiftUseCaseProvider;
    this.shiftStatusProvider = shiftStatusProvider;
    this.accountProvider = accountProvider;
    this.settingsDataSourceProvider = settingsDataSourceProvider;
    this.preferenceProvider = preferenceProvider;
    this.formatterProvider = formatterProvider;
    this.settingsApiContractProvider = settingsApiContractProvider;
  }

  @Override
  public UserShiftViewModel get() {
    // Each call builds a new view model: the seven resolved arguments are fetched now, in argument
    // order, while the Provider arguments are the same objects for every view model this factory
    // creates.
    return new UserShiftViewModel(
        getWarehouseListProvider,
        phoneSettingsProvider,
        accountStorageProvider.get(),
        analyticsProvider.get(),
        logoutUseCaseProvider,
        openShiftUseCaseProvider,
        closeShiftUseCaseProvider,
        pickerMotivationUseCaseProvider.get(),
        getActiveShiftUseCaseProvider,
        shiftStatusProvider,
        phoneSettingsProvider,
        accountProvider.get(),
        settingsDataSourceProvider.get(),
        preferenceProvider.get(),
        formatterProvider,
        settingsApiContractProvider.get());
  }

  /**
   * Static entry point that only forwards to the constructor, returning the factory as
   * Factory<UserShiftViewModel>; its parameter order must stay the same as the constructor's.
   */
  public static Factory<UserShiftViewModel> create(
      Provider<GetWarehouseListUseCase> getWarehouseListProvider,
      Provider<IUserPhoneSettings> phoneSettingsProvider,
      Provider<AccountStorage> accountStorageProvider,
      Provider<Analytics> analyticsProvider,
      Provider<LogoutUseCase> logoutUseCaseProvider,
      Provider<OpenShiftUseCase> openShiftUseCaseProvider,
      Provider<CloseShiftUseCase> closeShiftUseCaseProvider,
      Provider<PickerMotivationUseCase> pickerMotivationUseCaseProvider,
      Provider<GetActiveShiftUseCase> getActiveShiftUseCaseProvider,
      Provider<IUserShift> shiftStatusProvider,
      Provider<IAccount> accountProvider,
      Provider<SettingsDataSource> settingsDataSourceProvider,
      Provider<PreferencesStorage> preferenceProvider,
      Provider<SimpleDateFormat> formatterProvider,
      Provider<SettingsApiContract> settingsApiContractProvider) {
    return new UserShiftViewModel_Factory(getWarehouseListProvider, phoneSettingsProvider, accountStorageProvider, analyticsProvider, logoutUseCaseProvider, openShiftUseCaseProvider, closeShiftUseCaseProvider, pickerMotivationUseCaseProvider, getActiveShiftUseCaseProvider, shiftStatusProvider, accountProvider, settingsDataSourceProvider, preferenceProvider, formatterProvider, settingsApiContractProvider);
  }
}
