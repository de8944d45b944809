/*
 * Injects an AdminOrderListAcceptanceFragment with analytics, a ViewModelProvider.Factory and an
 * AdminOrderListAdapter. The three providers are held in final fields set by the constructor or by
 * create. injectMembers reads one value from each provider and assigns it to the fragment's field
 * of the same role. The static per-field methods each write a single field, for code that already
 * has the value.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminOrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminOrderListAcceptanceFragment_MembersInjector implements MembersInjector {
    private final Provider analyticsProvider;

    private final Provider viewModelFactoryProvider;

    private final Provider fragmentAdapterProvider;

    public AdminOrderListAcceptanceFragment_MembersInjector(Provider analyticsProvider,
            Provider viewModelFactoryProvider,
            Provider fragmentAdapterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentAdapterProvider = fragmentAdapterProvider;
    }

    /**
     * Returns the interface type, so callers see only injectMembers; the result is the same as
     * calling the constructor.
     */
    public static MembersInjector create(Provider analyticsProvider,
            Provider viewModelFactoryProvider,
            Provider fragmentAdapterProvider) {
        return new AdminOrderListAcceptanceFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider, fragmentAdapterProvider);
    }

    public static void injectAnalytics(AdminOrderListAcceptanceFragment instance,
            Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectFragmentAdapter(AdminOrderListAcceptanceFragment instance,
            AdminOrderListAdapter fragmentAdapter) {
        instance.fragmentAdapter = fragmentAdapter;
    }

    public static void injectViewModelFactory(AdminOrderListAcceptanceFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((AdminOrderListAcceptanceFragment) instance);
    }

    /**
     * The three assignments are independent of each other. An exception from a provider leaves the
     * later fields unchanged and the earlier ones already set.
     */
    public void injectMembers(AdminOrderListAcceptanceFragment instance) {
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        injectFragmentAdapter(instance, (AdminOrderListAdapter) fragmentAdapterProvider.get());
    }
}
