package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.c1_2;

import v3.b_2;

import w3.a_2;

/**
 * Sets only viewModelFactory on RoleListFragment. The field is assigned directly, so it must not
 * be private.
 */
public final class RoleListFragment_MembersInjector implements b_2 {

    private final a_2 viewModelFactoryProvider;

    public RoleListFragment_MembersInjector(a_2 viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance other than a RoleListFragment fails here with ClassCastException.
        injectMembers((RoleListFragment) instance);
    }

    public void injectMembers(RoleListFragment instance) {
        injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
    }

    public static b_2 create(a_2 viewModelFactoryProvider) {
        return new RoleListFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(RoleListFragment instance,
            c1_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
