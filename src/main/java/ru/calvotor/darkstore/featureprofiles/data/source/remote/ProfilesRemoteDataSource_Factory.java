/*
 * Builds a ProfilesRemoteDataSource for Dagger. The factory holds a provider of the API, and each
 * get call pulls a ProfilesApi from it and passes it straight to the data source constructor.
 */
package ru.calvotor.darkstore.featureprofiles.data.source.remote;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featureprofiles.data.ProfilesApi;

import javax.inject.Provider;

public final class ProfilesRemoteDataSource_Factory implements Factory {

    private final Provider profilesApiProvider;

    public ProfilesRemoteDataSource_Factory(Provider profilesApiProvider) {
        this.profilesApiProvider = profilesApiProvider;
    }

    public static ProfilesRemoteDataSource_Factory create(Provider profilesApiProvider) {
        return new ProfilesRemoteDataSource_Factory(profilesApiProvider);
    }

    public static ProfilesRemoteDataSource newInstance(ProfilesApi profilesApi) {
        return new ProfilesRemoteDataSource(profilesApi);
    }

    @Override
    public ProfilesRemoteDataSource get() {
        // The provider is untyped, so its result is cast to ProfilesApi, and any other object
        // fails here with a ClassCastException.
        return newInstance((ProfilesApi) profilesApiProvider.get());
    }
}
