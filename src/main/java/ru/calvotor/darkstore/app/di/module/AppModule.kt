/*
 * Supplies the app-wide bindings: the application Context, storage and settings built on
 * PersistentPreferences, the account and token read from AccountStorage, notification, location
 * and connectivity services, and listeners for account invalidation and required updates. Several
 * bindings share PreferencesStorage as their source, among them settings, DateUtils, theme,
 * notification channels and account storage. ErrorInterceptorImpl sits at the end of one chain and
 * combines the account-invalidate and update-required listeners, each built with an Executor. No
 * provider is scoped, so every injection point gets a new instance built from current storage.
 */
package ru.calvotor.darkstore.app.di.module

import android.content.Context
import android.location.LocationManager
import android.net.ConnectivityManager

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executor

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

import ru.calvotor.darkstore.app.data.AccountStorageImpl
import ru.calvotor.darkstore.app.data.PersistentPreferences
import ru.calvotor.darkstore.app.data.UserApi
import ru.calvotor.darkstore.app.data.adapter.AccountDtoMapper
import ru.calvotor.darkstore.app.data.repository.SettingsRepository
import ru.calvotor.darkstore.app.data.repository.UserRemoteRepository
import ru.calvotor.darkstore.app.handler.AccountInvalidateListener
import ru.calvotor.darkstore.app.handler.UpdateRequiredListener
import ru.calvotor.darkstore.app.presentation.di.ContextProvider
import ru.calvotor.darkstore.app.presentation.di.ContextProviderImpl
import ru.calvotor.darkstore.app.push.FirebaseInstanceImpl
import ru.calvotor.darkstore.app.push.LocalNotificationHelperImpl
import ru.calvotor.darkstore.app.push.MessagingTokenProcessorImpl
import ru.calvotor.darkstore.app.push.NotificationChannelStorageImpl
import ru.calvotor.darkstore.app.push.NotificationHelperImpl
import ru.calvotor.darkstore.app.utils.CustomConnectivityManager
import ru.calvotor.darkstore.app.utils.GeoLocationHelperImp
import ru.calvotor.darkstore.common.data.AccountStorage
import ru.calvotor.darkstore.common.data.PreferencesStorage
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.data.UserDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.ErrorInterceptor
import ru.calvotor.darkstore.common.interfaces.FirebaseInstance
import ru.calvotor.darkstore.common.interfaces.LocalNotificationHelper
import ru.calvotor.darkstore.common.interfaces.MessagingTokenProcessor
import ru.calvotor.darkstore.common.interfaces.NotificationChannelStorage
import ru.calvotor.darkstore.common.interfaces.NotificationHelper
import ru.calvotor.darkstore.common.interfaces.account.AccountChangedListener
import ru.calvotor.darkstore.common.interfaces.account.IAccessToken
import ru.calvotor.darkstore.common.interfaces.account.IAccount
import ru.calvotor.darkstore.common.interfaces.account.IAccountInvalidateListener
import ru.calvotor.darkstore.common.interfaces.location.GeoLocationHelper
import ru.calvotor.darkstore.common.interfaces.settings.SettingsApiContract
import ru.calvotor.darkstore.common.interfaces.shift.UserShiftListener
import ru.calvotor.darkstore.common.interfaces.update.IUpdateRequiredListener
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.sound.manager.SoundManager
import ru.calvotor.darkstore.corenetwork.exception.ErrorInterceptorImpl
import ru.calvotor.darkstore.coreui.utils.ThemeUtils

@Module
class AppModule(appContext: Context) {

    /**
     * Only the application context is kept, so a module created from an Activity does not keep
     * that Activity alive.
     */
    private val appContext: Context = appContext.applicationContext

    /**
     * Code that injects a CoroutineContext runs on the Android main thread unless it switches
     * dispatcher itself.
     */
    @Provides
    fun provideCorutineContext(): CoroutineContext = Dispatchers.Main

    @Provides
    fun provideAppContext(): Context = appContext

    @Provides
    fun provideContextManager(context: Context): ContextProvider =
        ContextProviderImpl(context)

    /**
     * Each injection creates a new PersistentPreferences wrapper around the application context.
     */
    @Provides
    fun providePreferences(gson: Gson): PreferencesStorage = PersistentPreferences(appContext, gson)

    @Provides
    fun provideDateUtils(preferences: PreferencesStorage): DateUtils = DateUtils(preferences)

    @Provides
    fun provideSettingsDataSource(preferences: PreferencesStorage): SettingsDataSource =
        SettingsRepository(preferences)

    /**
     * Built fresh on each request, so it also triggers building AccountStorage, NotificationHelper
     * and FirebaseInstance with their own dependency chains.
     */
    @Provides
    fun provideOnInvalidateAccountListener(
        context: Context,
        analytics: Analytics,
        accountStorage: AccountStorage,
        helper: NotificationHelper,
        firebaseInstance: FirebaseInstance,
        scheduler: Executor
    ): IAccountInvalidateListener {
        return AccountInvalidateListener(
            context,
            analytics,
            accountStorage,
            helper,
            firebaseInstance,
            scheduler
        )
    }

