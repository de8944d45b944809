package ru.calvotor.darkstore.featureinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;

import providers.DateFormatProvider;

/**
 * Each get() yields a new InventoryTaskFragmentViewModel, and data state and settings are fetched
 * from their providers again on every call.
 */
public final class InventoryTaskFragmentViewModel_Factory implements Factory {
    private final DateFormatProvider dataStateProvider;

    private final DateFormatProvider getInventoryProductDataByBarcodeUseCaseProvider;

    private final DateFormatProvider getInventoryProductDataByProductIdUseCaseProvider;

    private final DateFormatProvider settingsContractProvider;

    public InventoryTaskFragmentViewModel_Factory(DateFormatProvider dataStateProvider, DateFormatProvider getInventoryProductDataByBarcodeUseCaseProvider, DateFormatProvider getInventoryProductDataByProductIdUseCaseProvider, DateFormatProvider settingsContractProvider) {
        this.dataStateProvider = dataStateProvider;
        this.getInventoryProductDataByBarcodeUseCaseProvider = getInventoryProductDataByBarcodeUseCaseProvider;
        this.getInventoryProductDataByProductIdUseCaseProvider = getInventoryProductDataByProductIdUseCaseProvider;
        this.settingsContractProvider = settingsContractProvider;
    }

    public static InventoryTaskFragmentViewModel_Factory create(DateFormatProvider dataStateProvider, DateFormatProvider getInventoryProductDataByBarcodeUseCaseProvider, DateFormatProvider getInventoryProductDataByProductIdUseCaseProvider, DateFormatProvider settingsContractProvider) {
        return new InventoryTaskFragmentViewModel_Factory(dataStateProvider, getInventoryProductDataByBarcodeUseCaseProvider, getInventoryProductDataByProductIdUseCaseProvider, settingsContractProvider);
    }

    /**
     * The barcode and product-id lookup providers have the same type and sit side by side.
     * Swapping them still compiles but exchanges the two lookups.
     */
    public static InventoryTaskFragmentViewModel newInstance(InventoryDataState dataState, DateFormatProvider getInventoryProductDataByBarcodeUseCaseProvider, DateFormatProvider getInventoryProductDataByProductIdUseCaseProvider, SettingsApiContract settingsContract) {
        return new InventoryTaskFragmentViewModel(dataState, getInventoryProductDataByBarcodeUseCaseProvider, getInventoryProductDataByProductIdUseCaseProvider, settingsContract);
    }

    @Override
    public InventoryTaskFragmentViewModel get() {
        // Data state is resolved first, then settings. The two lookup use cases are passed on as
        // providers.
        return newInstance((InventoryDataState) dataStateProvider.get(), getInventoryProductDataByBarcodeUseCaseProvider, getInventoryProductDataByProductIdUseCaseProvider, (SettingsApiContract) settingsContractProvider.get());
    }
}
