/*
 * Fills the injectable fields of a NotificationSettingsFragment that already exists, using four
 * providers. injectMembers resolves each provider and stores the value through a static setter,
 * one field per setter. The static setters can also be called on their own to set a single field.
 * Fields are assigned directly, so the fragment fields must be visible within this package.
 */
package ru.calvotor.darkstore.featureshift.presentation.fragment;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.PreferencesStorage;
import ru.calvotor.darkstore.common.interfaces.Analytics;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationSettingsFragment_MembersInjector implements MembersInjector {

    private final Provider analyticsProvider;

    private final Provider preferenceProvider;

    private final Provider applicationIdProvider;

    private final Provider viewModelFactoryProvider;

    public NotificationSettingsFragment_MembersInjector(
            Provider analyticsProvider,
            Provider preferenceProvider,
            Provider applicationIdProvider,
            Provider viewModelFactoryProvider) {
        this.analyticsProvider = analyticsProvider;
        this.preferenceProvider = preferenceProvider;
        this.applicationIdProvider = applicationIdProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    /**
     * The untyped entry point casts its argument, so passing any other object throws
     * ClassCastException before any field is set.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((NotificationSettingsFragment) instance);
    }

    /**
     * Sets analytics, preference, applicationId and viewModelFactory in that order, calling each
     * provider's get once. Calling this again replaces all four fields with freshly resolved
     * values.
     */
    public void injectMembers(NotificationSettingsFragment instance) {
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectPreference(instance, (PreferencesStorage) preferenceProvider.get());
        // The application id arrives as a plain String from its provider. Its content is not
        // checked here, and a null value would be stored as it is.
        injectApplicationId(instance, (String) applicationIdProvider.get());
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    /**
     * Returns the injector typed only as MembersInjector, so callers use the Object overload of
     * injectMembers.
     */
    public static MembersInjector create(
            Provider analyticsProvider,
            Provider preferenceProvider,
            Provider applicationIdProvider,
            Provider viewModelFactoryProvider) {
        return new NotificationSettingsFragment_MembersInjector(
                analyticsProvider, preferenceProvider, applicationIdProvider, viewModelFactoryProvider);
    }

    /**
     * Plain field assignment with no null check; the fragment sees whatever value is passed.
     */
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
            ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
