/*
 * Provides RoleListFragment with its ViewModelProvider.Factory. create wraps a single provider,
 * and each injectMembers call resolves it and assigns the field through injectViewModelFactory.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RoleListFragment_MembersInjector implements MembersInjector {

    private final Provider viewModelFactoryProvider;

    public RoleListFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Narrows the untyped instance with a cast; anything that is not a RoleListFragment throws
     * ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((RoleListFragment) instance);
    }

    public void injectMembers(RoleListFragment instance) {
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    public static MembersInjector create(Provider viewModelFactoryProvider) {
        return new RoleListFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(RoleListFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
