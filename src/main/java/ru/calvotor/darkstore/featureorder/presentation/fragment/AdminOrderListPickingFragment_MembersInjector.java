/*
 * Populates an AdminOrderListPickingFragment with three dependencies: analytics, a
 * ViewModelProvider.Factory and an AdminOrderListAdapter. Construction only records the three
 * providers. The work happens in injectMembers, which resolves each provider once and assigns the
 * results directly to the fragment, so it has to run before the fragment reads any of those
 * fields.
 */
package ru.calvotor.darkstore.featureorder.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.featureorder.presentation.adapter.AdminOrderListAdapter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdminOrderListPickingFragment_MembersInjector implements MembersInjector {
    private final Provider analyticsProvider;

    private final Provider viewModelFactoryProvider;

    private final Provider fragmentAdapterProvider;

    public AdminOrderListPickingFragment_MembersInjector(Provider analyticsProvider,
            Provider viewModelFactoryProvider,
            Provider fragmentAdapterProvider) {
        this.analyticsProvider = analyticsProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.fragmentAdapterProvider = fragmentAdapterProvider;
    }

    public static MembersInjector create(Provider analyticsProvider,
            Provider viewModelFactoryProvider,
            Provider fragmentAdapterProvider) {
        return new AdminOrderListPickingFragment_MembersInjector(analyticsProvider, viewModelFactoryProvider, fragmentAdapterProvider);
    }

    /**
     * Direct field write with no null check, so passing null simply clears the fragment's
     * analytics reference.
     */
    public static void injectAnalytics(AdminOrderListPickingFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectFragmentAdapter(AdminOrderListPickingFragment instance,
            AdminOrderListAdapter fragmentAdapter) {
        instance.fragmentAdapter = fragmentAdapter;
    }

    public static void injectViewModelFactory(AdminOrderListPickingFragment instance,
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(Object instance) {
        injectMembers((AdminOrderListPickingFragment) instance);
    }

    /**
     * Values are fetched and stored one at a time. A failure in the factory provider leaves
     * analytics already set and the adapter untouched.
     */
    public void injectMembers(AdminOrderListPickingFragment instance) {
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        injectFragmentAdapter(instance, (AdminOrderListAdapter) fragmentAdapterProvider.get());
    }
}
