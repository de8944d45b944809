/*
 * Builds InventorySpecificProductViewModel instances for Dagger. get() resolves the data state and
 * AccountStorage to instances. It passes the remove-product and post-specific-product providers on
 * unresolved, so those two dependencies are created only when the view model asks for them.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;

import javax.inject.Provider;

public final class InventorySpecificProductViewModel_Factory implements Factory {
    private final Provider dataStateProvider;

    private final Provider accountStorageProvider;

    private final Provider removeProductFromTaskProvider;

    private final Provider postSpecificProductProvider;

    public InventorySpecificProductViewModel_Factory(Provider dataStateProvider, Provider accountStorageProvider, Provider removeProductFromTaskProvider, Provider postSpecificProductProvider) {
        this.dataStateProvider = dataStateProvider;
        this.accountStorageProvider = accountStorageProvider;
        this.removeProductFromTaskProvider = removeProductFromTaskProvider;
        this.postSpecificProductProvider = postSpecificProductProvider;
    }

    public static InventorySpecificProductViewModel_Factory create(Provider dataStateProvider, Provider accountStorageProvider, Provider removeProductFromTaskProvider, Provider postSpecificProductProvider) {
        return new InventorySpecificProductViewModel_Factory(dataStateProvider, accountStorageProvider, removeProductFromTaskProvider, postSpecificProductProvider);
    }

    /**
     * Here the resolved AccountStorage comes second, ahead of the two Provider arguments,
     * following the view model's constructor order; the two Provider parameters share a raw type,
     * so their order is not checked by the compiler.
     */
    public static InventorySpecificProductViewModel newInstance(InventoryDataState dataState, AccountStorage accountStorage, Provider removeProductFromTaskProvider, Provider postSpecificProductProvider) {
        return new InventorySpecificProductViewModel(dataState, accountStorage, removeProductFromTaskProvider, postSpecificProductProvider);
    }

    @Override
    public InventorySpecificProductViewModel get() {
        // Both casts come from raw Provider fields, and a new view model is built on every call.
        return newInstance((InventoryDataState) dataStateProvider.get(), (AccountStorage) accountStorageProvider.get(), removeProductFromTaskProvider, postSpecificProductProvider);
    }
}
