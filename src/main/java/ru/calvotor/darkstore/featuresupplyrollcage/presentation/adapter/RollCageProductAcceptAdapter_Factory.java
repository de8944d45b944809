/*
 * Supplies RollCageProductAcceptAdapter objects, which need no dependencies. One static factory
 * serves every create call, and get and newInstance each return a new adapter.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

public final class RollCageProductAcceptAdapter_Factory implements Factory<RollCageProductAcceptAdapter> {
    private static final RollCageProductAcceptAdapter_Factory INSTANCE = new RollCageProductAcceptAdapter_Factory();

    public static RollCageProductAcceptAdapter_Factory create() {
        return INSTANCE;
    }

    @Override
    public RollCageProductAcceptAdapter get() {
        return new RollCageProductAcceptAdapter();
    }

    public static RollCageProductAcceptAdapter newInstance() {
        return new RollCageProductAcceptAdapter();
    }
}
