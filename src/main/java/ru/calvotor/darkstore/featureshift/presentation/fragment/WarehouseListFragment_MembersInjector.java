/*
 * Sets the one injected field of WarehouseListFragment, its ViewModelProvider.Factory. create
 * keeps the provider unresolved, and each injectMembers call resolves it and assigns the field.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WarehouseListFragment_MembersInjector implements MembersInjector {

    private final Provider viewModelFactoryProvider;

    public WarehouseListFragment_MembersInjector(Provider viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * A cast limits this injector to WarehouseListFragment; any other object fails with
     * ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((WarehouseListFragment) instance);
    }

    public void injectMembers(WarehouseListFragment instance) {
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    public static MembersInjector create(Provider viewModelFactoryProvider) {
        return new WarehouseListFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(WarehouseListFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
