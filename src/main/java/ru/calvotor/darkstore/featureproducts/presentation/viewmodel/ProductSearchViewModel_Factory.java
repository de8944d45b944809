/*
 * Lets Dagger build ProductSearchViewModel through raw, untyped providers. get() passes the filter
 * use-case provider on unresolved but resolves the adapter at once and casts it to
 * ProductListAdapter, so a provider yielding another type fails with ClassCastException there.
 * Each get() call builds a new view model.
 */
package ru.calvotor.darkstore.featureproducts.presentation.viewmodel;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureproducts.presentation.adapter.ProductListAdapter;

import javax.inject.Provider;

public final class ProductSearchViewModel_Factory implements Factory {
    private final Provider postProductByFilterUseCaseProvider;

    private final Provider adapterProvider;

    public ProductSearchViewModel_Factory(Provider postProductByFilterUseCaseProvider, Provider adapterProvider) {
        this.postProductByFilterUseCaseProvider = postProductByFilterUseCaseProvider;
        this.adapterProvider = adapterProvider;
    }

    public static ProductSearchViewModel_Factory create(Provider postProductByFilterUseCaseProvider, Provider adapterProvider) {
        return new ProductSearchViewModel_Factory(postProductByFilterUseCaseProvider, adapterProvider);
    }

    /**
     * Static path that takes an already resolved adapter rather than its provider.
     */
    public static ProductSearchViewModel newInstance(Provider postProductByFilterUseCase, ProductListAdapter adapter) {
        return new ProductSearchViewModel(postProductByFilterUseCase, adapter);
    }

    @Override
    public ProductSearchViewModel get() {
        return newInstance(postProductByFilterUseCaseProvider, (ProductListAdapter) adapterProvider.get());
    }
}
