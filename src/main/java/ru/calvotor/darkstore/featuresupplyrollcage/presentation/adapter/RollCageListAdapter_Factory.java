/*
 * Provides RollCageListAdapter objects, which have no dependencies. The factory is a single static
 * instance, but every get or newInstance call creates a separate adapter.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

public final class RollCageListAdapter_Factory implements Factory<RollCageListAdapter> {
    private static final RollCageListAdapter_Factory INSTANCE = new RollCageListAdapter_Factory();

    public static RollCageListAdapter_Factory create() {
        return INSTANCE;
    }

    @Override
    public RollCageListAdapter get() {
        return new RollCageListAdapter();
    }

    public static RollCageListAdapter newInstance() {
        return new RollCageListAdapter();
    }
}
