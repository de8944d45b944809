/*
 * Builds PickingListViewModel instances through Dagger's Factory interface: each get call resolves
 * the data-state and settings-contract providers, casts them, and passes both to a new view model.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureorder.domain.datastate.PickingListDataState;

import javax.inject.Provider;

public final class PickingListViewModel_Factory implements Factory {
    private final Provider dataStateProvider;
    private final Provider settingsContractProvider;

    /**
     * Both are raw Providers, so swapping them still compiles; the mismatch would surface only in
     * get, where each result is cast to the type its slot expects.
     */
    public PickingListViewModel_Factory(Provider dataStateProvider, Provider settingsContractProvider) {
        this.dataStateProvider = dataStateProvider;
        this.settingsContractProvider = settingsContractProvider;
    }

    public static PickingListViewModel_Factory create(Provider dataStateProvider, Provider settingsContractProvider) {
        return new PickingListViewModel_Factory(dataStateProvider, settingsContractProvider);
    }

    public static PickingListViewModel newInstance(PickingListDataState pickingListDataState, SettingsApiContract settingsApiContract) {
        return new PickingListViewModel(pickingListDataState, settingsApiContract);
    }

    /**
     * Each call resolves both providers and returns a new view model; nothing is cached between
     * calls.
     */
    @Override
    public PickingListViewModel get() {
        return newInstance((PickingListDataState) this.dataStateProvider.get(), (SettingsApiContract) this.settingsContractProvider.get());
    }
}
