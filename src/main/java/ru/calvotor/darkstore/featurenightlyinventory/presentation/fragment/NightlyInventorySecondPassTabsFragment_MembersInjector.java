/*
 * Sets the single view-model factory field of NightlyInventorySecondPassTabsFragment from one
 * provider, which is read again on every injectMembers call. No adapter is injected here, unlike
 * the recounted and to-recount tab fragments.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment;

import ru.calvotor.darkstore.coredi.factory.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NightlyInventorySecondPassTabsFragment_MembersInjector implements MembersInjector<NightlyInventorySecondPassTabsFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    public NightlyInventorySecondPassTabsFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<NightlyInventorySecondPassTabsFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider) {
        return new NightlyInventorySecondPassTabsFragment_MembersInjector(viewModelFactoryProvider);
    }

    /**
     * Assigns the field directly with no null check, so it can replace the factory without a
     * provider.
     */
    public static void injectViewModelFactory(NightlyInventorySecondPassTabsFragment nightlyInventorySecondPassTabsFragment, ViewModelFactory viewModelFactory) {
        nightlyInventorySecondPassTabsFragment.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(NightlyInventorySecondPassTabsFragment nightlyInventorySecondPassTabsFragment) {
        // Calls get once per injection, so how many factory instances fragments end up with
        // follows the binding's scope.
        injectViewModelFactory(nightlyInventorySecondPassTabsFragment, this.viewModelFactoryProvider.get());
    }
}
