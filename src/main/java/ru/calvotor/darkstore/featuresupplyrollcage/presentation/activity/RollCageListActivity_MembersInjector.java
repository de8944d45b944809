/*
 * Fills the injected fields of a RollCageListActivity from three providers, through Dagger's
 * MembersInjector interface. The constructor or create captures the providers once. Each
 * injectMembers call then reads the account and settings providers and assigns their values, while
 * the user shift field receives its provider unchanged. Each static inject method writes one
 * activity field directly, so those fields cannot be private.
 */
package ru.calvotor.darkstore.featuresupplyrollcage.presentation.activity;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RollCageListActivity_MembersInjector implements MembersInjector {
    private final Provider accountProvider;
    private final Provider settingsDataSourceProvider;
    private final Provider userShiftProvider;

    /**
     * Parameters come in the order account, user shift, settings, which differs from the field
     * order. Passing them in another order makes a cast in injectMembers fail, or puts a provider
     * into the wrong field.
     */
    public RollCageListActivity_MembersInjector(Provider accountProvider, Provider userShiftProvider, Provider settingsDataSourceProvider) {
        this.accountProvider = accountProvider;
        this.userShiftProvider = userShiftProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
    }

    public static MembersInjector create(Provider accountProvider, Provider userShiftProvider, Provider settingsDataSourceProvider) {
        return new RollCageListActivity_MembersInjector(accountProvider, userShiftProvider, settingsDataSourceProvider);
    }

    @Override
    public void injectMembers(Object instance) {
        // The instance is cast before delegating, so passing any other type throws
        // ClassCastException.
        injectMembers((RollCageListActivity) instance);
    }

    public void injectMembers(RollCageListActivity rollCageListActivity) {
        // The raw providers return Object, so each value is cast here. A provider that yields
        // another type fails at injection time.
        injectAccount(rollCageListActivity, (IAccount) this.accountProvider.get());
        // the provider itself is injected, not its value
        injectUserShift(rollCageListActivity, this.userShiftProvider);
        injectSettingsDataSource(rollCageListActivity, (SettingsDataSource) this.settingsDataSourceProvider.get());
    }

    public static void injectAccount(RollCageListActivity rollCageListActivity, IAccount iAccount) {
        rollCageListActivity.account = iAccount;
    }

    public static void injectUserShift(RollCageListActivity rollCageListActivity, Provider userShift) {
        rollCageListActivity.userShift = userShift;
    }

    public static void injectSettingsDataSource(RollCageListActivity rollCageListActivity, SettingsDataSource settingsDataSource) {
        rollCageListActivity.settingsDataSource = settingsDataSource;
    }
}