    /**
     * A new FirebaseInstanceImpl on each injection; the account-invalidate listener receives one
     * of these.
     */
    @Provides
    fun provideFirebaseInstance(): FirebaseInstance {
        return FirebaseInstanceImpl()
    }

    /**
     * apply returns the stored account object itself, and the block only logs, printing sid when
     * the separately read access token is authorized. Both values are read from storage at
     * injection time.
     */
    @Provides
    fun provideUser(accountStorage: AccountStorage): IAccount {
        return accountStorage.account.apply {
            val token = accountStorage.accessToken
            if (token.isAuthorized) {
                Log.d("create account: $sid")
            } else {
                Log.d("account not authorized")
            }
        }
    }

    /**
     * Same pattern as provideUser: the stored token is returned unchanged, and only its
     * authorization state is logged.
     */
    @Provides
    fun provideAccessToken(accountStorage: AccountStorage): IAccessToken {
        return accountStorage.accessToken.apply {
            if (isAuthorized) {
                Log.d("create token")
            } else {
                Log.d("account not authorized")
            }
        }
    }

    /**
     * The AccountChangedListener comes from provideAccountCallback, so each AccountStorage gets
     * its own listener on the injected Executor.
     */
    @Provides
    fun provideAccountStorage(
        context: Context,
        localStorage: PreferencesStorage,
        accountChangedListener: AccountChangedListener,
        gson: Gson
    ): AccountStorage =
        AccountStorageImpl(context, localStorage, accountChangedListener, gson)

    @Provides
    fun provideAccountCallback(scheduler: Executor): AccountChangedListener {
        return AccountChangedListener(scheduler)
    }

    /**
     * DateUtils comes from provideDateUtils, so it uses the same preferences storage as the
     * settings source.
     */
    @Provides
    fun provideUserSource(
        api: UserApi,
        dateUtils: DateUtils,
        accountDtoAdapter: AccountDtoMapper
    ): UserDataSource =
        UserRemoteRepository(api, dateUtils, accountDtoAdapter)

    @Provides
    fun provideLocalNotificationHelper(notificationHelper: NotificationHelper): LocalNotificationHelper {
        return LocalNotificationHelperImpl(notificationHelper)
    }

    @Provides
    fun provideNotificationChannelStorage(preferences: PreferencesStorage): NotificationChannelStorage {
        return NotificationChannelStorageImpl(preferences)
    }

    @Provides
    fun provideNotificationHelper(
        mediaPlayer: SoundManager,
        contract: SettingsApiContract,
        notificationChannelStorage: NotificationChannelStorage
    ): NotificationHelper {
        // Uses the stored application context rather than an injected one; they are the same
        // object, since Context is bound by provideAppContext.
        return NotificationHelperImpl(appContext, mediaPlayer, contract, notificationChannelStorage)
    }

    @Provides
    fun provideMessagingTokenProcessor(): MessagingTokenProcessor {
        return MessagingTokenProcessorImpl()
    }

    @Provides
    fun provideFusedLocationProviderClient(context: Context): FusedLocationProviderClient {
        // Uses Google Play services location; the client is bound to the application context.
        return LocationServices.getFusedLocationProviderClient(context)
    }

    @Provides
    fun provideLocationManager(context: Context): LocationManager {
        // A null result from getSystemService makes this cast throw rather than return null.
        return context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    }

    @Provides
    fun provideGeoLocationHelper(
        context: Context,
        settingsDataSource: SettingsDataSource
    ): GeoLocationHelper {
        return GeoLocationHelperImp(context, settingsDataSource)
    }

    @Provides
    fun provideConnectivityManager(context: Context): ConnectivityManager {
        return context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    @Provides
    fun provideCustomConnectivityManager(connectivityManager: ConnectivityManager): CustomConnectivityManager {
        return CustomConnectivityManager(connectivityManager)
    }

    /**
     * Like AccountChangedListener, this is built only from the Executor, and each injection gets a
     * separate instance.
     */
    @Provides
    fun provideUserShiftCallback(scheduler: Executor): UserShiftListener {
        return UserShiftListener(scheduler)
    }

    @Provides
    fun provideThemeUtils(preferences: PreferencesStorage): ThemeUtils {
        return ThemeUtils(preferences)
    }

    /**
     * Receives the application Context and the Executor; it is one of the two listeners passed
     * into ErrorInterceptorImpl below.
     */
    @Provides
    fun provideUpdateRequiredListener(
        context: Context,
        scheduler: Executor
    ): IUpdateRequiredListener {
        return UpdateRequiredListener(context, scheduler)
    }

    /**
     * Combines both listeners into one interceptor, so building it also builds the whole
     * account-invalidate chain, including AccountStorage, NotificationHelper and FirebaseInstance.
     */
    @Provides
    fun provideErrorInterceptor(
        accountListener: IAccountInvalidateListener,
        updateListener: IUpdateRequiredListener
    ): ErrorInterceptor {
        return ErrorInterceptorImpl(accountListener, updateListener)
    }
}
