/*
 * Yields RollCageScanTTNAdapter objects with no dependencies. create always returns the shared
 * factory, while get and newInstance build a fresh adapter each time.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

public final class RollCageScanTTNAdapter_Factory implements Factory<RollCageScanTTNAdapter> {
    private static final RollCageScanTTNAdapter_Factory INSTANCE = new RollCageScanTTNAdapter_Factory();

    public static RollCageScanTTNAdapter_Factory create() {
        return INSTANCE;
    }

    @Override
    public RollCageScanTTNAdapter get() {
        return new RollCageScanTTNAdapter();
    }

    public static RollCageScanTTNAdapter newInstance() {
        return new RollCageScanTTNAdapter();
    }
}
