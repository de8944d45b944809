/*
 * Creates RollCageListViewModel instances. The root-task use case and the settings contract are
 * passed on as raw providers for the view model to resolve later. RollCageDataState and
 * AccountStorage are resolved in get, so each new view model receives the values those two
 * providers return at that moment.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.featuresupplyrollcage.domain.datastate.RollCageDataState;

import javax.inject.Provider;

public final class RollCageListViewModel_Factory implements Factory<RollCageListViewModel> {
  private final Provider getRootTaskUseCaseProvider;

  private final Provider settingsContractProvider;

  private final Provider<RollCageDataState> dataStateProvider;

  private final Provider<AccountStorage> accountStorageProvider;

  public RollCageListViewModel_Factory(Provider getRootTaskUseCaseProvider,
      Provider settingsContractProvider,
      Provider<RollCageDataState> dataStateProvider,
      Provider<AccountStorage> accountStorageProvider) {
    this.getRootTaskUseCaseProvider = getRootTaskUseCaseProvider;
    this.settingsContractProvider = settingsContractProvider;
    this.dataStateProvider = dataStateProvider;
    this.accountStorageProvider = accountStorageProvider;
  }

  @Override
  public RollCageListViewModel get() {
    // Only the data state and account storage providers are asked here, once each and in that
    // order. The first two arguments stay providers, so nothing is fetched from them at this
    // point.
    return newInstance(getRootTaskUseCaseProvider, settingsContractProvider, dataStateProvider.get(), accountStorageProvider.get());
  }

  public static RollCageListViewModel_Factory create(
      Provider getRootTaskUseCaseProvider,
      Provider settingsContractProvider,
      Provider<RollCageDataState> dataStateProvider,
      Provider<AccountStorage> accountStorageProvider) {
    return new RollCageListViewModel_Factory(getRootTaskUseCaseProvider, settingsContractProvider, dataStateProvider, accountStorageProvider);
  }

  public static RollCageListViewModel newInstance(Provider getRootTaskUseCaseProvider,
      Provider settingsContractProvider, RollCageDataState dataState,
      AccountStorage accountStorage) {
    // The two raw Provider parameters come first and have the same type, so their order has to
    // match the view model constructor exactly.
    return new RollCageListViewModel(getRootTaskUseCaseProvider, settingsContractProvider, dataState, accountStorage);
  }
}
