/*
 * Sets the seven injected fields of ResponsibleAssignmentActivity, including its notification
 * helper, from providers passed in at construction. create only wraps the constructor.
 * injectMembers resolves each provider when it is called and passes the value to a static setter,
 * which writes the field directly. Those fields must therefore be reachable from this package.
 */
package ru.calvotor.darkstore.featureassignment.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.NotificationHelper;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of ResponsibleAssignmentActivity, one provider per field,
 * in the order of the constructor.
 * userShift gets the provider itself, not its value.
 */
public final class ResponsibleAssignmentActivity_MembersInjector implements MembersInjector<ResponsibleAssignmentActivity> {
    /**
     * The providers are raw types, so a provider of the wrong type is accepted here and fails only
     * with ClassCastException when injectMembers casts its value.
     */
    private final Provider accountProvider;

    private final Provider analyticsProvider;

    private final Provider appMediatorProvider;

    private final Provider notificationHelperProvider;

    private final Provider settingsDataSourceProvider;

    private final Provider userShiftProvider;

    private final Provider viewModelFactoryProvider;

    public ResponsibleAssignmentActivity_MembersInjector(
        Provider accountProvider,
        Provider analyticsProvider,
        Provider appMediatorProvider,
        Provider notificationHelperProvider,
        Provider settingsDataSourceProvider,
        Provider userShiftProvider,
        Provider viewModelFactoryProvider) {
        this.accountProvider = accountProvider;
        this.analyticsProvider = analyticsProvider;
        this.appMediatorProvider = appMediatorProvider;
        this.notificationHelperProvider = notificationHelperProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.userShiftProvider = userShiftProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector<ResponsibleAssignmentActivity> create(
        Provider accountProvider,
        Provider analyticsProvider,
        Provider appMediatorProvider,
        Provider notificationHelperProvider,
        Provider settingsDataSourceProvider,
        Provider userShiftProvider,
        Provider viewModelFactoryProvider) {
        return new ResponsibleAssignmentActivity_MembersInjector(accountProvider, analyticsProvider, appMediatorProvider, notificationHelperProvider, settingsDataSourceProvider, userShiftProvider, viewModelFactoryProvider);
    }

    /**
     * Each call resolves the providers again, so a second injection can assign new instances,
     * depending on how each provider is scoped.
     */
    @Override
    public void injectMembers(ResponsibleAssignmentActivity instance) {
        // Fields are filled in a fixed order. If one get throws, the fields before it are already
        // assigned and the fields after it stay unset.
        injectAccount(instance, (IAccount) accountProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
        injectNotificationHelper(instance, (NotificationHelper) notificationHelperProvider.get());
        injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
        // No get is called here, so this step cannot throw from the provider. Each later get on
        // the stored provider yields whatever it supplies at that time.
        injectUserShift(instance, userShiftProvider);
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
    }

    /**
     * The setters do no null check and can be called alone to set a single field.
     */
    public static void injectAccount(ResponsibleAssignmentActivity instance, IAccount account) {
        instance.account = account;
    }

    public static void injectAnalytics(ResponsibleAssignmentActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectAppMediator(ResponsibleAssignmentActivity instance, AppMediator appMediator) {
        instance.appMediator = appMediator;
    }

    public static void injectNotificationHelper(ResponsibleAssignmentActivity instance, NotificationHelper notificationHelper) {
        instance.notificationHelper = notificationHelper;
    }

    public static void injectSettingsDataSource(ResponsibleAssignmentActivity instance, SettingsDataSource settingsDataSource) {
        instance.settingsDataSource = settingsDataSource;
    }

    public static void injectUserShift(ResponsibleAssignmentActivity instance, Provider userShift) {
        instance.userShift = userShift;
    }

    public static void injectViewModelFactory(ResponsibleAssignmentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
