/*
 * Dagger factory for ProfilesLocalDataSource: it keeps the DAO provider and, on each get(), asks
 * it for a DAO and builds a new data source around it.
 */
package ru.calvotor.darkstore.featureprofiles.data.source.local;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilesLocalDataSource_Factory implements Factory {

    private final Provider profileDaoProvider;

    public ProfilesLocalDataSource_Factory(Provider profileDaoProvider) {
        this.profileDaoProvider = profileDaoProvider;
    }

    public static ProfilesLocalDataSource_Factory create(Provider profileDaoProvider) {
        return new ProfilesLocalDataSource_Factory(profileDaoProvider);
    }

    public static ProfilesLocalDataSource newInstance(ProfileDao profileDao) {
        return new ProfilesLocalDataSource(profileDao);
    }

    @Override
    public ProfilesLocalDataSource get() {
        // The raw Provider's result is cast to ProfileDao; any other object fails here with a
        // ClassCastException.
        return newInstance((ProfileDao) profileDaoProvider.get());
    }
}
