/*
 * Builds InventoryTaskFragmentViewModel instances for Dagger. get() resolves the data state and
 * SettingsApiContract to instances. The barcode-based and product-id-based product-data use cases
 * are passed as unresolved Providers for the view model to call on demand. The constructor and
 * create only store the four providers.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;

import javax.inject.Provider;

public final class InventoryTaskFragmentViewModel_Factory implements Factory {
    private final Provider dataStateProvider;

    /**
     * The barcode and product-id lookups are two providers of the same raw type and are matched
     * only by position, so swapping them in a call compiles and would swap which lookup the view
     * model uses.
     */
    private final Provider getInventoryProductDataByBarcodeUseCaseProvider;

    private final Provider getInventoryProductDataByProductIdUseCaseProvider;

    private final Provider settingsContractProvider;

    public InventoryTaskFragmentViewModel_Factory(Provider dataStateProvider, Provider getInventoryProductDataByBarcodeUseCaseProvider, Provider getInventoryProductDataByProductIdUseCaseProvider, Provider settingsContractProvider) {
        this.dataStateProvider = dataStateProvider;
        this.getInventoryProductDataByBarcodeUseCaseProvider = getInventoryProductDataByBarcodeUseCaseProvider;
        this.getInventoryProductDataByProductIdUseCaseProvider = getInventoryProductDataByProductIdUseCaseProvider;
        this.settingsContractProvider = settingsContractProvider;
    }

    public static InventoryTaskFragmentViewModel_Factory create(Provider dataStateProvider, Provider getInventoryProductDataByBarcodeUseCaseProvider, Provider getInventoryProductDataByProductIdUseCaseProvider, Provider settingsContractProvider) {
        return new InventoryTaskFragmentViewModel_Factory(dataStateProvider, getInventoryProductDataByBarcodeUseCaseProvider, getInventoryProductDataByProductIdUseCaseProvider, settingsContractProvider);
    }

    public static InventoryTaskFragmentViewModel newInstance(InventoryDataState dataState, Provider getInventoryProductDataByBarcodeUseCaseProvider, Provider getInventoryProductDataByProductIdUseCaseProvider, SettingsApiContract settingsContract) {
        return new InventoryTaskFragmentViewModel(dataState, getInventoryProductDataByBarcodeUseCaseProvider, getInventoryProductDataByProductIdUseCaseProvider, settingsContract);
    }

    @Override
    public InventoryTaskFragmentViewModel get() {
        // Java evaluates arguments left to right, so dataStateProvider.get() runs before
        // settingsContractProvider.get(), and each call returns a new view model.
        return newInstance((InventoryDataState) dataStateProvider.get(), getInventoryProductDataByBarcodeUseCaseProvider, getInventoryProductDataByProductIdUseCaseProvider, (SettingsApiContract) settingsContractProvider.get());
    }
}
