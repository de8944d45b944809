/*
 * Sets the adapter and view-model factory fields of NightlyInventoryNotInventoriedFragment, using
 * the same adapter type as the discrepancies screen, NightlyInventoryDiscrepanciesAdapter. Both
 * providers are kept from construction and read once per injectMembers call. The static setters
 * assign the fragment's fields directly, so those fields need package or wider access.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment;

import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryDiscrepanciesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NightlyInventoryNotInventoriedFragment_MembersInjector implements MembersInjector<NightlyInventoryNotInventoriedFragment> {
    /**
     * Typed to the discrepancies adapter, so this fragment's adapter field must accept a
     * NightlyInventoryDiscrepanciesAdapter.
     */
    private final Provider<NightlyInventoryDiscrepanciesAdapter> adapterProvider;
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public NightlyInventoryNotInventoriedFragment_MembersInjector(Provider<NightlyInventoryDiscrepanciesAdapter> adapterProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.adapterProvider = adapterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<NightlyInventoryNotInventoriedFragment> create(Provider<NightlyInventoryDiscrepanciesAdapter> adapterProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new NightlyInventoryNotInventoriedFragment_MembersInjector(adapterProvider, viewModelFactoryProvider);
    }

    public static void injectAdapter(NightlyInventoryNotInventoriedFragment nightlyInventoryNotInventoriedFragment, NightlyInventoryDiscrepanciesAdapter nightlyInventoryDiscrepanciesAdapter) {
        nightlyInventoryNotInventoriedFragment.adapter = nightlyInventoryDiscrepanciesAdapter;
    }

    public static void injectViewModelFactory(NightlyInventoryNotInventoriedFragment nightlyInventoryNotInventoriedFragment, ViewModelFactory viewModelFactory) {
        nightlyInventoryNotInventoriedFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(NightlyInventoryNotInventoriedFragment nightlyInventoryNotInventoriedFragment) {
        // Each get runs on every call. Whether two injected fragments share one adapter or get
        // separate ones depends on how the binding is scoped, not on this class.
        injectAdapter(nightlyInventoryNotInventoriedFragment, this.adapterProvider.get());
        injectViewModelFactory(nightlyInventoryNotInventoriedFragment, this.viewModelFactoryProvider.get());
    }
}
