package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.c1_2;

import v3.b_2;

import w3.a_2;

/**
 * Sets only viewModelFactory on PhoneReplacementFragment. The field is assigned directly, so it
 * must not be private.
 */
public final class PhoneReplacementFragment_MembersInjector implements b_2 {

    private final a_2 viewModelFactoryProvider;

    public PhoneReplacementFragment_MembersInjector(a_2 viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance other than a PhoneReplacementFragment fails here with ClassCastException.
        injectMembers((PhoneReplacementFragment) instance);
    }

    public void injectMembers(PhoneReplacementFragment instance) {
        injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
    }

    public static b_2 create(a_2 viewModelFactoryProvider) {
        return new PhoneReplacementFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(PhoneReplacementFragment instance,
            c1_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
