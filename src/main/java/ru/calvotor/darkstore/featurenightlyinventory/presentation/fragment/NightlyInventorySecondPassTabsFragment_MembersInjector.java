package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment;

import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;

import v3.FieldInjector;

import w3.InstanceProvider;

/**
 * Injects only the view-model factory, since this fragment takes no adapter. The field is written
 * directly, so it must stay accessible from this package.
 */
public final class NightlyInventorySecondPassTabsFragment_MembersInjector implements FieldInjector<NightlyInventorySecondPassTabsFragment> {
    private final InstanceProvider<ViewModelFactory> viewModelFactoryProvider;

    public NightlyInventorySecondPassTabsFragment_MembersInjector(InstanceProvider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static FieldInjector<NightlyInventorySecondPassTabsFragment> create(InstanceProvider<ViewModelFactory> viewModelFactoryProvider) {
        return new NightlyInventorySecondPassTabsFragment_MembersInjector(viewModelFactoryProvider);
    }

    public static void injectViewModelFactory(NightlyInventorySecondPassTabsFragment nightlyInventorySecondPassTabsFragment, ViewModelFactory viewModelFactory) {
        nightlyInventorySecondPassTabsFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(NightlyInventorySecondPassTabsFragment nightlyInventorySecondPassTabsFragment) {
        // Calls get() again on each injection and stores the result without a null check.
        injectViewModelFactory(nightlyInventorySecondPassTabsFragment, this.viewModelFactoryProvider.get());
    }
}
