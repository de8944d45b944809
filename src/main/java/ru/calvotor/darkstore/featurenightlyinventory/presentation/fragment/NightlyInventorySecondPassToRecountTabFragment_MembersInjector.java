/*
 * Sets the view-model factory and products adapter fields of
 * NightlyInventorySecondPassToRecountTabFragment, using the same
 * NightlyInventorySecondPassProductsAdapter type as the recounted tab. Providers are taken factory
 * first at construction and kept for the injector's life. Each injectMembers call asks both
 * providers for a value and hands it to the static setter for that field.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment;

import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventorySecondPassProductsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NightlyInventorySecondPassToRecountTabFragment_MembersInjector implements MembersInjector<NightlyInventorySecondPassToRecountTabFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<NightlyInventorySecondPassProductsAdapter> adapterProvider;

    public NightlyInventorySecondPassToRecountTabFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<NightlyInventorySecondPassProductsAdapter> adapterProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<NightlyInventorySecondPassToRecountTabFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<NightlyInventorySecondPassProductsAdapter> adapterProvider) {
        return new NightlyInventorySecondPassToRecountTabFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
    }

    /**
     * Writes the field directly from this package, so the fragment's adapter field needs package
     * or wider access. A null fragment throws NullPointerException.
     */
    public static void injectAdapter(NightlyInventorySecondPassToRecountTabFragment nightlyInventorySecondPassToRecountTabFragment, NightlyInventorySecondPassProductsAdapter nightlyInventorySecondPassProductsAdapter) {
        nightlyInventorySecondPassToRecountTabFragment.adapter = nightlyInventorySecondPassProductsAdapter;
    }

    public static void injectViewModelFactory(NightlyInventorySecondPassToRecountTabFragment nightlyInventorySecondPassToRecountTabFragment, ViewModelFactory viewModelFactory) {
        nightlyInventorySecondPassToRecountTabFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(NightlyInventorySecondPassToRecountTabFragment nightlyInventorySecondPassToRecountTabFragment) {
        // The factory is set before the adapter, matching the constructor order. A throw from the
        // adapter provider leaves only the factory updated.
        injectViewModelFactory(nightlyInventorySecondPassToRecountTabFragment, this.viewModelFactoryProvider.get());
        injectAdapter(nightlyInventorySecondPassToRecountTabFragment, this.adapterProvider.get());
    }
}
