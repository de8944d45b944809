/*
 * Supplies an AcceptanceListFragment with four dependencies: an Analytics instance, an
 * AppMediator, an AcceptanceListAdapter and a ViewModelProvider.Factory. The four providers are
 * captured once and reused. On every injectMembers call each provider is queried once and its
 * result is assigned directly to the matching fragment field. The assignments bypass setters, so
 * those fields cannot be private and must stay visible within this package.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;
import ru.calvotor.darkstore.featureorder.presentation.adapter.AcceptanceListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AcceptanceListFragment_MembersInjector implements MembersInjector {
    private final Provider analyticsProvider;

    private final Provider appMediatorProvider;

    private final Provider fragmentAdapterProvider;

    private final Provider viewModelFactoryProvider;

    public AcceptanceListFragment_MembersInjector(Provider analyticsProvider,
            Provider appMediatorProvider, Provider fragmentAdapterProvider,
            Provider viewModelFactoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.appMediatorProvider = appMediatorProvider;
        this.fragmentAdapterProvider = fragmentAdapterProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector create(Provider analyticsProvider,
            Provider appMediatorProvider, Provider fragmentAdapterProvider,
            Provider viewModelFactoryProvider) {
        return new AcceptanceListFragment_MembersInjector(analyticsProvider, appMediatorProvider, fragmentAdapterProvider, viewModelFactoryProvider);
    }

    public static void injectAnalytics(AcceptanceListFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectAppMediator(AcceptanceListFragment instance, AppMediator appMediator) {
        instance.appMediator = appMediator;
    }

    public static void injectFragmentAdapter(AcceptanceListFragment instance,
            AcceptanceListAdapter fragmentAdapter) {
        instance.fragmentAdapter = fragmentAdapter;
    }

    public static void injectViewModelFactory(AcceptanceListFragment instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Casting to the fragment type here turns a wrong argument into a ClassCastException before
     * any provider is called.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((AcceptanceListFragment) instance);
    }

    /**
     * Providers are queried in the order analytics, mediator, adapter, factory. If one get call
     * throws, the fields after it stay as they were while earlier ones already hold their new
     * values, so the fragment is left partly injected.
     */
    public void injectMembers(AcceptanceListFragment instance) {
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
        injectFragmentAdapter(instance, (AcceptanceListAdapter) fragmentAdapterProvider.get());
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }
}
