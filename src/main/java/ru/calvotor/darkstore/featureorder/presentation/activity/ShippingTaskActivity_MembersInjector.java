/*
 * Fills the dependency fields of a ShippingTaskActivity for Dagger. A factory method or the
 * constructor stores nine raw providers. injectMembers then takes a value from eight of them,
 * casts it to the field's type and passes it to a matching static setter. The user shift provider
 * is instead stored as is, so the activity resolves it later. The static setters write straight
 * into the activity's fields, so those fields must be visible from this package.
 */
package ru.calvotor.darkstore.featureorder.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationHelper;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Holds only providers, not values, so one injector can fill many activity instances, and each
 * call asks the providers again.
 */
public final class ShippingTaskActivity_MembersInjector implements MembersInjector<ShippingTaskActivity> {
    private final Provider viewModelFactoryProvider;

    private final Provider settingsDataSourceProvider;

    private final Provider accountProvider;

    /**
     * Unlike the other eight, this provider is never asked for a value here; the whole provider is
     * handed to the activity.
     */
    private final Provider userShiftProvider;

    private final Provider analyticsProvider;

    private final Provider notificationHelperProvider;

    private final Provider callPermissionProvider;

    private final Provider appMediatorProvider;

    private final Provider geoLocationHelperProvider;

    /**
     * Arguments are stored in the given order with no null checks. A null provider fails only
     * later, at its get() in injectMembers, or, for the user shift, is stored as null without
     * error.
     */
    public ShippingTaskActivity_MembersInjector(
        Provider viewModelFactoryProvider,
        Provider settingsDataSourceProvider,
        Provider accountProvider,
        Provider userShiftProvider,
        Provider analyticsProvider,
        Provider notificationHelperProvider,
        Provider callPermissionProvider,
        Provider appMediatorProvider,
        Provider geoLocationHelperProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.accountProvider = accountProvider;
        this.userShiftProvider = userShiftProvider;
        this.analyticsProvider = analyticsProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.callPermissionProvider = callPermissionProvider;
        this.appMediatorProvider = appMediatorProvider;
        this.geoLocationHelperProvider = geoLocationHelperProvider;
    }

    /**
     * Builds a new injector on every call. All parameters are raw Provider, so swapping two
     * positional arguments still compiles but throws ClassCastException at injection, for example
     * when a settings provider lands in the account slot.
     */
    public static MembersInjector<ShippingTaskActivity> create(Provider viewModelFactoryProvider,
                                                               Provider settingsDataSourceProvider,
                                                               Provider accountProvider,
                                                               Provider userShiftProvider,
                                                               Provider analyticsProvider,
                                                               Provider notificationHelperProvider, Provider callPermissionProvider, Provider appMediatorProvider, Provider geoLocationHelperProvider) {
        return new ShippingTaskActivity_MembersInjector(viewModelFactoryProvider, settingsDataSourceProvider, accountProvider, userShiftProvider, analyticsProvider, notificationHelperProvider, callPermissionProvider, appMediatorProvider, geoLocationHelperProvider);
    }

    /**
     * Calls get() once per provider per activity, in the listed order, so a binding that creates
     * objects yields one per injection. A value of the wrong type throws ClassCastException, and
     * the fields set before it stay set.
     */
    @Override
    public void injectMembers(ShippingTaskActivity instance) {
        // A null from a provider passes the cast and is written to the field as null.
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
        injectAccount(instance, (IAccount) accountProvider.get());
        // the provider itself is injected, not its value
        injectUserShift(instance, userShiftProvider);
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectNotificationHelper(instance, (NotificationHelper) notificationHelperProvider.get());
        injectCallPermission(instance, (Permission) callPermissionProvider.get());
        injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
        injectGeoLocationHelper(instance, (GeoLocationHelper) geoLocationHelperProvider.get());
    }

    /**
     * Each static setter is a plain field write that needs no injector, so a single field can be
     * set directly, for example in a test.
     */
    public static void injectViewModelFactory(ShippingTaskActivity instance,
                                              ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSettingsDataSource(ShippingTaskActivity instance,
                                                SettingsDataSource settingsDataSource) {
        instance.settingsDataSource = settingsDataSource;
    }

    public static void injectAccount(ShippingTaskActivity instance, IAccount account) {
        instance.account = account;
    }

    /**
     * Takes a Provider rather than a value, so the activity calls get() when it needs the shift
     * and receives whatever the binding gives at that time.
     */
    public static void injectUserShift(ShippingTaskActivity instance, Provider userShift) {
        instance.userShift = userShift;
    }

    public static void injectAnalytics(ShippingTaskActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectNotificationHelper(ShippingTaskActivity instance,
                                                NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void injectCallPermission(ShippingTaskActivity instance, Permission callPermission) {
        instance.callPermission = callPermission;
    }

    public static void injectAppMediator(ShippingTaskActivity instance, AppMediator appMediator) {
        instance.appMediator = appMediator;
    }

    public static void injectGeoLocationHelper(ShippingTaskActivity instance,
                                               GeoLocationHelper geoLocationHelper) {
        instance.geoLocationHelper = geoLocationHelper;
    }
}
