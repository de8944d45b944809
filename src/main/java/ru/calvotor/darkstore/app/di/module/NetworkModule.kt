/*
 * Assembles the HTTP stack. A configured OkHttpClient.Builder becomes an authenticated client, and
 * that client plus a base URL read from settings becomes a Gson-backed Retrofit from which each
 * feature API interface is created. The main builder carries auth, timeout and logging
 * interceptors, plus Chucker outside release. The images builder has its own auth interceptor and
 * a fixed call timeout, and the Picasso client has only logging. The two client methods register
 * an account listener holding the builder and run the authenticator's newRequest whenever their
 * dispatcher goes idle. HiveAuthenticator gets its own Retrofit serving only UserApi.
 */
package ru.calvotor.darkstore.app.di.module

import android.content.Context
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.gson.Gson
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import ru.calvotor.darkstore.app.data.UserApi
import ru.calvotor.darkstore.app.data.adapter.AccountDtoMapper
import ru.calvotor.darkstore.app.utils.network.HiveAuthenticator
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.featureassignment.data.AssignmentsApi
import ru.calvotor.darkstore.featureemployees.data.EmployeesApi
import ru.calvotor.darkstore.featureinventory.data.InventoryApi
import ru.calvotor.darkstore.featurenightlyinventory.data.source.remote.NightlyInventoryApi
import ru.calvotor.darkstore.featureorder.data.ConsolidationApi
import ru.calvotor.darkstore.featureparcelplacement.data.source.remote.ParcelPlacementApi
import ru.calvotor.darkstore.featureproducts.data.ProductApi
import ru.calvotor.darkstore.featureprofiles.data.ProfilesApi
import ru.calvotor.darkstore.featuresettings.data.source.DarkstoreSettingsApi
import ru.calvotor.darkstore.featureshift.data.ShiftApi
import ru.calvotor.darkstore.featureshipment.data.ShipmentApi
import ru.calvotor.darkstore.featuresupply.data.source.remote.ImagesApi
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyPackageApi
import ru.calvotor.darkstore.featuresupply.data.source.remote.SupplyProductsApi
import ru.calvotor.darkstore.featuresupply.legacy.data.SupplyApi
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.DictionariesApi
import ru.calvotor.darkstore.featuresupplydefects.data.source.remote.SupplyDefectApi
import ru.calvotor.darkstore.featuresupplyrollcage.data.source.remote.SupplyRollCageApi
import ru.calvotor.darkstore.featuresurvey.data.source.remote.SurveyApi
import ru.calvotor.darkstore.featurewarehouses.data.WarehouseApi
import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi
import javax.inject.Provider

/**
 * Upper bound, in bytes, on the body content Chucker keeps per captured transaction; longer bodies
 * are truncated in its log.
 */
private const val MAX_LENGTH = 250000L

class NetworkModule {

    internal fun provideWarehouseOkhttpClient(
        accountChangedListener: AccountChangedListener,
        accountAccessToken: IAccessToken,
        hiveAuthenticator: HiveAuthenticator,
        builder: OkHttpClient.Builder
    ): OkHttpClient {
        // The authenticator must be set before build(), because the built client copies the
        // builder's settings and ignores later builder changes.
        builder.authenticator(hiveAuthenticator)
        val client = builder.build()

        // OkHttp invokes this callback each time the client's dispatcher drops to zero running
        // calls, so newRequest runs when a burst of traffic ends, not once per request.
        client.dispatcher.idleCallback = Runnable {
            hiveAuthenticator.newRequest()
        }

        // The listener receives the builder, not this client, so anything it changes on the
        // builder reaches only clients built after that point.
        accountChangedListener.addListener(
            WarehouseAccountListener(accountAccessToken, builder)
        )
        return client
    }

    internal fun provideWarehouseOkhttpClientForImages(
        accountChangedListener: AccountChangedListener,
        accountAccessToken: IAccessToken,
        hiveAuthenticator: HiveAuthenticator,
        builder: OkHttpClient.Builder
    ): OkHttpClient {
        // Same sequence as provideWarehouseOkhttpClient; only the registered listener type
        // differs.
        builder.authenticator(hiveAuthenticator)
        val client = builder.build()

        client.dispatcher.idleCallback = Runnable {
            hiveAuthenticator.newRequest()
        }

        accountChangedListener.addListener(
            WarehouseImagesAccountListener(accountAccessToken, builder)
        )
        return client
    }

    fun provideHiveAuthenticator(
        builder: OkHttpClient.Builder,
        accountStorage: AccountStorage,
        gson: Gson,
        baseUrl: String,
        accountDtoAdapter: AccountDtoMapper
    ): HiveAuthenticator {
        // This client is built from the builder exactly as it stands now, so interceptors or an
        // authenticator added to the builder afterwards are not part of it.
        val client = builder.build()
        val api = Retrofit
            .Builder()
            .addConverterFactory(
                GsonConverterFactory.create(
                    gson
                )
            )
            .baseUrl(baseUrl)
            .client(client)
            .build()
            .create(UserApi::class.java)

        return HiveAuthenticator(api, accountStorage, accountDtoAdapter)
    }

