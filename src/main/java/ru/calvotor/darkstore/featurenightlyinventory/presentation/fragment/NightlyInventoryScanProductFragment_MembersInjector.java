/*
 * Sets the scan-product adapter and view-model factory fields of
 * NightlyInventoryScanProductFragment. The factory here is typed as the androidx
 * ViewModelProvider.Factory interface, unlike the discrepancies and second-pass injectors, which
 * use ViewModelFactory. Providers are captured at construction and read on each injectMembers
 * call, and the static setters write their values straight into the fragment.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryScanProductAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NightlyInventoryScanProductFragment_MembersInjector implements MembersInjector<NightlyInventoryScanProductFragment> {
    private final Provider<NightlyInventoryScanProductAdapter> scanProductAdapterProvider;
    /**
     * Declared as the interface, so the fragment receives whatever implementation is bound to
     * ViewModelProvider.Factory.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public NightlyInventoryScanProductFragment_MembersInjector(Provider<NightlyInventoryScanProductAdapter> scanProductAdapterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.scanProductAdapterProvider = scanProductAdapterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<NightlyInventoryScanProductFragment> create(Provider<NightlyInventoryScanProductAdapter> scanProductAdapterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new NightlyInventoryScanProductFragment_MembersInjector(scanProductAdapterProvider, viewModelFactoryProvider);
    }

    public static void injectScanProductAdapter(NightlyInventoryScanProductFragment nightlyInventoryScanProductFragment, NightlyInventoryScanProductAdapter nightlyInventoryScanProductAdapter) {
        nightlyInventoryScanProductFragment.scanProductAdapter = nightlyInventoryScanProductAdapter;
    }

    public static void injectViewModelFactory(NightlyInventoryScanProductFragment nightlyInventoryScanProductFragment, ViewModelProvider.Factory factory) {
        nightlyInventoryScanProductFragment.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(NightlyInventoryScanProductFragment nightlyInventoryScanProductFragment) {
        // The adapter is assigned before the factory. If the second get fails, the fragment keeps
        // the new adapter but its old factory value.
        injectScanProductAdapter(nightlyInventoryScanProductFragment, this.scanProductAdapterProvider.get());
        injectViewModelFactory(nightlyInventoryScanProductFragment, this.viewModelFactoryProvider.get());
    }
}
