/*
 * Injects a DeliveryAddressingFragment with its presenter, an Analytics instance and an
 * ImageLoader. Three providers are captured by the constructor or by create. Each injectMembers
 * call resolves them in the order presenter, analytics, image loader and assigns every result
 * directly to the fragment field with the matching role.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coreui.interfaces.ImageLoader;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryAddressingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryAddressingFragment_MembersInjector implements MembersInjector {
    private final Provider presenterProvider;

    private final Provider analyticsProvider;

    /**
     * Source of the ImageLoader; no other injector in this group supplies one, so a change to
     * image loading for these fragments touches only this class.
     */
    private final Provider imageLoaderProvider;

    public DeliveryAddressingFragment_MembersInjector(Provider presenterProvider,
            Provider analyticsProvider, Provider imageLoaderProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    public static MembersInjector create(Provider presenterProvider,
            Provider analyticsProvider, Provider imageLoaderProvider) {
        return new DeliveryAddressingFragment_MembersInjector(presenterProvider, analyticsProvider, imageLoaderProvider);
    }

    public static void injectAnalytics(DeliveryAddressingFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectImageLoader(DeliveryAddressingFragment instance,
            ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    public static void injectPresenter(DeliveryAddressingFragment instance,
            DeliveryAddressingFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((DeliveryAddressingFragment) instance);
    }

    /**
     * The presenter is set before analytics and the image loader. If the presenter provider
     * throws, neither of the other two fields is touched.
     */
    public void injectMembers(DeliveryAddressingFragment instance) {
        injectPresenter(instance, (DeliveryAddressingFragmentPresenter) presenterProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectImageLoader(instance, (ImageLoader) imageLoaderProvider.get());
    }
}
