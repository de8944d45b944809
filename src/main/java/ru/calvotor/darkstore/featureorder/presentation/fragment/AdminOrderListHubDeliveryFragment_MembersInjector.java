/*
 * Hands an AdminOrderListHubDeliveryFragment its analytics object, view model factory and
 * AdminOrderListAdapter. The injector stores three providers. injectMembers pulls from them in the
 * order analytics, factory, adapter and writes each result into the fragment field of the same
 * role. Nothing is cached between calls, so the providers alone decide whether repeated injections
 * share instances.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminOrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminOrderListHubDeliveryFragment_MembersInjector implements MembersInjector {
    private final Provider analyticsProvider;

    private final Provider viewModelFactoryProvider;

    private final Provider fragmentAdapterProvider;

    public AdminOrderListHubDeliveryFragment_MembersInjector(Provider analyticsProvider,
            Provider viewModelFactoryProvider,
            Provider fragmentAdapterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentAdapterProvider = fragmentAdapterProvider;
    }

    /**
     * Static factory used in place of the constructor. It performs no checks, so a null provider
     * is only noticed when injectMembers calls get on it and throws NullPointerException.
     */
    public static MembersInjector create(Provider analyticsProvider,
            Provider viewModelFactoryProvider,
            Provider fragmentAdapterProvider) {
        return new AdminOrderListHubDeliveryFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider, fragmentAdapterProvider);
    }

    public static void injectAnalytics(AdminOrderListHubDeliveryFragment instance,
            Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectFragmentAdapter(AdminOrderListHubDeliveryFragment instance,
            AdminOrderListAdapter fragmentAdapter) {
        instance.fragmentAdapter = fragmentAdapter;
    }

    public static void injectViewModelFactory(AdminOrderListHubDeliveryFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((AdminOrderListHubDeliveryFragment) instance);
    }

    public void injectMembers(AdminOrderListHubDeliveryFragment instance) {
        // A null fragment is not rejected up front: the analytics provider is called first, and
        // only then does the field write on null throw NullPointerException.
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        injectFragmentAdapter(instance, (AdminOrderListAdapter) fragmentAdapterProvider.get());
    }
}
