/*
 * Sets the ViewModelProvider.Factory field of a PhoneSettingsFragment. The typed injectMembers
 * resolves the stored provider on every call and passes the value to the static setter.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneSettingsFragment_MembersInjector implements MembersInjector {

    private final Provider viewModelFactoryProvider;

    public PhoneSettingsFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The cast here makes this injector usable only for PhoneSettingsFragment; any other instance
     * throws ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((PhoneSettingsFragment) instance);
    }

    public void injectMembers(PhoneSettingsFragment instance) {
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    public static MembersInjector create(Provider viewModelFactoryProvider) {
        return new PhoneSettingsFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(PhoneSettingsFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
