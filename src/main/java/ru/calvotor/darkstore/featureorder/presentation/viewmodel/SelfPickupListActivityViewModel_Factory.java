package ru.calvotor.darkstore.featureorder.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureorder.domain.datastate.SelfPickupListDataState;

import di.InstanceProvider;

/**
 * Builds SelfPickupListActivityViewModel. The data state is resolved on every get(), while the
 * remote active-orders provider is handed on unresolved. The two constructor parameters therefore
 * differ in type, which keeps them from being swapped by mistake.
 */
public final class SelfPickupListActivityViewModel_Factory implements Factory<SelfPickupListActivityViewModel> {
    private final InstanceProvider dataStateProvider;

    private final InstanceProvider getSelfPickupActiveOrdersRemoteProvider;

    public SelfPickupListActivityViewModel_Factory(InstanceProvider dataStateProvider, InstanceProvider getSelfPickupActiveOrdersRemoteProvider) {
        this.dataStateProvider = dataStateProvider;
        this.getSelfPickupActiveOrdersRemoteProvider = getSelfPickupActiveOrdersRemoteProvider;
    }

    @Override
    public SelfPickupListActivityViewModel get() {
        // A value that is not a SelfPickupListDataState throws ClassCastException here, and null
        // passes through to the constructor.
        return newInstance((SelfPickupListDataState) dataStateProvider.get(), getSelfPickupActiveOrdersRemoteProvider);
    }

    public static SelfPickupListActivityViewModel_Factory create(InstanceProvider dataStateProvider, InstanceProvider getSelfPickupActiveOrdersRemoteProvider) {
        return new SelfPickupListActivityViewModel_Factory(dataStateProvider, getSelfPickupActiveOrdersRemoteProvider);
    }

    public static SelfPickupListActivityViewModel newInstance(SelfPickupListDataState dataState, InstanceProvider getSelfPickupActiveOrdersRemote) {
        return new SelfPickupListActivityViewModel(dataState, getSelfPickupActiveOrdersRemote);
    }
}
