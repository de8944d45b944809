/*
 * Provides HandleWeightBarcodeUseCase objects, which need no dependencies. create always returns
 * the same static factory, while get() and newInstance build a new use case on every call.
 */
package ru.calvotor.darkstore.featureproducts.domain.usecase;

import dagger.internal.Factory;

public final class HandleWeightBarcodeUseCase_Factory implements Factory {
    private static final HandleWeightBarcodeUseCase_Factory INSTANCE = new HandleWeightBarcodeUseCase_Factory();

    public static HandleWeightBarcodeUseCase_Factory create() {
        return INSTANCE;
    }

    public static HandleWeightBarcodeUseCase newInstance() {
        return new HandleWeightBarcodeUseCase();
    }

    @Override
    public HandleWeightBarcodeUseCase get() {
        return newInstance();
    }
}
