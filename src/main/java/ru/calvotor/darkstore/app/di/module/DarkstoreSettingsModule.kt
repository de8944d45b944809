/*
 * Wires the darkstore settings feature into Dagger. A local source built on preferences, Gson and
 * account storage and a remote source built on the API both feed the repository. The repository,
 * account storage and two use-case providers then feed the SettingsApiContract that the rest of
 * the app injects. None of the methods has a scope annotation, so Dagger calls them again for
 * every injection point.
 */
package ru.calvotor.darkstore.app.di.module

import dagger.Module
import dagger.Provides
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.featuresettings.data.DarkstoreSettingsRepositoryImpl
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsApi
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsLocalDataSource
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsRemoteDataSource
import ru.calvotor.darkstore.featuresettings.domain.DarkstoreSettingsRepository
import ru.calvotor.darkstore.featuresettings.domain.usecase.GetDarkstoreSettingsNoCacheUseCase
import ru.calvotor.darkstore.featuresettings.domain.usecase.GetFreshDarkStoreSettingsUseCase
import ru.calvotor.darkstore.featuresettings.settings.SettingsApiContractImpl
import javax.inject.Provider
import com.google.gson.Gson

@Module
class DarkstoreSettingsModule {

    @Provides
    fun provideDarkstoreSettingsLocalDataSource(preferences: PreferencesStorage, gson: Gson, accountStorage: AccountStorage) =
        DarkstoreSettingsLocalDataSource(preferences, gson, accountStorage)

    @Provides
    fun provideDarkstoreSettingsRemoteDataSource(api: DarkstoreSettingsApi) =
        DarkstoreSettingsRemoteDataSource(api)

    /**
     * The parameters arrive as remote then local, but DarkstoreSettingsRepositoryImpl takes them
     * as local then remote, so keep that order if either list changes.
     */
    @Provides
    fun provideDarkstoreSettingsRepository(
        remoteDataSource: DarkstoreSettingsRemoteDataSource,
        localDataSource: DarkstoreSettingsLocalDataSource
    ): DarkstoreSettingsRepository =
        DarkstoreSettingsRepositoryImpl(localDataSource, remoteDataSource)

    /**
     * Both Provider arguments are passed straight through in the order they are declared
     * here.
     */
    @Provides
    fun provideSettingsApiContract(
        accountStorage: AccountStorage,
        repository: DarkstoreSettingsRepository,
        getDarkstoreSettingsNoCacheUseCase: Provider<GetDarkstoreSettingsNoCacheUseCase>,
        getFreshDarkStoreSettings: Provider<GetFreshDarkStoreSettingsUseCase>
    ): SettingsApiContract =
        SettingsApiContractImpl(accountStorage, repository, getDarkstoreSettingsNoCacheUseCase, getFreshDarkStoreSettings)
}
