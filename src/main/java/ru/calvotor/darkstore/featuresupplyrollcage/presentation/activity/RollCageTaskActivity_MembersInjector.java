/*
 * Fills five injected fields of a RollCageTaskActivity through Dagger's MembersInjector interface,
 * using providers captured once at construction. Each injectMembers call reads the mediator,
 * account, settings and view model factory providers once and assigns their values in that order.
 * The user shift field keeps its provider, so the activity resolves that value later by calling
 * get(). Each static inject method sets one field by writing straight to the activity, so those
 * fields cannot be private.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity;

import androidx.lifecycle.ViewModelProvider;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;
import ru.calvotor.darkstore.coredi.mediator.AppMediator;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageTaskActivity_MembersInjector implements MembersInjector {
    private final Provider appMediatorProvider;
    private final Provider accountProvider;
    private final Provider settingsDataSourceProvider;
    private final Provider viewModelFactoryProvider;
    private final Provider userShiftProvider;

    /**
     * Arguments come in the order mediator, account, user shift, settings, view model factory,
     * which is not the field declaration order. Passing them in another order makes a cast in
     * injectMembers fail, or places a provider in the wrong field.
     */
    public RollCageTaskActivity_MembersInjector(Provider appMediatorProvider, Provider accountProvider, Provider userShiftProvider, Provider settingsDataSourceProvider, Provider viewModelFactoryProvider) {
        this.appMediatorProvider = appMediatorProvider;
        this.accountProvider = accountProvider;
        this.userShiftProvider = userShiftProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    public static MembersInjector create(Provider appMediatorProvider, Provider accountProvider, Provider userShiftProvider, Provider settingsDataSourceProvider, Provider viewModelFactoryProvider) {
        return new RollCageTaskActivity_MembersInjector(appMediatorProvider, accountProvider, userShiftProvider, settingsDataSourceProvider, viewModelFactoryProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // The untyped instance is cast, so passing anything but a RollCageTaskActivity throws
        // ClassCastException.
        injectMembers((RollCageTaskActivity) instance);
    }

    public void injectMembers(RollCageTaskActivity rollCageTaskActivity) {
        injectAppMediator(rollCageTaskActivity, (AppMediator) this.appMediatorProvider.get());
        injectAccount(rollCageTaskActivity, (IAccount) this.accountProvider.get());
        // the provider itself is injected, not its value
        injectUserShift(rollCageTaskActivity, this.userShiftProvider);
        injectSettingsDataSource(rollCageTaskActivity, (SettingsDataSource) this.settingsDataSourceProvider.get());
        // Every injection calls get() again, so whether two activities share one factory depends
        // on the binding behind the provider.
        injectViewModelFactory(rollCageTaskActivity, (ViewModelProvider.Factory) this.viewModelFactoryProvider.get());
    }

    public static void injectAppMediator(RollCageTaskActivity rollCageTaskActivity, AppMediator appMediator) {
        rollCageTaskActivity.appMediator = appMediator;
    }

    public static void injectAccount(RollCageTaskActivity rollCageTaskActivity, IAccount iAccount) {
        rollCageTaskActivity.account = iAccount;
    }

    public static void injectUserShift(RollCageTaskActivity rollCageTaskActivity, Provider userShift) {
        rollCageTaskActivity.userShift = userShift;
    }

    public static void injectSettingsDataSource(RollCageTaskActivity rollCageTaskActivity, SettingsDataSource settingsDataSource) {
        rollCageTaskActivity.settingsDataSource = settingsDataSource;
    }

    public static void injectViewModelFactory(RollCageTaskActivity rollCageTaskActivity, ViewModelProvider.Factory viewModelFactory) {
        rollCageTaskActivity.viewModelFactory = viewModelFactory;
    }
}
