/*
 * Sets the presenter and analytics fields of a DeliveryPostProcessingFragment. Two providers are
 * fixed when the injector is built. injectMembers pulls one value from each per call, storing the
 * presenter before the analytics object.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryPostProcessingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPostProcessingFragment_MembersInjector implements MembersInjector {
    private final Provider presenterProvider;

    private final Provider analyticsProvider;

    /**
     * Providers are stored as given; nothing checks them for null until injection.
     */
    public DeliveryPostProcessingFragment_MembersInjector(Provider presenterProvider,
            Provider analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector create(Provider presenterProvider,
            Provider analyticsProvider) {
        return new DeliveryPostProcessingFragment_MembersInjector(presenterProvider, analyticsProvider);
    }

    /**
     * Static setter that skips the providers; it can set this one field alone without touching the
     * presenter.
     */
    public static void injectAnalytics(DeliveryPostProcessingFragment instance,
            Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectPresenter(DeliveryPostProcessingFragment instance,
            DeliveryPostProcessingFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((DeliveryPostProcessingFragment) instance);
    }

    public void injectMembers(DeliveryPostProcessingFragment instance) {
        // If the presenter provider throws, analytics is left unchanged because its provider is
        // never reached.
        injectPresenter(instance, (DeliveryPostProcessingFragmentPresenter) presenterProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
    }
}
