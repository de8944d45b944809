package ru.calvotor.darkstore.app.di.module

import javax.inject.Provider
import okhttp3.Interceptor
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount

/**
 * The images client's headers: the same as every other call's (AuthInterceptor).
 */
class ImagesAuthInterceptor(
    settingsDataSource: SettingsDataSource,
    accessTokenProvider: Provider<IAccessToken>,
    account: IAccount
) : Interceptor by AuthInterceptor(settingsDataSource, accessTokenProvider, account)
