/*
 * Creates ProductListAdapter objects, each built around an ImageLoader taken from the provider
 * given to create or the constructor.
 */
package ru.calvotor.darkstore.featureproducts.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class ProductListAdapter_Factory implements Factory {
    private final Provider imageLoaderProvider;

    public ProductListAdapter_Factory(Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static ProductListAdapter_Factory create(Provider imageLoaderProvider) {
        return new ProductListAdapter_Factory(imageLoaderProvider);
    }

    public static ProductListAdapter newInstance(ImageLoader imageLoader) {
        return new ProductListAdapter(imageLoader);
    }

    @Override
    public ProductListAdapter get() {
        // The ImageLoader is fetched on every get(). Whether adapters share one loader depends on
        // how that provider is scoped.
        return newInstance((ImageLoader) this.imageLoaderProvider.get());
    }
}
