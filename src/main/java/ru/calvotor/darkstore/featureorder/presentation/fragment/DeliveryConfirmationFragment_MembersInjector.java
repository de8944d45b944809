/*
 * Sets the presenter and analytics fields of a DeliveryConfirmationFragment from two providers
 * kept in final fields. injectMembers is reached either through the raw MembersInjector interface
 * or by a direct call with the fragment. It fetches both values once per call and assigns them,
 * presenter first.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryConfirmationFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryConfirmationFragment_MembersInjector implements MembersInjector {
    private final Provider presenterProvider;

    private final Provider analyticsProvider;

    /**
     * No provider is invoked here; values are produced only at injection time.
     */
    public DeliveryConfirmationFragment_MembersInjector(Provider presenterProvider,
            Provider analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector create(Provider presenterProvider,
            Provider analyticsProvider) {
        return new DeliveryConfirmationFragment_MembersInjector(presenterProvider, analyticsProvider);
    }

    public static void injectAnalytics(DeliveryConfirmationFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectPresenter(DeliveryConfirmationFragment instance,
            DeliveryConfirmationFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((DeliveryConfirmationFragment) instance);
    }

    public void injectMembers(DeliveryConfirmationFragment instance) {
        // Each injection makes its own get call, so reinjecting replaces the presenter reference
        // held by the fragment.
        injectPresenter(instance, (DeliveryConfirmationFragmentPresenter) presenterProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
    }
}
