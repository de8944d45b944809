/*
 * Sets the adapter and view-model factory fields of NightlyInventoryDiscrepanciesFragment from two
 * javax.inject providers. The providers are stored once, through the constructor or create. Each
 * injectMembers call asks both providers for a value and passes it to the matching static setter.
 * That setter writes the fragment field directly, so those fields cannot be private.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment;

import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryDiscrepanciesAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NightlyInventoryDiscrepanciesFragment_MembersInjector implements MembersInjector<NightlyInventoryDiscrepanciesFragment> {
    private final Provider<NightlyInventoryDiscrepanciesAdapter> adapterProvider;
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public NightlyInventoryDiscrepanciesFragment_MembersInjector(Provider<NightlyInventoryDiscrepanciesAdapter> adapterProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.adapterProvider = adapterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<NightlyInventoryDiscrepanciesFragment> create(Provider<NightlyInventoryDiscrepanciesAdapter> adapterProvider, Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new NightlyInventoryDiscrepanciesFragment_MembersInjector(adapterProvider, viewModelFactoryProvider);
    }

    /**
     * Writes the field with no check and without a provider, so it can set the adapter on its own.
     * A null fragment throws NullPointerException.
     */
    public static void injectAdapter(NightlyInventoryDiscrepanciesFragment nightlyInventoryDiscrepanciesFragment, NightlyInventoryDiscrepanciesAdapter nightlyInventoryDiscrepanciesAdapter) {
        nightlyInventoryDiscrepanciesFragment.adapter = nightlyInventoryDiscrepanciesAdapter;
    }

    public static void injectViewModelFactory(NightlyInventoryDiscrepanciesFragment nightlyInventoryDiscrepanciesFragment, ViewModelFactory viewModelFactory) {
        nightlyInventoryDiscrepanciesFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(NightlyInventoryDiscrepanciesFragment nightlyInventoryDiscrepanciesFragment) {
        // The adapter is set first, then the factory. If the factory provider throws, the adapter
        // is already assigned and the factory field keeps its previous value.
        injectAdapter(nightlyInventoryDiscrepanciesFragment, this.adapterProvider.get());
        injectViewModelFactory(nightlyInventoryDiscrepanciesFragment, this.viewModelFactoryProvider.get());
    }
}
