/*
 * Builds the HTTP stack that the feature APIs share. A settings-driven OkHttpClient.Builder sets
 * timeouts, common and bearer headers, per-request timeout overrides and logging. The OkHttpClient
 * adds HiveAuthenticator and cancels its dispatcher's calls on sign-out or on a token change.
 * Retrofit wraps that client with the settings URL and the shared Gson, and each API provider
 * creates its interface from it. HiveAuthenticator gets its own UserApi on a client built from a
 * separate builder, so that client has the interceptors but no authenticator.
 */
package app.obvorio.hive.di.module

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.account.AccountCallback
import app.obvorio.common.interfaces.account.AccountChangedListener
import app.obvorio.common.interfaces.account.IAccessToken
import app.obvorio.common.interfaces.account.IAccount
import app.obvorio.common.utils.CommonUtils
import app.obvorio.common.utils.Log
import app.obvorio.feature_shift.data.ShiftApi
import app.obvorio.featureorder.data.ConsolidationApi
import app.obvorio.featuresupply.data.SupplyApi
import app.obvorio.hive.data.UserApi
import app.obvorio.hive.utils.network.HiveAuthenticator

import com.google.gson.Gson

import dagger.Module
import dagger.Provides
import dagger.Reusable

import java.util.concurrent.TimeUnit

import javax.inject.Provider

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import ru.calvotor.darkstore.feature_assignment.data.AssignmentsApi
import ru.calvotor.darkstore.feature_profiles.data.ProfilesApi
import ru.calvotor.darkstore.featureemployees.data.EmployeesApi
import ru.calvotor.darkstore.featureinventory.data.InventoryApi
import ru.calvotor.darkstore.featureproducts.data.ProductApi
import ru.calvotor.darkstore.featurewriteoff.data.WriteOffApi

/**
 * Every binding here is unscoped except the authenticator and OkHttpClient, so each injection
 * of OkHttpClient.Builder or Retrofit gets a fresh instance.
 */
@Module
class NetworkModule {


    /**
     * This is an unqualified String binding, so any String injected from this graph resolves to
     * this URL, including the baseUrl parameters below. The URL is read from settings again on
     * each injection.
     */
    @Provides
    fun provideWarehouseUrl(settingsDataSource: SettingsDataSource): String {
        return settingsDataSource.getServiceApiUrl()
    }


    companion object {
        /**
         * These are request header names read by the timeout interceptor. Their values are whole
         * milliseconds, and the headers are removed before the request is sent.
         */
        const val HEADER_CONNECT_TIMEOUT = "CONNECT_TIMEOUT"
        const val HEADER_READ_TIMEOUT = "READ_TIMEOUT"
        const val HEADER_WRITE_TIMEOUT = "WRITE_TIMEOUT"
    }

