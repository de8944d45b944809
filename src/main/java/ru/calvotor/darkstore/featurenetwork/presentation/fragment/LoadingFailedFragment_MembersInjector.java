/*
 * Sets the three injected fields of a LoadingFailedFragment for Dagger. injectMembers takes the
 * account and the settings data source from their providers at the moment of injection. It hands
 * over the user-shift provider itself, so the fragment fetches that value only when it asks for
 * it. Each static inject method writes one field and can be used on its own.
 */
package ru.calvotor.darkstore.featurenetwork.presentation.fragment;

import dagger.MembersInjector;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import javax.inject.Provider;

public final class LoadingFailedFragment_MembersInjector implements MembersInjector {
    private final Provider accountProvider;
    private final Provider settingsDataSourceProvider;
    private final Provider userShiftProvider;

    public LoadingFailedFragment_MembersInjector(Provider accountProvider, Provider settingsDataSourceProvider, Provider userShiftProvider) {
        this.accountProvider = accountProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.userShiftProvider = userShiftProvider;
    }

    public static MembersInjector create(Provider accountProvider, Provider settingsDataSourceProvider, Provider userShiftProvider) {
        return new LoadingFailedFragment_MembersInjector(accountProvider, settingsDataSourceProvider, userShiftProvider);
    }

    public static void injectAccount(LoadingFailedFragment instance, IAccount account) {
        instance.account = account;
    }

    public static void injectSettingsDataSource(LoadingFailedFragment instance, SettingsDataSource settingsDataSource) {
        instance.settingsDataSource = settingsDataSource;
    }

    /**
     * The provider, not a value, is stored, so each later get() on the field decides what the
     * fragment sees.
     */
    public static void injectUserShift(LoadingFailedFragment instance, Provider userShift) {
        instance.userShift = userShift;
    }

    /**
     * The untyped MembersInjector entry point casts and delegates; an argument that is not a
     * LoadingFailedFragment throws ClassCastException.
     */
    @Override
    public void injectMembers(Object instance) {
        injectMembers((LoadingFailedFragment) instance);
    }

    public void injectMembers(LoadingFailedFragment instance) {
        injectAccount(instance, (IAccount) this.accountProvider.get());
        injectSettingsDataSource(instance, (SettingsDataSource) this.settingsDataSourceProvider.get());
        injectUserShift(instance, this.userShiftProvider);
    }
}
