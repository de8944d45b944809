/*
 * Supplies ProductWeightManualEditFragmentAdapter instances. The adapter takes no constructor
 * arguments, so one static factory is shared and each get() returns a newly constructed adapter.
 */
package ru.calvotor.darkstore.featureproducts.presentation.adapter;

import dagger.internal.Factory;

public final class ProductWeightManualEditFragmentAdapter_Factory implements Factory {
    /**
     * Holds no state, so every create call can return this one object.
     */
    private static final ProductWeightManualEditFragmentAdapter_Factory INSTANCE = new ProductWeightManualEditFragmentAdapter_Factory();

    public static ProductWeightManualEditFragmentAdapter_Factory create() {
        return INSTANCE;
    }

    public static ProductWeightManualEditFragmentAdapter newInstance() {
        return new ProductWeightManualEditFragmentAdapter();
    }

    @Override
    public ProductWeightManualEditFragmentAdapter get() {
        return newInstance();
    }
}
