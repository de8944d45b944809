/*
 * Constructs RollCageTaskAdapter objects around an ImageLoader drawn from a provider held by the
 * factory.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class RollCageTaskAdapter_Factory implements Factory<RollCageTaskAdapter> {
    private final Provider imageLoaderProvider;

    public RollCageTaskAdapter_Factory(Provider imageLoaderProvider) {
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static RollCageTaskAdapter_Factory create(Provider imageLoaderProvider) {
        return new RollCageTaskAdapter_Factory(imageLoaderProvider);
    }

    @Override
    public RollCageTaskAdapter get() {
        // The provider is read anew for each adapter. A value that is not an ImageLoader throws
        // ClassCastException at the cast.
        return new RollCageTaskAdapter((ImageLoader) this.imageLoaderProvider.get());
    }

    public static RollCageTaskAdapter newInstance(ImageLoader imageLoader) {
        return new RollCageTaskAdapter(imageLoader);
    }
}
