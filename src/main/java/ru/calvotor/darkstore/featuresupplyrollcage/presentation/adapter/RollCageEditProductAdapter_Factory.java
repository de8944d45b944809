/*
 * Hands out RollCageEditProductAdapter objects that take no dependencies. All callers of create
 * share one factory, but each get or newInstance call returns a fresh adapter.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

public final class RollCageEditProductAdapter_Factory implements Factory<RollCageEditProductAdapter> {
    private static final RollCageEditProductAdapter_Factory INSTANCE = new RollCageEditProductAdapter_Factory();

    public static RollCageEditProductAdapter_Factory create() {
        return INSTANCE;
    }

    @Override
    public RollCageEditProductAdapter get() {
        return new RollCageEditProductAdapter();
    }

    public static RollCageEditProductAdapter newInstance() {
        return new RollCageEditProductAdapter();
    }
}
