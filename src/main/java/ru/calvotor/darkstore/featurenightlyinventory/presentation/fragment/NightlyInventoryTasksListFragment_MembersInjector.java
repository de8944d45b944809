/*
 * Sets three fields of NightlyInventoryTasksListFragment: a NightlyInventoryMediator, a tasks
 * adapter and an androidx ViewModelProvider.Factory. The constructor or create captures the three
 * providers in that order. Each injectMembers call reads them in the same order and passes every
 * value to the static setter that writes the fragment field directly. It differs from the other
 * fragment injectors here by also supplying a mediator.
 */
package ru.calvotor.darkstore.featurenightlyinventory.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.coredi.mediator.NightlyInventoryMediator;
import ru.calvotor.darkstore.featurenightlyinventory.presentation.adapter.NightlyInventoryTasksAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NightlyInventoryTasksListFragment_MembersInjector implements MembersInjector<NightlyInventoryTasksListFragment> {
    private final Provider<NightlyInventoryMediator> nightlyInventoryMediatorProvider;
    private final Provider<NightlyInventoryTasksAdapter> tasksAdapterProvider;
    /**
     * Uses the interface type, as the scan-product injector does, so any binding for
     * ViewModelProvider.Factory fills it.
     */
    private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

    public NightlyInventoryTasksListFragment_MembersInjector(Provider<NightlyInventoryMediator> nightlyInventoryMediatorProvider, Provider<NightlyInventoryTasksAdapter> tasksAdapterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        this.nightlyInventoryMediatorProvider = nightlyInventoryMediatorProvider;
        this.tasksAdapterProvider = tasksAdapterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<NightlyInventoryTasksListFragment> create(Provider<NightlyInventoryMediator> nightlyInventoryMediatorProvider, Provider<NightlyInventoryTasksAdapter> tasksAdapterProvider, Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
        return new NightlyInventoryTasksListFragment_MembersInjector(nightlyInventoryMediatorProvider, tasksAdapterProvider, viewModelFactoryProvider);
    }

    /**
     * Static, so the mediator can be set on a fragment without building the whole injector. A null
     * fragment throws NullPointerException.
     */
    public static void injectNightlyInventoryMediator(NightlyInventoryTasksListFragment nightlyInventoryTasksListFragment, NightlyInventoryMediator nightlyInventoryMediator) {
        nightlyInventoryTasksListFragment.nightlyInventoryMediator = nightlyInventoryMediator;
    }

    public static void injectTasksAdapter(NightlyInventoryTasksListFragment nightlyInventoryTasksListFragment, NightlyInventoryTasksAdapter nightlyInventoryTasksAdapter) {
        nightlyInventoryTasksListFragment.tasksAdapter = nightlyInventoryTasksAdapter;
    }

    public static void injectViewModelFactory(NightlyInventoryTasksListFragment nightlyInventoryTasksListFragment, ViewModelProvider.Factory factory) {
        nightlyInventoryTasksListFragment.viewModelFactory = factory;
    }

    @Override
    public void injectMembers(NightlyInventoryTasksListFragment nightlyInventoryTasksListFragment) {
        // The order is mediator, then adapter, then factory. If a later get throws, the fields set
        // before it stay assigned and the rest keep their previous values.
        injectNightlyInventoryMediator(nightlyInventoryTasksListFragment, this.nightlyInventoryMediatorProvider.get());
        injectTasksAdapter(nightlyInventoryTasksListFragment, this.tasksAdapterProvider.get());
        injectViewModelFactory(nightlyInventoryTasksListFragment, this.viewModelFactoryProvider.get());
    }
}
