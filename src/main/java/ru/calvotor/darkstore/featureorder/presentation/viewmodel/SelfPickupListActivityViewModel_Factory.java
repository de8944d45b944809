/*
 * Creates SelfPickupListActivityViewModel instances through Dagger's Factory contract from two
 * stored providers. Each get call resolves the data-state provider to a SelfPickupListDataState
 * and forwards the other provider unresolved, so every call builds a new view model around
 * whatever state object that provider returns.
 */
package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureorder.domain.datastate.SelfPickupListDataState;

import javax.inject.Provider;

public final class SelfPickupListActivityViewModel_Factory implements Factory<SelfPickupListActivityViewModel> {
    private final Provider dataStateProvider;

    private final Provider getSelfPickupActiveOrdersRemoteProvider;

    public SelfPickupListActivityViewModel_Factory(Provider dataStateProvider, Provider getSelfPickupActiveOrdersRemoteProvider) {
        this.dataStateProvider = dataStateProvider;
        this.getSelfPickupActiveOrdersRemoteProvider = getSelfPickupActiveOrdersRemoteProvider;
    }

    @Override
    public SelfPickupListActivityViewModel get() {
        // The data state is cast, so a provider of another type throws ClassCastException.
        // getSelfPickupActiveOrdersRemoteProvider is never called here.
        return newInstance((SelfPickupListDataState) dataStateProvider.get(), getSelfPickupActiveOrdersRemoteProvider);
    }

    public static SelfPickupListActivityViewModel_Factory create(Provider dataStateProvider, Provider getSelfPickupActiveOrdersRemoteProvider) {
        return new SelfPickupListActivityViewModel_Factory(dataStateProvider, getSelfPickupActiveOrdersRemoteProvider);
    }

    public static SelfPickupListActivityViewModel newInstance(SelfPickupListDataState dataState, Provider getSelfPickupActiveOrdersRemote) {
        return new SelfPickupListActivityViewModel(dataState, getSelfPickupActiveOrdersRemote);
    }
}
