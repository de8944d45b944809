/*
 * Sets the six injected fields of CreateAssignmentActivity from providers passed in at
 * construction. create only wraps the constructor. injectMembers resolves each provider when it is
 * called and passes the value to a static setter, which assigns the field directly. Those fields
 * must therefore be reachable from this package.
 */
package ru.calvotor.darkstore.featureassignment.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.Analytics;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of CreateAssignmentActivity, one provider per field,
 * in the order of the constructor.
 * userShift gets the provider itself, not its value.
 */
public final class CreateAssignmentActivity_MembersInjector implements MembersInjector<CreateAssignmentActivity> {
    /**
     * The providers are raw types, so a provider of the wrong type is accepted here and fails only
     * with ClassCastException when injectMembers casts its value.
     */
    private final Provider accountProvider;

    private final Provider analyticsProvider;

    private final Provider appMediatorProvider;

    private final Provider userShiftProvider;

    private final Provider viewModelFactoryProvider;

    private final Provider settingsDataSourceProvider;

    public CreateAssignmentActivity_MembersInjector(
        Provider accountProvider,
        Provider analyticsProvider,
        Provider appMediatorProvider,
        Provider userShiftProvider,
        Provider viewModelFactoryProvider,
        Provider settingsDataSourceProvider) {
        this.accountProvider = accountProvider;
        this.analyticsProvider = analyticsProvider;
        this.appMediatorProvider = appMediatorProvider;
        this.userShiftProvider = userShiftProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
    }

    public static MembersInjector<CreateAssignmentActivity> create(
        Provider accountProvider,
        Provider analyticsProvider,
        Provider appMediatorProvider,
        Provider userShiftProvider,
        Provider viewModelFactoryProvider,
        Provider settingsDataSourceProvider) {
        return new CreateAssignmentActivity_MembersInjector(accountProvider, analyticsProvider, appMediatorProvider, userShiftProvider, viewModelFactoryProvider, settingsDataSourceProvider);
    }

    /**
     * Each call resolves the providers again, so a second injection can assign new instances,
     * depending on how each provider is scoped.
     */
    @Override
    public void injectMembers(CreateAssignmentActivity instance) {
        // Fields are filled in a fixed order. If one get throws, the fields before it are already
        // assigned and the fields after it stay unset.
        injectAccount(instance, (IAccount) accountProvider.get());
        injectAnalytics(instance, (Analytics) analyticsProvider.get());
        injectAppMediator(instance, (AppMediator) appMediatorProvider.get());
        // No get is called here, so this step cannot throw from the provider, and the shift is
        // resolved only when the activity asks for it.
        injectUserShift(instance, userShiftProvider);
        injectViewModelFactory(instance, (ViewModelProvider.Factory) viewModelFactoryProvider.get());
        injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
    }

    /**
     * The setters do no null check and can be called alone to set a single field.
     */
    public static void injectAccount(CreateAssignmentActivity instance, IAccount account) {
        instance.account = account;
    }

    public static void injectAnalytics(CreateAssignmentActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectAppMediator(CreateAssignmentActivity instance, AppMediator appMediator) {
        instance.appMediator = appMediator;
    }

    public static void injectUserShift(CreateAssignmentActivity instance, Provider userShift) {
        instance.userShift = userShift;
    }

    public static void injectViewModelFactory(CreateAssignmentActivity instance, ViewModelProvider.Factory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    public static void injectSettingsDataSource(CreateAssignmentActivity instance, SettingsDataSource settingsDataSource) {
        instance.settingsDataSource = settingsDataSource;
    }
}
