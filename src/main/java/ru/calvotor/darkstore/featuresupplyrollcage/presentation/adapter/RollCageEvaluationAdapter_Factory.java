/*
 * Produces RollCageEvaluationAdapter objects with no dependencies. create returns the same static
 * factory each time, while get and newInstance construct a new adapter per call.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

public final class RollCageEvaluationAdapter_Factory implements Factory<RollCageEvaluationAdapter> {
    private static final RollCageEvaluationAdapter_Factory INSTANCE = new RollCageEvaluationAdapter_Factory();

    public static RollCageEvaluationAdapter_Factory create() {
        return INSTANCE;
    }

    @Override
    public RollCageEvaluationAdapter get() {
        return new RollCageEvaluationAdapter();
    }

    public static RollCageEvaluationAdapter newInstance() {
        return new RollCageEvaluationAdapter();
    }
}
