package ru.calvotor.darkstore.app.di.module

import javax.inject.Provider
import okhttp3.Interceptor
import okhttp3.Response
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.Log

/**
 * Adds the Accept, Cache-Control and User-Agent headers to every call, and the bearer token when
 * the stored token is authorized. The token is read from the provider on each request, so a token
 * stored after sign-in is used without rebuilding the client.
 */
class AuthInterceptor(
    private val settingsDataSource: SettingsDataSource,
    private val accessTokenProvider: Provider<IAccessToken>,
    private val account: IAccount
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val newRequest = chain.request()
            .newBuilder()
            .addHeader("Accept", settingsDataSource.requestAcceptHeader)
            .addHeader("Cache-Control", "no-cache")
            .addHeader("User-Agent", settingsDataSource.requestUserAgentHeader)

        val accessToken = accessTokenProvider.get()
        if (accessToken.isAuthorized) {
            Log.d("account: $account authorized")
            newRequest.addHeader("Authorization", "Bearer " + accessToken.accessToken)
        } else {
            Log.d("account not authorized")
        }

        return chain.proceed(newRequest.build())
    }
}
