/*
 * Hands Dagger new ShiftMediatorImpl objects. The mediator takes no inputs, so one shared factory
 * instance serves every create call, while each get still builds a fresh mediator.
 */
package ru.calvotor.darkstore.featureshift;

import dagger.internal.Factory;

public final class ShiftMediatorImpl_Factory implements Factory {
    private static final ShiftMediatorImpl_Factory INSTANCE = new ShiftMediatorImpl_Factory();

    public static ShiftMediatorImpl_Factory create() {
        return INSTANCE;
    }

    public static ShiftMediatorImpl newInstance() {
        return new ShiftMediatorImpl();
    }

    @Override
    public ShiftMediatorImpl get() {
        return newInstance();
    }
}
