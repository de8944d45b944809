/*
 * Builds RollCageTaskInfoAdapter objects from two providers. The image loader is resolved once per
 * adapter, while the date formatter provider is handed over for the adapter to resolve later.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.adapter;

import dagger.internal.Factory;

import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;

import javax.inject.Provider;

public final class RollCageTaskInfoAdapter_Factory implements Factory<RollCageTaskInfoAdapter> {
    private final Provider dateFormatterProvider;
    private final Provider imageLoaderProvider;

    /**
     * The argument order is date formatter then image loader. Swapping them makes the ImageLoader
     * cast in get fail, or gives the adapter the wrong provider.
     */
    public RollCageTaskInfoAdapter_Factory(Provider dateFormatterProvider, Provider imageLoaderProvider) {
        this.dateFormatterProvider = dateFormatterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static RollCageTaskInfoAdapter_Factory create(Provider dateFormatterProvider, Provider imageLoaderProvider) {
        return new RollCageTaskInfoAdapter_Factory(dateFormatterProvider, imageLoaderProvider);
    }

    @Override
    public RollCageTaskInfoAdapter get() {
        // the date formatter is passed as its provider, the image loader as its value
        return new RollCageTaskInfoAdapter(this.dateFormatterProvider, (ImageLoader) this.imageLoaderProvider.get());
    }

    /**
     * This bypasses the held providers entirely. Callers pass the formatter as a provider and the
     * image loader as a ready value.
     */
    public static RollCageTaskInfoAdapter newInstance(Provider dateFormatterProvider, ImageLoader imageLoader) {
        return new RollCageTaskInfoAdapter(dateFormatterProvider, imageLoader);
    }
}
