/*
 * Supplies ProductsMediatorImpl objects: create always returns the one shared factory, and each
 * get() call builds a new mediator with no arguments.
 */
package ru.calvotor.darkstore.featureproducts.di;

import dagger.internal.Factory;

public final class ProductsMediatorImpl_Factory implements Factory {
    private static final ProductsMediatorImpl_Factory INSTANCE = new ProductsMediatorImpl_Factory();

    public static ProductsMediatorImpl_Factory create() {
        return INSTANCE;
    }

    public static ProductsMediatorImpl newInstance() {
        return new ProductsMediatorImpl();
    }

    @Override
    public ProductsMediatorImpl get() {
        return newInstance();
    }
}
