/*
 * Builds InventoryInfoViewModel instances for Dagger: each get() resolves the data-state provider,
 * while the cancel-task use case travels as an unresolved Provider for the view model to call when
 * needed.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;

import javax.inject.Provider;

public final class InventoryInfoViewModel_Factory implements Factory {
    private final Provider dataStateProvider;

    private final Provider cancelInventoryTaskUseCaseProvider;

    public InventoryInfoViewModel_Factory(Provider dataStateProvider, Provider cancelInventoryTaskUseCaseProvider) {
        this.dataStateProvider = dataStateProvider;
        this.cancelInventoryTaskUseCaseProvider = cancelInventoryTaskUseCaseProvider;
    }

    public static InventoryInfoViewModel_Factory create(Provider dataStateProvider, Provider cancelInventoryTaskUseCaseProvider) {
        return new InventoryInfoViewModel_Factory(dataStateProvider, cancelInventoryTaskUseCaseProvider);
    }

    public static InventoryInfoViewModel newInstance(InventoryDataState dataState, Provider cancelInventoryTaskUseCaseProvider) {
        return new InventoryInfoViewModel(dataState, cancelInventoryTaskUseCaseProvider);
    }

    @Override
    public InventoryInfoViewModel get() {
        // Builds a fresh view model per call; only dataStateProvider is invoked here, so the
        // cancel use case is not created unless the view model asks its provider.
        return newInstance((InventoryDataState) dataStateProvider.get(), cancelInventoryTaskUseCaseProvider);
    }
}
