package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.c1_2;

import v3.b_2;

import w3.a_2;

/**
 * Sets only viewModelFactory on TransportListFragment. The field is assigned directly, so it must
 * not be private.
 */
public final class TransportListFragment_MembersInjector implements b_2 {

    private final a_2 viewModelFactoryProvider;

    public TransportListFragment_MembersInjector(a_2 viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance other than a TransportListFragment fails here with ClassCastException.
        injectMembers((TransportListFragment) instance);
    }

    public void injectMembers(TransportListFragment instance) {
        injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
    }

    public static b_2 create(a_2 viewModelFactoryProvider) {
        return new TransportListFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(TransportListFragment instance,
            c1_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
