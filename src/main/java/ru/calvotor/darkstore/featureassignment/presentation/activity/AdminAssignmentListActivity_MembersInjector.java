/*
 * Sets the account, settings data source and user-shift fields of AdminAssignmentListActivity.
 * injectMembers resolves the first two providers when it is called and hands each result to a
 * static setter, which writes the field directly.
 */
package ru.calvotor.darkstore.featureassignment.presentation.activity;

import ru.calvotor.darkstore.common.data.SettingsDataSource;
import ru.calvotor.darkstore.common.interfaces.account.IAccount;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the injected fields of AdminAssignmentListActivity, one provider per field,
 * in the order of the constructor.
 * userShift gets the provider itself, not its value.
 */
public final class AdminAssignmentListActivity_MembersInjector implements MembersInjector<AdminAssignmentListActivity> {
    /**
     * Raw provider types mean a provider of the wrong type shows up only as a ClassCastException
     * inside injectMembers.
     */
    private final Provider accountProvider;

    private final Provider settingsDataSourceProvider;

    private final Provider userShiftProvider;

    public AdminAssignmentListActivity_MembersInjector(
        Provider accountProvider,
        Provider settingsDataSourceProvider,
        Provider userShiftProvider) {
        this.accountProvider = accountProvider;
        this.settingsDataSourceProvider = settingsDataSourceProvider;
        this.userShiftProvider = userShiftProvider;
    }

    public static MembersInjector<AdminAssignmentListActivity> create(
        Provider accountProvider,
        Provider settingsDataSourceProvider,
        Provider userShiftProvider) {
        return new AdminAssignmentListActivity_MembersInjector(accountProvider, settingsDataSourceProvider, userShiftProvider);
    }

    @Override
    public void injectMembers(AdminAssignmentListActivity instance) {
        // If the account provider throws, neither of the later fields is set.
        injectAccount(instance, (IAccount) accountProvider.get());
        injectSettingsDataSource(instance, (SettingsDataSource) settingsDataSourceProvider.get());
        // The provider is stored without calling get, so nothing about the user shift is resolved
        // during injection.
        injectUserShift(instance, userShiftProvider);
    }

    public static void injectAccount(AdminAssignmentListActivity instance, IAccount account) {
        instance.account = account;
    }

    public static void injectSettingsDataSource(AdminAssignmentListActivity instance, SettingsDataSource settingsDataSource) {
        instance.settingsDataSource = settingsDataSource;
    }

    /**
     * The provider is written with no null check. A null provider is stored as is and fails only
     * when the activity calls get on it.
     */
    public static void injectUserShift(AdminAssignmentListActivity instance, Provider userShift) {
        instance.userShift = userShift;
    }
}
