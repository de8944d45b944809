/*
 * Creates RollCagePlacementAdapter objects, each wrapping an ImageLoader obtained from the
 * factory's provider.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class RollCagePlacementAdapter_Factory implements Factory<RollCagePlacementAdapter> {
    private final Provider imageLoaderProvider;

    public RollCagePlacementAdapter_Factory(Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Unlike the dependency-free factories, this one is not shared: each create call returns a new
     * factory bound to the given provider.
     */
    public static RollCagePlacementAdapter_Factory create(Provider imageLoaderProvider) {
        return new RollCagePlacementAdapter_Factory(imageLoaderProvider);
    }

    @Override
    public RollCagePlacementAdapter get() {
        // The provider is queried once per adapter. A provider returning something other than an
        // ImageLoader fails here with ClassCastException.
        return new RollCagePlacementAdapter((ImageLoader) this.imageLoaderProvider.get());
    }

    public static RollCagePlacementAdapter newInstance(ImageLoader imageLoader) {
        return new RollCagePlacementAdapter(imageLoader);
    }
}
