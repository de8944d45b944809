/*
 * Builds RollCageDiscrepancyAdapter objects around an ImageLoader taken from a provider that the
 * factory holds.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class RollCageDiscrepancyAdapter_Factory implements Factory<RollCageDiscrepancyAdapter> {
    private final Provider imageLoaderProvider;

    public RollCageDiscrepancyAdapter_Factory(Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static RollCageDiscrepancyAdapter_Factory create(Provider imageLoaderProvider) {
        return new RollCageDiscrepancyAdapter_Factory(imageLoaderProvider);
    }

    @Override
    public RollCageDiscrepancyAdapter get() {
        // The provider is read on every call, so each adapter gets whatever ImageLoader the
        // provider returns at that moment. A value of another type throws ClassCastException at
        // the cast.
        return new RollCageDiscrepancyAdapter((ImageLoader) this.imageLoaderProvider.get());
    }

    public static RollCageDiscrepancyAdapter newInstance(ImageLoader imageLoader) {
        return new RollCageDiscrepancyAdapter(imageLoader);
    }
}
