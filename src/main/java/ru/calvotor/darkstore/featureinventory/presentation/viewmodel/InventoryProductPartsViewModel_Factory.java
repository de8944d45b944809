/*
 * Builds InventoryProductPartsViewModel instances for Dagger from nine stored providers. get()
 * resolves four of them to instances: the data state, AccountStorage, Analytics and IAccount. The
 * five use-case providers (barcode lookup, removal, piece posting, weight posting and out-of-stock
 * posting) pass through unresolved, so each use case is created only when the view model calls its
 * provider. The constructor and create only store the providers, and resolution happens again on
 * each get() call.
 */
package ru.calvotor.darkstore.featureinventory.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.common.data.AccountStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.featureinventory.domain.datastate.InventoryDataState;

import javax.inject.Provider;

public final class InventoryProductPartsViewModel_Factory implements Factory {
    /**
     * Raw Provider; get() casts its value to InventoryDataState.
     */
    private final Provider dataStateProvider;

    private final Provider getInventoryProductByBarcodeUseCaseProvider;

    private final Provider removeInventoryProductUseCaseProvider;

    /**
     * The piece and weight posting providers are kept apart and both handed on; the factory never
     * chooses between them.
     */
    private final Provider postPieceProductInCustomInventoryTaskUseCaseProvider;

    private final Provider postWeightProductInCustomInventoryTaskUseCaseProvider;

    private final Provider postOutOfStockProductUseCaseProvider;

    /**
     * Resolved eagerly in get(), together with analyticsProvider and accountProvider, unlike the
     * use-case providers declared above.
     */
    private final Provider accountStorageProvider;

    private final Provider analyticsProvider;

    private final Provider accountProvider;

    public InventoryProductPartsViewModel_Factory(Provider dataStateProvider, Provider getInventoryProductByBarcodeUseCaseProvider, Provider removeInventoryProductUseCaseProvider, Provider postPieceProductInCustomInventoryTaskUseCaseProvider, Provider postWeightProductInCustomInventoryTaskUseCaseProvider, Provider postOutOfStockProductUseCaseProvider, Provider accountStorageProvider, Provider analyticsProvider, Provider accountProvider) {
        this.dataStateProvider = dataStateProvider;
        this.getInventoryProductByBarcodeUseCaseProvider = getInventoryProductByBarcodeUseCaseProvider;
        this.removeInventoryProductUseCaseProvider = removeInventoryProductUseCaseProvider;
        this.postPieceProductInCustomInventoryTaskUseCaseProvider = postPieceProductInCustomInventoryTaskUseCaseProvider;
        this.postWeightProductInCustomInventoryTaskUseCaseProvider = postWeightProductInCustomInventoryTaskUseCaseProvider;
        this.postOutOfStockProductUseCaseProvider = postOutOfStockProductUseCaseProvider;
        this.accountStorageProvider = accountStorageProvider;
        this.analyticsProvider = analyticsProvider;
        this.accountProvider = accountProvider;
    }

    public static InventoryProductPartsViewModel_Factory create(Provider dataStateProvider, Provider getInventoryProductByBarcodeUseCaseProvider, Provider removeInventoryProductUseCaseProvider, Provider postPieceProductInCustomInventoryTaskUseCaseProvider, Provider postWeightProductInCustomInventoryTaskUseCaseProvider, Provider postOutOfStockProductUseCaseProvider, Provider accountStorageProvider, Provider analyticsProvider, Provider accountProvider) {
        return new InventoryProductPartsViewModel_Factory(dataStateProvider, getInventoryProductByBarcodeUseCaseProvider, removeInventoryProductUseCaseProvider, postPieceProductInCustomInventoryTaskUseCaseProvider, postWeightProductInCustomInventoryTaskUseCaseProvider, postOutOfStockProductUseCaseProvider, accountStorageProvider, analyticsProvider, accountProvider);
    }

    /**
     * Argument order must match the view model's constructor: data state, then five use-case
     * providers, then account storage, analytics and account. The five Provider parameters share
     * one raw type, so swapping two of them in a call to this method still compiles and would
     * quietly wire the wrong use case.
     */
    public static InventoryProductPartsViewModel newInstance(InventoryDataState dataState, Provider getInventoryProductByBarcodeUseCaseProvider, Provider removeInventoryProductUseCaseProvider, Provider postPieceProductInCustomInventoryTaskUseCaseProvider, Provider postWeightProductInCustomInventoryTaskUseCaseProvider, Provider postOutOfStockProductUseCaseProvider, AccountStorage accountStorage, Analytics analytics, IAccount account) {
        return new InventoryProductPartsViewModel(dataState, getInventoryProductByBarcodeUseCaseProvider, removeInventoryProductUseCaseProvider, postPieceProductInCustomInventoryTaskUseCaseProvider, postWeightProductInCustomInventoryTaskUseCaseProvider, postOutOfStockProductUseCaseProvider, accountStorage, analytics, account);
    }

    @Override
    public InventoryProductPartsViewModel get() {
        // Java evaluates arguments left to right, so the lookups run as data state, account
        // storage, analytics, then account; any cast mismatch throws ClassCastException before the
        // view model exists.
        return newInstance((InventoryDataState) dataStateProvider.get(), getInventoryProductByBarcodeUseCaseProvider, removeInventoryProductUseCaseProvider, postPieceProductInCustomInventoryTaskUseCaseProvider, postWeightProductInCustomInventoryTaskUseCaseProvider, postOutOfStockProductUseCaseProvider, (AccountStorage) accountStorageProvider.get(), (Analytics) analyticsProvider.get(), (IAccount) accountProvider.get());
    }
}
