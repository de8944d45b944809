/*
 * Fills the presenter and analytics fields of an AcceptanceCrossDockingFragment from two Dagger
 * providers. The providers are stored at construction, either directly or through create. Each
 * injectMembers call pulls one value from each provider and writes it straight into the fragment's
 * fields, presenter first. The static inject methods let a caller set one field without going
 * through a provider.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.presenter.AcceptanceCrossDockingFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptanceCrossDockingFragment_MembersInjector implements MembersInjector {
    private final Provider presenterProvider;

    private final Provider analyticsProvider;

    public AcceptanceCrossDockingFragment_MembersInjector(Provider presenterProvider,
            Provider analyticsProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector create(Provider presenterProvider,
            Provider analyticsProvider) {
        return new AcceptanceCrossDockingFragment_MembersInjector(presenterProvider, analyticsProvider);
    }

    public static void injectAnalytics(AcceptanceCrossDockingFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectPresenter(AcceptanceCrossDockingFragment instance,
            AcceptanceCrossDockingFragmentPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Entry point of the raw MembersInjector interface; the cast throws ClassCastException for any
     * object that is not this fragment type.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((AcceptanceCrossDockingFragment) instance);
    }

    public void injectMembers(AcceptanceCrossDockingFragment instance) {
        // Each call asks each provider once; whether the values are new or shared depends on how
        // the providers are bound.
        injectPresenter(instance, (AcceptanceCrossDockingFragmentPresenter) presenterProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
    }
}
