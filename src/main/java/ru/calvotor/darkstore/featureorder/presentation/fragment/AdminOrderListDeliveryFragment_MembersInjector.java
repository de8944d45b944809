/*
 * Wires analytics, a ViewModelProvider.Factory and an AdminOrderListAdapter into an
 * AdminOrderListDeliveryFragment. It has the same shape as the injectors for the other admin order
 * list fragments. The providers are fixed at construction, and each injectMembers call takes one
 * value from every provider and stores it in the fragment's package-visible field.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminOrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminOrderListDeliveryFragment_MembersInjector implements MembersInjector {
    private final Provider analyticsProvider;

    private final Provider viewModelFactoryProvider;

    private final Provider fragmentAdapterProvider;

    /**
     * The providers are kept rather than resolved here, so no dependency is obtained until the
     * first injectMembers call.
     */
    public AdminOrderListDeliveryFragment_MembersInjector(Provider analyticsProvider,
            Provider viewModelFactoryProvider,
            Provider fragmentAdapterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentAdapterProvider = fragmentAdapterProvider;
    }

    public static MembersInjector create(Provider analyticsProvider,
            Provider viewModelFactoryProvider,
            Provider fragmentAdapterProvider) {
        return new AdminOrderListDeliveryFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider, fragmentAdapterProvider);
    }

    public static void injectAnalytics(AdminOrderListDeliveryFragment instance,
            Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectFragmentAdapter(AdminOrderListDeliveryFragment instance,
            AdminOrderListAdapter fragmentAdapter) {
        instance.fragmentAdapter = fragmentAdapter;
    }

    public static void injectViewModelFactory(AdminOrderListDeliveryFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((AdminOrderListDeliveryFragment) instance);
    }

    public void injectMembers(AdminOrderListDeliveryFragment instance) {
        // Each provider is called once per injection. Injecting the same fragment twice overwrites
        // all three fields with the values from the second round.
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        injectFragmentAdapter(instance, (AdminOrderListAdapter) fragmentAdapterProvider.get());
    }
}
