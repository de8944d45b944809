package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.c1_2;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import v3.b_2;

import w3.a_2;

/**
 * Fills four fields of NotificationSettingsFragment by direct assignment, so those fields must
 * stay non-private and reachable from this package.
 */
public final class NotificationSettingsFragment_MembersInjector implements b_2 {

    private final a_2 analyticsProvider;

    private final a_2 preferenceProvider;

    private final a_2 applicationIdProvider;

    private final a_2 viewModelFactoryProvider;

    public NotificationSettingsFragment_MembersInjector(
            a_2 analyticsProvider,
            a_2 preferenceProvider,
            a_2 applicationIdProvider,
            a_2 viewModelFactoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.preferenceProvider = preferenceProvider;
        this.applicationIdProvider = applicationIdProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public void injectMembers(Object instance) {
        // Untyped entry point: anything other than a NotificationSettingsFragment throws
        // ClassCastException.
        injectMembers((NotificationSettingsFragment) instance);
    }

    public void injectMembers(NotificationSettingsFragment instance) {
        // Fields are set in this order, each from its own get() call. A field read before
        // injectMembers runs is still unset.
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectPreference(instance, (PreferencesStorage) preferenceProvider.get());
        // The application id is cast to a plain String, so its binding must supply a String or
        // this cast fails.
        injectApplicationId(instance, (String) applicationIdProvider.get());
        injectViewModelFactory(instance, (c1_2.b_2) viewModelFactoryProvider.get());
    }

    public static b_2 create(
            a_2 analyticsProvider,
            a_2 preferenceProvider,
            a_2 applicationIdProvider,
            a_2 viewModelFactoryProvider) {
        return new NotificationSettingsFragment_MembersInjector(
                analyticsProvider, preferenceProvider, applicationIdProvider, viewModelFactoryProvider);
    }

    public static void injectAnalytics(NotificationSettingsFragment instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectPreference(NotificationSettingsFragment instance,
            PreferencesStorage preference) {
        instance.preference = preference;
    }

    public static void injectApplicationId(NotificationSettingsFragment instance,
            String applicationId) {
        instance.applicationId = applicationId;
    }

    public static void injectViewModelFactory(NotificationSettingsFragment instance,
            c1_2.b_2 viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
