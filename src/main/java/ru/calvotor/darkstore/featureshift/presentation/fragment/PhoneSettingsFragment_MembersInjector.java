package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.c1_2;

import v3.b_2;

import w3.a_2;

/**
 * Sets only viewModelFactory on PhoneSettingsFragment. The field is assigned directly, so it must
 * not be private.
 */
public final class PhoneSettingsFragment_MembersInjector implements b_2 {

    private final a_2 viewModelFactoryProvider;

    public PhoneSettingsFragment_MembersInjector(a_2 viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Any instance other than a PhoneSettingsFragment fails here with ClassCastException.
        injectMembers((PhoneSettingsFragment) instance);
    }

    public void injectMembers(PhoneSettingsFragment instance) {
        injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
    }

    public static b_2 create(a_2 viewModelFactoryProvider) {
        return new PhoneSettingsFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(PhoneSettingsFragment instance,
            c1_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
