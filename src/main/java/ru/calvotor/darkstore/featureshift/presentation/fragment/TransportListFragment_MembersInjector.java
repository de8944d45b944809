/*
 * Injects a TransportListFragment with its ViewModelProvider.Factory. The stored provider is
 * resolved on each injectMembers call, and the resulting value is written straight into the
 * fragment's field.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransportListFragment_MembersInjector implements MembersInjector {

    private final Provider viewModelFactoryProvider;

    public TransportListFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * Casts to TransportListFragment before injecting, so an object of the wrong type fails with
     * ClassCastException and no field is written.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((TransportListFragment) instance);
    }

    public void injectMembers(TransportListFragment instance) {
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    public static MembersInjector create(Provider viewModelFactoryProvider) {
        return new TransportListFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(TransportListFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
