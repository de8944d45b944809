package ru.calvotor.darkstore.featureinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;

import providers.DateFormatProvider;

/**
 * Holds two providers and produces a new InventoryInfoViewModel per get() call.
 */
public final class InventoryInfoViewModel_Factory implements Factory {
    private final DateFormatProvider dataStateProvider;

    private final DateFormatProvider cancelInventoryTaskUseCaseProvider;

    public InventoryInfoViewModel_Factory(DateFormatProvider dataStateProvider, DateFormatProvider cancelInventoryTaskUseCaseProvider) {
        this.dataStateProvider = dataStateProvider;
        this.cancelInventoryTaskUseCaseProvider = cancelInventoryTaskUseCaseProvider;
    }

    public static InventoryInfoViewModel_Factory create(DateFormatProvider dataStateProvider, DateFormatProvider cancelInventoryTaskUseCaseProvider) {
        return new InventoryInfoViewModel_Factory(dataStateProvider, cancelInventoryTaskUseCaseProvider);
    }

    public static InventoryInfoViewModel newInstance(InventoryDataState dataState, DateFormatProvider cancelInventoryTaskUseCaseProvider) {
        return new InventoryInfoViewModel(dataState, cancelInventoryTaskUseCaseProvider);
    }

    @Override
    public InventoryInfoViewModel get() {
        // The data state is resolved on each call. The cancel use case provider is handed over
        // unresolved.
        return newInstance((InventoryDataState) dataStateProvider.get(), cancelInventoryTaskUseCaseProvider);
    }
}
