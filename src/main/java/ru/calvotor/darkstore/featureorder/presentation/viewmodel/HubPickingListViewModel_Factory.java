/*
 * Builds HubPickingListViewModel instances for Dagger from two typed providers, one for
 * PickingListDataState and one for SettingsApiContract. Both are resolved on every get call, and
 * the results go to newInstance, which calls the view model constructor. The view model therefore
 * holds the objects themselves rather than providers.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureorder.domain.datastate.PickingListDataState;

public final class HubPickingListViewModel_Factory implements Factory<HubPickingListViewModel> {
  private final Provider<PickingListDataState> dataStateProvider;

  private final Provider<SettingsApiContract> settingsContractProvider;

  public HubPickingListViewModel_Factory(Provider<PickingListDataState> dataStateProvider,
      Provider<SettingsApiContract> settingsContractProvider) {
    this.dataStateProvider = dataStateProvider;
    this.settingsContractProvider = settingsContractProvider;
  }

  @Override
  public HubPickingListViewModel get() {
    // dataStateProvider is called before settingsContractProvider; if it throws, the settings
    // provider is not called and no view model is built.
    return newInstance(dataStateProvider.get(), settingsContractProvider.get());
  }

  public static HubPickingListViewModel_Factory create(Provider<PickingListDataState> dataStateProvider,
      Provider<SettingsApiContract> settingsContractProvider) {
    return new HubPickingListViewModel_Factory(dataStateProvider, settingsContractProvider);
  }

  public static HubPickingListViewModel newInstance(PickingListDataState dataState,
      SettingsApiContract settingsContract) {
    return new HubPickingListViewModel(dataState, settingsContract);
  }
}
