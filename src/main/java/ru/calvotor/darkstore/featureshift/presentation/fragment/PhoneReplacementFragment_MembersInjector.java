/*
 * Injects the one dependency of PhoneReplacementFragment, its ViewModelProvider.Factory.
 * injectMembers resolves the provider and assigns the fragment's field directly. create wraps the
 * provider without resolving it.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneReplacementFragment_MembersInjector implements MembersInjector {

    private final Provider viewModelFactoryProvider;

    public PhoneReplacementFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Casts the object to PhoneReplacementFragment, so an instance of another type fails with
     * ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((PhoneReplacementFragment) instance);
    }

    public void injectMembers(PhoneReplacementFragment instance) {
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    public static MembersInjector create(Provider viewModelFactoryProvider) {
        return new PhoneReplacementFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(PhoneReplacementFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
