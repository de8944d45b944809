/*
 * Builds InventoryActivityViewModel instances for Dagger's Factory contract. get() resolves only
 * the data-state provider to an InventoryDataState. It hands the four use-case providers over
 * unresolved, so the view model decides when, and how often, to pull each use case. The
 * constructor and create only store the five providers, and nothing is resolved until get() runs.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;

import javax.inject.Provider;

public final class InventoryActivityViewModel_Factory implements Factory {
    /**
     * Raw Provider, so get() casts its result to InventoryDataState; a binding of another type
     * fails there with ClassCastException, not when the factory is built.
     */
    private final Provider dataStateProvider;

    private final Provider getInventoryTaskUseCaseProvider;

    private final Provider startTaskUseCaseProvider;

    private final Provider finishTaskUseCaseProvider;

    private final Provider cancelTaskUseCaseProvider;

    public InventoryActivityViewModel_Factory(Provider dataStateProvider, Provider getInventoryTaskUseCaseProvider, Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider, Provider cancelTaskUseCaseProvider) {
        this.dataStateProvider = dataStateProvider;
        this.getInventoryTaskUseCaseProvider = getInventoryTaskUseCaseProvider;
        this.startTaskUseCaseProvider = startTaskUseCaseProvider;
        this.finishTaskUseCaseProvider = finishTaskUseCaseProvider;
        this.cancelTaskUseCaseProvider = cancelTaskUseCaseProvider;
    }

    public static InventoryActivityViewModel_Factory create(Provider dataStateProvider, Provider getInventoryTaskUseCaseProvider, Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider, Provider cancelTaskUseCaseProvider) {
        return new InventoryActivityViewModel_Factory(dataStateProvider, getInventoryTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, cancelTaskUseCaseProvider);
    }

    /**
     * Lets a caller that already holds an InventoryDataState build the view model without a
     * provider lookup; the use-case arguments stay Provider objects.
     */
    public static InventoryActivityViewModel newInstance(InventoryDataState dataState, Provider getInventoryTaskUseCaseProvider, Provider startTaskUseCaseProvider, Provider finishTaskUseCaseProvider, Provider cancelTaskUseCaseProvider) {
        return new InventoryActivityViewModel(dataState, getInventoryTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, cancelTaskUseCaseProvider);
    }

    @Override
    public InventoryActivityViewModel get() {
        return newInstance((InventoryDataState) dataStateProvider.get(), getInventoryTaskUseCaseProvider, startTaskUseCaseProvider, finishTaskUseCaseProvider, cancelTaskUseCaseProvider);
    }
}