    @Provides
    fun provideWarehouseRetrofit(
            gson: Gson,
            okHttpClient: OkHttpClient,
            baseUrl: String
    ): Retrofit {
        // Retrofit rejects a base URL whose path does not end in '/', so the settings value must
        // keep that slash.
        return Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(gson))
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build()
    }

    @Provides
    @Reusable
    internal fun provideWarehouseOkhttpClient(
            accountChangedListener: AccountChangedListener,
            accountAccessToken: IAccessToken,
            hiveAuthenticator: HiveAuthenticator,
            builder: OkHttpClient.Builder
    ): OkHttpClient {
        // On a 401 response OkHttp asks hiveAuthenticator for a retried request. This is the only
        // client built here with it attached.
        builder.authenticator(hiveAuthenticator)
        val okHttpClient = builder.build()
        // The dispatcher calls newRequest each time its count of running calls drops back to zero.
        okHttpClient.dispatcher().setIdleCallback(hiveAuthenticator::newRequest)


        // Every instance Dagger creates registers its own listener, because @Reusable allows
        // caching but does not promise a single instance.
        accountChangedListener.addListener(object : AccountCallback {
            override fun onSignedIn(account: IAccount, accessToken: IAccessToken) {
                // Calls are cancelled only when the IAccessToken injected at build time is
                // authorized and the new sign-in carries a different token. A first sign-in, or
                // one with the same token, leaves calls running.
                if (accountAccessToken.isAuthorized &&
                        accountAccessToken.accessToken != accessToken.accessToken) {
                    // Cancel previous requests
                    val client = builder.build()
                    // builder.build() makes a new client that shares the builder's Dispatcher, so
                    // cancelAll also stops the queued and running calls of okHttpClient.
                    client.dispatcher().cancelAll()
                }
            }

            override fun onUpdated(account: IAccount) {}

            override fun onSignedOut() {
                // Cancel previous requests
                val client = builder.build()
                client.dispatcher().cancelAll()
            }
        })
        return okHttpClient
    }

    @Provides
    fun provideOkhttBuilder(
            settingsDataSource: SettingsDataSource,
            account: IAccount,
            accessTokenProvider: Provider<IAccessToken>
    ): OkHttpClient.Builder {
        // The config values are in seconds. For example, readTimeout 30 becomes 30000 ms, which
        // the timeout interceptor reads back as its default.
        val config = settingsDataSource.getHttpClientTimeoutConfig()

        val httpBuilder = OkHttpClient.Builder()
                .callTimeout(config.callTimeout, TimeUnit.SECONDS)
                .connectTimeout(config.connectTimeout, TimeUnit.SECONDS)
                .readTimeout(config.readTimeout, TimeUnit.SECONDS)
                .writeTimeout(config.writeTimeout, TimeUnit.SECONDS)

                .addInterceptor { chain ->


                    val newRequest = chain.request()
                            .newBuilder()
                            .addHeader(
                                    "Accept", settingsDataSource.getRequestAcceptHeader())
                            .addHeader("Cache-Control", "no-cache")
                            .addHeader(
                                    "User-Agent", settingsDataSource.getRequestUserAgentHeader()
                            )

                    // The token is looked up on each request through the Provider, which reruns
                    // the unscoped provideAccessToken instead of reusing a value fixed when the
                    // builder was made.
                    val accessToken = accessTokenProvider.get()
                    if (accessToken.isAuthorized) {
                        Log.d("account: $account authorized")
                        newRequest.addHeader("Authorization", "Bearer " + accessToken.accessToken)
                    } else {
                        Log.d("account not authorized")
                    }

                    chain.proceed(newRequest.build())
                }






        // Application interceptors run in the order they were added. This one sees the headers set
        // above, and the logging interceptor after it sees the request with the timeout headers
        // removed.
        httpBuilder.addInterceptor { chain ->


            val request = chain.request()
                    .newBuilder()

            val connect = request.build()


            // Read timeout values from headers
            var connectTimeout = chain.connectTimeoutMillis()
            var readTimeout = chain.readTimeoutMillis()
            var writeTimeout = chain.writeTimeoutMillis()

            // A missing or non-numeric header keeps the chain's default. For example,
            // READ_TIMEOUT: 60000 gives this call a 60 s read timeout while connect and write keep
            // their configured values.
            connect.header(HEADER_CONNECT_TIMEOUT)?.toIntOrNull()?.let {
                connectTimeout = it
            }

            val readToInt = connect.header(HEADER_READ_TIMEOUT)?.toIntOrNull()
            if (readToInt != null) {
                readTimeout = readToInt
            }

            val writeToInt = connect.header(HEADER_WRITE_TIMEOUT)?.toIntOrNull()
            if (writeToInt != null) {
                writeTimeout = writeToInt
            }

            // Remove timeout headers
            val removeHeader = connect.newBuilder().apply {
                removeHeader(HEADER_CONNECT_TIMEOUT)
                removeHeader(HEADER_READ_TIMEOUT)
                removeHeader(HEADER_WRITE_TIMEOUT)
            }


            // The overrides apply to this call only. callTimeout is not changed here, so a raised
            // read timeout still ends at the client-wide call timeout.
            val newChaine = chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
                    .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)




            val proceedRequest = newChaine.proceed(removeHeader.build())
            proceedRequest



        }

        val logging = HttpLoggingInterceptor { message: String -> Log.ir(message) }

        // When isReleaseBuildType("release") returns false, headers and full bodies are logged.
        // Otherwise only the request line and the response status, time and size are logged.
        if (!CommonUtils.isReleaseBuildType("release")) {
            logging.setLevel(HttpLoggingInterceptor.Level.BODY)
        } else {
            logging.setLevel(HttpLoggingInterceptor.Level.BASIC)
        }


        httpBuilder.addInterceptor(logging)

        return httpBuilder
    }


    /**
     * The UserApi client comes from a fresh unscoped builder without an authenticator. Its calls
     * are not re-authenticated on a 401, and the sign-out listener does not cancel them because
     * they run on a different dispatcher.
     */
    @Provides
    @Reusable
    fun provideHiveAuthenticator(
        builder: OkHttpClient.Builder,
        accountStorage: AccountStorage,
        gson: Gson,
        baseUrl: String,
    ): HiveAuthenticator = HiveAuthenticator(
        userApi = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(builder.build())
            .build()
            .create(UserApi::class.java),
        accountStorage = accountStorage,
    )

    /**
     * This is the same UserApi interface HiveAuthenticator uses, but here it runs through the
     * authenticated client.
     */
    @Provides
    fun provideWarehouseApi(retrofit: Retrofit) = retrofit.create(UserApi::class.java)


    @Provides
    fun provideProductApi(retrofit: Retrofit) = retrofit.create(ProductApi::class.java)

    @Provides
    fun provideSupplyApi(retrofit: Retrofit) = retrofit.create(SupplyApi::class.java)

    @Provides
    fun provideConsolidationApi(retrofit: Retrofit) =
        retrofit.create(ConsolidationApi::class.java)

    @Provides
    fun provideAssignmentApi(retrofit: Retrofit) =
        retrofit.create(AssignmentsApi::class.java)


    @Provides
    fun provideInventoryApi(retrofit: Retrofit) =
        retrofit.create(InventoryApi::class.java)


    @Provides
    fun provideProfilesApi(retrofit: Retrofit) =
        retrofit.create(ProfilesApi::class.java)


    @Provides
    fun provideEmployeesApi(retrofit: Retrofit) =
        retrofit.create(EmployeesApi::class.java)


    @Provides
    fun provideShiftApi(retrofit: Retrofit) =
        retrofit.create(ShiftApi::class.java)

   @Provides
    fun provideWriteOffApi(retrofit: Retrofit) =
            retrofit.create(WriteOffApi::class.java)


}
