/*
 * Supplies RollCageDefectsEditAdapter objects, which need no dependencies. create always returns
 * the one shared factory, yet get and newInstance each build a new adapter on every call.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

public final class RollCageDefectsEditAdapter_Factory implements Factory<RollCageDefectsEditAdapter> {
    private static final RollCageDefectsEditAdapter_Factory INSTANCE = new RollCageDefectsEditAdapter_Factory();

    public static RollCageDefectsEditAdapter_Factory create() {
        return INSTANCE;
    }

    @Override
    public RollCageDefectsEditAdapter get() {
        return new RollCageDefectsEditAdapter();
    }

    public static RollCageDefectsEditAdapter newInstance() {
        return new RollCageDefectsEditAdapter();
    }
}
