/*
 * Fills a DeliveryFinishFragment's presenter and analytics fields. The instance holds two
 * providers, and injectMembers reads one value from each and writes them straight into the
 * fragment. Because of these direct writes, the fragment's fields must be accessible from this
 * package.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryFinishFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryFinishFragment_MembersInjector implements MembersInjector {
    private final Provider presenterProvider;

    private final Provider analyticsProvider;

    public DeliveryFinishFragment_MembersInjector(Provider presenterProvider,
            Provider analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector create(Provider presenterProvider,
            Provider analyticsProvider) {
        return new DeliveryFinishFragment_MembersInjector(presenterProvider, analyticsProvider);
    }

    public static void injectAnalytics(DeliveryFinishFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    /**
     * Assigns without checks or casts; a caller that already holds a presenter can use it instead
     * of a provider.
     */
    public static void injectPresenter(DeliveryFinishFragment instance,
            DeliveryFinishFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((DeliveryFinishFragment) instance);
    }

    public void injectMembers(DeliveryFinishFragment instance) {
        // A provider yielding the wrong type fails at its cast. A bad analytics value fails only
        // after the presenter has already been stored.
        injectPresenter(instance, (DeliveryFinishFragmentPresenter) presenterProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
    }
}
