/*
 * Injects a DeliveryListFragment with a DeliveryListPresenter, Analytics and an AppMediator. The
 * three providers are held for the injector's lifetime. Each injectMembers call resolves them in
 * the order presenter, analytics, mediator and assigns the results directly to the fragment,
 * leaving any other fields of the fragment untouched.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureorder.presentation.presenter.DeliveryListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryListFragment_MembersInjector implements MembersInjector {
    private final Provider presenterProvider;

    private final Provider analyticsProvider;

    /**
     * Provider for the AppMediator, the one dependency this fragment shares with
     * AcceptanceListFragment but not with the other delivery fragments.
     */
    private final Provider appMediatorProvider;

    public DeliveryListFragment_MembersInjector(Provider presenterProvider,
            Provider analyticsProvider, Provider appMediatorProvider) {
        this.presenterProvider = presenterProvider;
        this.analyticsProvider = analyticsProvider;
        this.appMediatorProvider = appMediatorProvider;
    }

    public static MembersInjector create(Provider presenterProvider,
            Provider analyticsProvider, Provider appMediatorProvider) {
        return new DeliveryListFragment_MembersInjector(presenterProvider, analyticsProvider, appMediatorProvider);
    }

    public static void injectAnalytics(DeliveryListFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectAppMediator(DeliveryListFragment instance, AppMediator appMediator) {
        instance.appMediator = appMediator;
    }

    public static void injectPresenter(DeliveryListFragment instance,
            DeliveryListPresenter presenter) {
        instance.presenter = presenter;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((DeliveryListFragment) instance);
    }

    /**
     * Running this twice replaces all three references with the second round's values; the
     * injector keeps no record of earlier injections.
     */
    public void injectMembers(DeliveryListFragment instance) {
        injectPresenter(instance, (DeliveryListPresenter) presenterProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
    }
}
