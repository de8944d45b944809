/*
 * Builds InventoryDiscrepancyViewModel instances for Dagger. get() resolves the data state and the
 * settings contract right away. It passes the product-data-by-id use case on as a Provider, so its
 * lookup waits until the view model asks for it. create mirrors the constructor and only stores
 * the three providers.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract;
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;

import javax.inject.Provider;

public final class InventoryDiscrepancyViewModel_Factory implements Factory {
    private final Provider dataStateProvider;

    private final Provider getInventoryProductDataByProductIdUseCaseProvider;

    private final Provider settingsContractProvider;

    public InventoryDiscrepancyViewModel_Factory(Provider dataStateProvider, Provider getInventoryProductDataByProductIdUseCaseProvider, Provider settingsContractProvider) {
        this.dataStateProvider = dataStateProvider;
        this.getInventoryProductDataByProductIdUseCaseProvider = getInventoryProductDataByProductIdUseCaseProvider;
        this.settingsContractProvider = settingsContractProvider;
    }

    public static InventoryDiscrepancyViewModel_Factory create(Provider dataStateProvider, Provider getInventoryProductDataByProductIdUseCaseProvider, Provider settingsContractProvider) {
        return new InventoryDiscrepancyViewModel_Factory(dataStateProvider, getInventoryProductDataByProductIdUseCaseProvider, settingsContractProvider);
    }

    /**
     * Two arguments are plain objects and one is a Provider, matching what get() resolves and what
     * it defers.
     */
    public static InventoryDiscrepancyViewModel newInstance(InventoryDataState dataState, Provider getInventoryProductDataByProductIdUseCaseProvider, SettingsApiContract settingsContract) {
        return new InventoryDiscrepancyViewModel(dataState, getInventoryProductDataByProductIdUseCaseProvider, settingsContract);
    }

    @Override
    public InventoryDiscrepancyViewModel get() {
        // The two casts follow from the raw Provider fields; a mismatched binding throws
        // ClassCastException here, on every get() call, before the view model is built.
        return newInstance((InventoryDataState) dataStateProvider.get(), getInventoryProductDataByProductIdUseCaseProvider, (SettingsApiContract) settingsContractProvider.get());
    }
}
