/*
 * Supplies DarkstoreSettingsRepositoryImpl instances to Dagger by joining a local and a remote
 * settings data source. create wraps two providers, and get resolves both and hands them to
 * newInstance. newInstance calls the constructor directly, so code that already holds both sources
 * can skip the providers.
 */
package ru.calvotor.darkstore.featuresettings.data;

import dagger.internal.Factory;

import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsLocalDataSource;
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsRemoteDataSource;

import javax.inject.Provider;

public final class DarkstoreSettingsRepositoryImpl_Factory implements Factory {

    private final Provider localDataSourceProvider;

    private final Provider remoteDataSourceProvider;

    public DarkstoreSettingsRepositoryImpl_Factory(Provider localDataSourceProvider, Provider remoteDataSourceProvider) {
        this.localDataSourceProvider = localDataSourceProvider;
        this.remoteDataSourceProvider = remoteDataSourceProvider;
    }

    /**
     * Both arguments are untyped providers, so swapping them still compiles and only shows up as a
     * ClassCastException when get casts the results.
     */
    public static DarkstoreSettingsRepositoryImpl_Factory create(Provider localDataSourceProvider, Provider remoteDataSourceProvider) {
        return new DarkstoreSettingsRepositoryImpl_Factory(localDataSourceProvider, remoteDataSourceProvider);
    }

    public static DarkstoreSettingsRepositoryImpl newInstance(DarkstoreSettingsLocalDataSource localDataSource, DarkstoreSettingsRemoteDataSource remoteDataSource) {
        return new DarkstoreSettingsRepositoryImpl(localDataSource, remoteDataSource);
    }

    @Override
    public DarkstoreSettingsRepositoryImpl get() {
        // The local source is resolved before the remote one, matching the constructor's parameter
        // order. Both providers are asked again on every call, so whether the sources are shared
        // depends on how those providers are scoped.
        return newInstance((DarkstoreSettingsLocalDataSource) localDataSourceProvider.get(),
                (DarkstoreSettingsRemoteDataSource) remoteDataSourceProvider.get());
    }
}