    fun provideOkhttpBuilder(
        settingsDataSource: SettingsDataSource,
        account: IAccount,
        accessTokenProvider: Provider<IAccessToken>,
        appContext: Context
    ): OkHttpClient.Builder {
        // All four timeouts come from settings and are read once here, so a settings change
        // affects only builders created later. For example, a config value of 30 for callTimeout
        // cuts the whole call, including connecting, redirects and reading the body, after 30
        // seconds. A value of 0 means no timeout in OkHttp.
        val httpClientTimeoutConfig = settingsDataSource.httpClientTimeoutConfig

        val builder = OkHttpClient.Builder()
            .callTimeout(httpClientTimeoutConfig.callTimeout, TimeUnit.SECONDS)
            .connectTimeout(httpClientTimeoutConfig.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(httpClientTimeoutConfig.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(httpClientTimeoutConfig.writeTimeout, TimeUnit.SECONDS)
            .addInterceptor(
                AuthInterceptor(
                    settingsDataSource,
                    accessTokenProvider,
                    account
                )
            )

        // Application interceptors run in the order added, so TimeoutInterceptor sees the request
        // after AuthInterceptor has handled it, and the interceptors added below see it after
        // both.
        builder.addInterceptor(TimeoutInterceptor)

        val loggingInterceptor = HttpLoggingInterceptor(ApiLogger)
        // Release builds log only the request and response lines. Other builds log full headers
        // and bodies and also capture traffic in Chucker.
        if (CommonUtils.isReleaseBuildType("release")) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        } else {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY

            // No header is redacted in Chucker, and with alwaysReadResponseBody(false) it records
            // only the response bodies the caller itself reads.
            builder.addInterceptor(
                ChuckerInterceptor.Builder(appContext)
                    .collector(ChuckerCollector(appContext))
                    .maxContentLength(MAX_LENGTH)
                    .redactHeaders(emptySet())
                    .alwaysReadResponseBody(false)
                    .build()
            )
        }

        // Added last so it logs the request as left by every earlier interceptor.
        builder.addInterceptor(loggingInterceptor)
        return builder
    }

    fun provideImagesOkHttpBuilder(
        settingsDataSource: SettingsDataSource,
        account: IAccount,
        accessTokenProvider: Provider<IAccessToken>
    ): OkHttpClient.Builder {
        val httpClientTimeoutConfig = settingsDataSource.httpClientTimeoutConfig

        // Unlike the main builder, the call timeout is the fixed CALL_IMAGES_TIMEOUT of 60
        // seconds, while the connect, read and write timeouts still come from settings. This
        // builder adds no TimeoutInterceptor and no Chucker.
        val builder = OkHttpClient.Builder()
            .callTimeout(CALL_IMAGES_TIMEOUT, TimeUnit.SECONDS)
            .connectTimeout(httpClientTimeoutConfig.connectTimeout, TimeUnit.SECONDS)
            .readTimeout(httpClientTimeoutConfig.readTimeout, TimeUnit.SECONDS)
            .writeTimeout(httpClientTimeoutConfig.writeTimeout, TimeUnit.SECONDS)
            .addInterceptor(
                ImagesAuthInterceptor(
                    settingsDataSource,
                    accessTokenProvider,
                    account
                )
            )

        val loggingInterceptor = HttpLoggingInterceptor(ImagesLogger)
        if (CommonUtils.isReleaseBuildType("release")) {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BASIC
        } else {
            loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        }

        builder.addInterceptor(loggingInterceptor)
        return builder
    }

    /**
     * Returns a built client rather than a builder. It has no auth interceptor, keeps OkHttp's
     * default timeouts and logs full bodies on every build type through the default logger.
     */
    fun providePicassoOkhttpBuilder(): OkHttpClient {
        val okHttpClientBuilder = OkHttpClient.Builder()
        val loggingInterceptor = HttpLoggingInterceptor()
        loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
        return okHttpClientBuilder.addInterceptor(loggingInterceptor)
            .build()
    }

    /**
     * Each create call returns a new proxy for the interface, whose endpoints resolve against the
     * base URL and client the given Retrofit was built with.
     */
    fun provideWarehouseApi(
        retrofit: Retrofit
    ): WarehouseApi {
        return retrofit.create(WarehouseApi::class.java)

    }

    fun provideProfilesApi(
        retrofit: Retrofit
    ): ProfilesApi {
        return retrofit.create(ProfilesApi::class.java)
    }

    /**
     * UserApi is also created inside provideHiveAuthenticator on that method's own Retrofit; this
     * one uses the Retrofit passed in.
     */
    fun provideUserApi(
        retrofit: Retrofit
    ): UserApi {
        return retrofit.create(UserApi::class.java)
    }

    fun provideShiftApi(
        retrofit: Retrofit
    ): ShiftApi {
        return retrofit.create(ShiftApi::class.java)
    }

    fun provideSupplyApi(
        retrofit: Retrofit
    ): SupplyApi {
        return retrofit.create(SupplyApi::class.java)
    }

    fun provideInventoryApi(
        retrofit: Retrofit
    ): InventoryApi {
        return retrofit.create(InventoryApi::class.java)
    }

    fun provideNightlyInventoryApi(
        retrofit: Retrofit
    ): NightlyInventoryApi {

        return retrofit.create(NightlyInventoryApi::class.java)
    }

    fun provideProductApi(
        retrofit: Retrofit
    ): ProductApi {
        return retrofit.create(ProductApi::class.java)
    }

    fun provideAssignmentApi(
        retrofit: Retrofit
    ): AssignmentsApi {
        return retrofit.create(AssignmentsApi::class.java)
    }

    fun provideEmployeesApi(
        retrofit: Retrofit
    ): EmployeesApi {
        return retrofit.create(EmployeesApi::class.java)
    }

    fun provideDarkstoreSettingsApi(
        retrofit: Retrofit
    ): DarkstoreSettingsApi {
        return retrofit.create(DarkstoreSettingsApi::class.java)
    }

    fun provideWriteOffApi(
        retrofit: Retrofit
    ): WriteOffApi {
        return retrofit.create(WriteOffApi::class.java)
    }

    fun provideShipmentApi(
        retrofit: Retrofit
    ): ShipmentApi {
        return retrofit.create(ShipmentApi::class.java)
    }

    fun provideConsolidationApi(
        retrofit: Retrofit
    ): ConsolidationApi {
        return retrofit.create(ConsolidationApi::class.java)
    }

    fun provideSurveyApi(
        retrofit: Retrofit
    ): SurveyApi {
        return retrofit.create(SurveyApi::class.java)
    }

    @JvmName("provideParcelPlacementApi")
    internal fun provideParcelPlacementApi(
        retrofit: Retrofit
    ): ParcelPlacementApi {
        return retrofit.create(ParcelPlacementApi::class.java)
    }

    fun provideDictionariesApi(
        retrofit: Retrofit
    ): DictionariesApi {
        return retrofit.create(DictionariesApi::class.java)
    }

    fun provideSupplyDefectApi(
        retrofit: Retrofit
    ): SupplyDefectApi {
        return retrofit.create(SupplyDefectApi::class.java)
    }

    @JvmName("provideImagesApi")
    internal fun provideImagesApi(
        retrofit: Retrofit
    ): ImagesApi {
        return retrofit.create(ImagesApi::class.java)
    }

    fun provideSupplyProductsApi(
        retrofit: Retrofit
    ): SupplyProductsApi {
        return retrofit.create(SupplyProductsApi::class.java)
    }

    fun provideSupplyRollCageApi(
        retrofit: Retrofit
    ): SupplyRollCageApi {
        return retrofit.create(SupplyRollCageApi::class.java)
    }

    @JvmName("provideSupplyPackageApi")
    internal fun provideSupplyPackageApi(
        retrofit: Retrofit
    ): SupplyPackageApi {
        return retrofit.create(SupplyPackageApi::class.java)
    }

    /**
     * The three Retrofit methods are identical, so the server and client each one uses depend only
     * on the arguments passed. Retrofit's builder throws IllegalArgumentException when baseUrl
     * cannot be parsed or has a path not ending in a slash.
     */
    fun provideDakStoreWarehouseRetrofit(
        gson: Gson,
        okHttpClient: OkHttpClient,
        baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }

    fun provideDmsMobileRetrofit(
        gson: Gson,
        okHttpClient: OkHttpClient,
        baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }

    fun provideDmsMobileImagesRetrofit(
        gson: Gson,
        okHttpClient: OkHttpClient,
        baseUrl: String
    ): Retrofit {
        return Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build()
    }

    /**
     * The URL is read when this runs, so Retrofit instances built earlier keep the old value.
     */
    fun provideDarkStoreWarehouseUrl(
        settingsDataSource: SettingsDataSource
    ): String {
        return settingsDataSource.serviceDarkStoreApiUrl
    }

    fun provideDmsMobileWarehouseUrl(
        settingsDataSource: SettingsDataSource
    ): String {
        return settingsDataSource.serviceDmsMobileApiUrl
    }

    companion object {
        /**
         * In seconds, as applied with TimeUnit.SECONDS in provideImagesOkHttpBuilder.
         */
        const val CALL_IMAGES_TIMEOUT = 60L
        /**
         * Header names, public so code outside this class can share them.
         */
        const val HEADER_READ_TIMEOUT = "READ_TIMEOUT"
        const val HEADER_WRITE_TIMEOUT = "WRITE_TIMEOUT"
        const val HEADER_CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
    }
}
