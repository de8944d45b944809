/*
 * Sets the view-model factory and products adapter fields of
 * NightlyInventorySecondPassRecountedTabFragment. Unlike the discrepancy injectors, the
 * constructor and create take the factory provider first, and injectMembers assigns the factory
 * before the adapter. Providers are stored once and read on every injectMembers call. The static
 * setters write the fragment's fields directly.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment;

import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventorySecondPassProductsAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NightlyInventorySecondPassRecountedTabFragment_MembersInjector implements MembersInjector<NightlyInventorySecondPassRecountedTabFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<NightlyInventorySecondPassProductsAdapter> adapterProvider;

    /**
     * Argument order is factory, then adapter. The two parameters are providers of different
     * types, so swapping them fails to compile rather than silently mixing them up.
     */
    public NightlyInventorySecondPassRecountedTabFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<NightlyInventorySecondPassProductsAdapter> adapterProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.adapterProvider = adapterProvider;
    }

    public static MembersInjector<NightlyInventorySecondPassRecountedTabFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<NightlyInventorySecondPassProductsAdapter> adapterProvider) {
        return new NightlyInventorySecondPassRecountedTabFragment_MembersInjector(viewModelFactoryProvider, adapterProvider);
    }

    public static void injectAdapter(NightlyInventorySecondPassRecountedTabFragment nightlyInventorySecondPassRecountedTabFragment, NightlyInventorySecondPassProductsAdapter nightlyInventorySecondPassProductsAdapter) {
        nightlyInventorySecondPassRecountedTabFragment.adapter = nightlyInventorySecondPassProductsAdapter;
    }

    public static void injectViewModelFactory(NightlyInventorySecondPassRecountedTabFragment nightlyInventorySecondPassRecountedTabFragment, ViewModelFactory viewModelFactory) {
        nightlyInventorySecondPassRecountedTabFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(NightlyInventorySecondPassRecountedTabFragment nightlyInventorySecondPassRecountedTabFragment) {
        // The factory is set first. If the adapter provider then throws, the fragment keeps the
        // new factory and its previous adapter value.
        injectViewModelFactory(nightlyInventorySecondPassRecountedTabFragment, this.viewModelFactoryProvider.get());
        injectAdapter(nightlyInventorySecondPassRecountedTabFragment, this.adapterProvider.get());
    }
}
