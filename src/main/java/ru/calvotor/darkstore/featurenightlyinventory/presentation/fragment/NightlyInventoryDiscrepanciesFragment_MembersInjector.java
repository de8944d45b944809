package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment;

import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryDiscrepanciesAdapter;

import v3.FieldInjector;

import w3.InstanceProvider;

/**
 * Fills the adapter and view-model factory fields of a NightlyInventoryDiscrepanciesFragment from
 * two providers. It writes those fields directly, so they must stay reachable from this package.
 */
public final class NightlyInventoryDiscrepanciesFragment_MembersInjector implements FieldInjector<NightlyInventoryDiscrepanciesFragment> {
    private final InstanceProvider<NightlyInventoryDiscrepanciesAdapter> adapterProvider;
    private final InstanceProvider<ViewModelFactory> viewModelFactoryProvider;

    public NightlyInventoryDiscrepanciesFragment_MembersInjector(InstanceProvider<NightlyInventoryDiscrepanciesAdapter> adapterProvider, InstanceProvider<ViewModelFactory> viewModelFactoryProvider) {
        this.adapterProvider = adapterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static FieldInjector<NightlyInventoryDiscrepanciesFragment> create(InstanceProvider<NightlyInventoryDiscrepanciesAdapter> adapterProvider, InstanceProvider<ViewModelFactory> viewModelFactoryProvider) {
        return new NightlyInventoryDiscrepanciesFragment_MembersInjector(adapterProvider, viewModelFactoryProvider);
    }

    public static void injectAdapter(NightlyInventoryDiscrepanciesFragment nightlyInventoryDiscrepanciesFragment, NightlyInventoryDiscrepanciesAdapter nightlyInventoryDiscrepanciesAdapter) {
        nightlyInventoryDiscrepanciesFragment.adapter = nightlyInventoryDiscrepanciesAdapter;
    }

    public static void injectViewModelFactory(NightlyInventoryDiscrepanciesFragment nightlyInventoryDiscrepanciesFragment, ViewModelFactory viewModelFactory) {
        nightlyInventoryDiscrepanciesFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(NightlyInventoryDiscrepanciesFragment nightlyInventoryDiscrepanciesFragment) {
        // Each call asks both providers for a value at that moment, and nothing is cached here. A
        // null from a provider is stored without a check.
        injectAdapter(nightlyInventoryDiscrepanciesFragment, this.adapterProvider.get());
        injectViewModelFactory(nightlyInventoryDiscrepanciesFragment, this.viewModelFactoryProvider.get());
    }
}
