/*
 * Builds a separate network stack for alarm checks: the base URL from settings, an OkHttp client
 * with short timeouts and logging, a Gson Retrofit, the AlarmApi it creates, and finally an
 * AlarmRemoteRepository. The AlarmComponent qualifier keeps this URL, client and Retrofit apart
 * from other String, OkHttpClient and Retrofit bindings. No provider here is scoped, so each
 * AlarmRepository request builds a new client and Retrofit.
 */
package ru.calvotor.darkstore.app.di.module

import dagger.Module
import dagger.Provides

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.calvotor.darkstore.app.data.AlarmApi
import ru.calvotor.darkstore.app.data.repository.AlarmRemoteRepository
import ru.calvotor.darkstore.app.data.source.AlarmRepository
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.coredi.qualifier.AlarmComponent

@Module
class AlarmModule {

    @Provides
    fun provideAlarmRepository(api: AlarmApi): AlarmRepository {
        return AlarmRemoteRepository(api)
    }

    /**
     * Read from settings on every request; a URL whose path does not end in a slash makes
     * Retrofit's baseUrl throw.
     */
    @AlarmComponent
    @Provides
    fun provideAlarmUrl(settingsDataSource: SettingsDataSource): String {
        return settingsDataSource.alarmApiUrl
    }

    @AlarmComponent
    @Provides
    fun provideOkhttpClient(): OkHttpClient {
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(ALARM_HTTP_CLIENT_CONNECT_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .readTimeout(ALARM_HTTP_CLIENT_READ_TIMEOUT_MS, TimeUnit.MILLISECONDS)
            .writeTimeout(ALARM_HTTP_CLIENT_WRITE_TIMEOUT_MS, TimeUnit.MILLISECONDS)
        val httpLogging = HttpLoggingInterceptor {
            Log.ir(it)
        }
        // When isReleaseBuildType reports false, whole bodies are logged; otherwise only request
        // and response lines.
        if (!CommonUtils.isReleaseBuildType("release")) {
            httpLogging.level = HttpLoggingInterceptor.Level.BODY
        } else {
            httpLogging.level = HttpLoggingInterceptor.Level.BASIC
        }
        clientBuilder.addInterceptor(httpLogging)
        return clientBuilder.build()
    }

    @AlarmComponent
    @Provides
    fun provideAlarmRetrofit(@AlarmComponent baseUrl: String, @AlarmComponent okHttpClient: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }

    @Provides
    fun provideAlarmApi(@AlarmComponent retrofit: Retrofit): AlarmApi {
        return retrofit.create(AlarmApi::class.java)
    }

    /**
     * All three timeouts are 2000 ms, so a slow alarm server fails fast instead of waiting
     * OkHttp's default 10 seconds.
     */
    companion object {
        private const val ALARM_HTTP_CLIENT_CONNECT_TIMEOUT_MS = 2000L
        private const val ALARM_HTTP_CLIENT_READ_TIMEOUT_MS = 2000L
        private const val ALARM_HTTP_CLIENT_WRITE_TIMEOUT_MS = 2000L
    }
}
