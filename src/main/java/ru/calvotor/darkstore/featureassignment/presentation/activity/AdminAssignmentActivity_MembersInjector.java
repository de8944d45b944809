/*
 * Sets the seven injected fields of AdminAssignmentActivity from providers passed in at
 * construction. create only wraps the constructor. injectMembers resolves each provider at the
 * moment of injection and passes the value to a static setter, which writes the field directly.
 * Those fields must therefore be reachable from this package.
 */
package ru.calvotor.darkstore.featureassignment.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.common.utils.Permission;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of AdminAssignmentActivity, one provider per field,
 * in the order of the constructor.
 * userShift gets the provider itself, not its value.
 */
public final class AdminAssignmentActivity_MembersInjector implements MembersInjector<AdminAssignmentActivity> {
    /**
     * The providers are raw types, so a provider of the wrong type is accepted here and fails only
     * with ClassCastException when injectMembers casts its value.
     */
    private final Provider viewModelFactoryProvider;

    private final Provider userShiftProvider;

    private final Provider settingsDataSourceProvider;

    private final Provider callPermissionProvider;

    private final Provider accountProvider;

    private final Provider appMediatorProvider;

    private final Provider analyticsProvider;

    public AdminAssignmentActivity_MembersInjector(
        Provider viewModelFactoryProvider,
        Provider userShiftProvider,
        Provider settingsDataSourceProvider,
        Provider callPermissionProvider,
        Provider accountProvider,
        Provider appMediatorProvider,
        Provider analyticsProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.userShiftProvider = userShiftProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.callPermissionProvider = callPermissionProvider;
        this.accountProvider = accountProvider;
        this.appMediatorProvider = appMediatorProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static MembersInjector<AdminAssignmentActivity> create(
        Provider viewModelFactoryProvider,
        Provider userShiftProvider,
        Provider settingsDataSourceProvider,
        Provider callPermissionProvider,
        Provider accountProvider,
        Provider appMediatorProvider,
        Provider analyticsProvider) {
        return new AdminAssignmentActivity_MembersInjector(viewModelFactoryProvider, userShiftProvider, settingsDataSourceProvider, callPermissionProvider, accountProvider, appMediatorProvider, analyticsProvider);
    }

    /**
     * Each call resolves the providers again, so injecting the same activity twice can assign new
     * instances, depending on how each provider is scoped.
     */
    @Override
    public void injectMembers(AdminAssignmentActivity instance) {
        // Providers are read in a fixed order. If one get throws, the fields before it are already
        // assigned and the fields after it stay unset.
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        // No get is called here, so this step cannot throw from the provider. Each later get on
        // the stored provider yields whatever it supplies at that time, not a value fixed at
        // injection.
        injectUserShift(instance, userShiftProvider);
        injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
        injectCallPermission(instance, (Permission) callPermissionProvider.get());
        injectAccount(instance, (IAccount) accountProvider.get());
        injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
    }

    /**
     * The static setters can be called alone to set a single field. They do no null check, so a
     * null value is stored as is.
     */
    public static void injectViewModelFactory(AdminAssignmentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectUserShift(AdminAssignmentActivity instance, Provider userShift) {
        instance.userShift = userShift;
    }

    public static void injectSettingsDataSource(AdminAssignmentActivity instance, SettingsDataSource settingsDataSource) {
        instance.settingsDataSource = settingsDataSource;
    }

    public static void injectCallPermission(AdminAssignmentActivity instance, Permission callPermission) {
        instance.callPermission = callPermission;
    }

    public static void injectAccount(AdminAssignmentActivity instance, IAccount account) {
        instance.account = account;
    }

    public static void injectAppMediator(AdminAssignmentActivity instance, AppMediator appMediator) {
        instance.appMediator = appMediator;
    }

    public static void injectAnalytics(AdminAssignmentActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
