/*
 * Supplies SurveyMediatorImpl objects to Dagger. The mediator needs no dependencies, so one shared
 * factory serves every caller, and get builds a new mediator each time.
 */
package ru.calvotor.darkstore.featuresurvey.di;

import dagger.internal.Factory;

public final class SurveyMediatorImpl_Factory implements Factory {
    /**
     * The factory holds no state, so create always returns this single shared object.
     */
    private static final SurveyMediatorImpl_Factory INSTANCE = new SurveyMediatorImpl_Factory();

    public static SurveyMediatorImpl_Factory create() {
        return INSTANCE;
    }

    public static SurveyMediatorImpl newInstance() {
        return new SurveyMediatorImpl();
    }

    @Override
    public SurveyMediatorImpl get() {
        return newInstance();
    }
}
