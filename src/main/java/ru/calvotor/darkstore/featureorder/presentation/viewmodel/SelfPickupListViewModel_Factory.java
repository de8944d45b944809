/*
 * Creates SelfPickupListViewModel instances through Dagger's Factory contract. On each call, get
 * resolves the stored data-state provider to a SelfPickupListDataState and passes the user-shift
 * provider on unresolved, building a new view model every time.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureorder.domain.datastate.SelfPickupListDataState;

import javax.inject.Provider;

public final class SelfPickupListViewModel_Factory implements Factory<SelfPickupListViewModel> {
    private final Provider dataStateProvider;

    private final Provider userShiftProvider;

    public SelfPickupListViewModel_Factory(Provider dataStateProvider, Provider userShiftProvider) {
        this.dataStateProvider = dataStateProvider;
        this.userShiftProvider = userShiftProvider;
    }

    @Override
    public SelfPickupListViewModel get() {
        // Only dataStateProvider is invoked. userShiftProvider reaches the view model as the same
        // object on every call.
        return newInstance((SelfPickupListDataState) dataStateProvider.get(), userShiftProvider);
    }

    public static SelfPickupListViewModel_Factory create(Provider dataStateProvider, Provider userShiftProvider) {
        return new SelfPickupListViewModel_Factory(dataStateProvider, userShiftProvider);
    }

    public static SelfPickupListViewModel newInstance(SelfPickupListDataState dataState, Provider userShift) {
        return new SelfPickupListViewModel(dataState, userShift);
    }
}
