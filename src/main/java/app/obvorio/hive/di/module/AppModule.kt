/*
 * Dagger module for the root component that provides app-wide objects: the application Context,
 * the preferences storage and what is built on it (settings, dates, themes, account storage),
 * listeners that dispatch on the "ui" executor, and the error interceptor. The bindings chain:
 * PreferencesStorage feeds AccountStorage, which together with notifications and Firebase feeds
 * the account-invalidation listener, which together with the update listener feeds
 * ErrorInterceptor. Every binding except the geolocation helper is @Singleton, so each is built
 * once per AppComponent.
 */
package app.obvorio.hive.di.module

import android.content.Context

import app.obvorio.common.data.AccountStorage
import app.obvorio.common.data.PreferencesStorage
import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.ErrorInterceptor
import app.obvorio.common.interfaces.FirebaseInstance
import app.obvorio.common.interfaces.NotificationHelper
import app.obvorio.common.interfaces.account.AccountChangedListener
import app.obvorio.common.interfaces.account.IAccountInvalidateListener
import app.obvorio.common.interfaces.location.GeoLocationHelper
import app.obvorio.common.interfaces.shift.UserShiftListener
import app.obvorio.common.interfaces.update.IUpdateRequiredListener
import app.obvorio.common.utils.DateUtils
import app.obvorio.coreui.utils.ThemeUtils
import app.obvorio.hive.data.AccountStorageImpl
import app.obvorio.hive.data.PersistentPreferences
import app.obvorio.hive.data.repository.SettingsRepository
import app.obvorio.hive.handler.AccountInvalidateListener
import app.obvorio.hive.handler.UpdateRequiredListener
import app.obvorio.hive.push.FirebaseInstanceImpl
import app.obvorio.hive.push.NotificationHelperImpl
import app.obvorio.hive.utils.GeoLocationHelperImp
import app.obvorio.network.exception.ErrorInterceptorImpl

import com.google.gson.Gson

import dagger.Module
import dagger.Provides

import java.util.concurrent.Executor

import javax.inject.Named
import javax.inject.Singleton

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers

@Module
class AppModule(appContext: Context) {

    /**
     * Keeps the application context rather than the one passed in, so singletons built from it
     * never hold an Activity or other short-lived context.
     */
    private val appContext = appContext.applicationContext

    @Provides
    @Singleton
    fun provideAccountCallback(@Named("ui") scheduler: Executor): AccountChangedListener {
        return AccountChangedListener(scheduler)
    }

    @Provides
    @Singleton
    fun provideAccountStorage(
        localStorage: PreferencesStorage,
        accountChangedListener: AccountChangedListener,
        gson: Gson
    ): AccountStorage {
        return AccountStorageImpl(localStorage, accountChangedListener, gson)
    }

    @Provides
    @Singleton
    fun provideAppContext(): Context = appContext


    /**
     * Any unqualified CoroutineContext injection gets the main dispatcher, so code launched with
     * it runs on the main thread unless it switches.
     */
    @Provides
    @Singleton
    fun provideCorutineContext(): CoroutineContext {
        return Dispatchers.Main
    }


    @Provides
    @Singleton
    fun provideDateUtils(preferences: PreferencesStorage): DateUtils =
        DateUtils(preferences)


    /**
     * Depends on both listeners, so requesting ErrorInterceptor pulls in the whole
     * account-invalidation chain, including AccountStorage, NotificationHelper and
     * FirebaseInstance.
     */
    @Provides
    @Singleton
    fun provideErrorInterceptor(
        accountListener: IAccountInvalidateListener,
        updateListener: IUpdateRequiredListener
    ): ErrorInterceptor {
        return ErrorInterceptorImpl(accountListener, updateListener)
    }

    @Singleton
    @Provides
    fun provideFirebaseInstance(analytics: Analytics): FirebaseInstance {
        return FirebaseInstanceImpl(analytics)
    }

    /**
     * This binding is unscoped, so each injection point receives a new GeoLocationHelperImp
     * instead of a shared one.
     */
    @Provides
    fun provideGeoLocationHelper(
        context: Context,
        settingsDataSource: SettingsDataSource
    ): GeoLocationHelper {
        return GeoLocationHelperImp(context, settingsDataSource)
    }


    /**
     * Uses the module's appContext field directly, which is the same object that provideAppContext
     * supplies.
     */
    @Provides
    @Singleton
    fun provideNotificationHelper(
        analytics: Analytics,
    ): NotificationHelper {
        return NotificationHelperImpl(appContext, analytics)
    }


    @Provides
    @Singleton
    fun provideOnInvalidateAccountListener(
        context: Context,
        analytics: Analytics,
        accountStorage: AccountStorage,
        helper: NotificationHelper,
        firebaseInstance: FirebaseInstance,
        @Named("ui") scheduler: Executor
    ): IAccountInvalidateListener {
        return AccountInvalidateListener(context, analytics, accountStorage, helper, firebaseInstance, scheduler)
    }


    /**
     * Every preference-backed singleton here (settings, dates, themes, account storage) shares
     * this one instance.
     */
    @Provides
    @Singleton
    fun providePreferences(gson: Gson): PreferencesStorage {
        return PersistentPreferences(appContext, gson)
    }

    @Provides
    @Singleton
    fun provideSettingsDataSource(preferences: PreferencesStorage): SettingsDataSource {
        return SettingsRepository(preferences)
    }

    @Provides
    @Singleton
    fun provideThemeUtils(preferences: PreferencesStorage): ThemeUtils = ThemeUtils(preferences)


    @Provides
    @Singleton
    fun provideUpdateRequiredListener(
        context: Context,
        analytics: Analytics,
        @Named("ui") scheduler: Executor
    ): IUpdateRequiredListener {
        return UpdateRequiredListener(context, analytics, scheduler)
    }

    @Provides
    @Singleton
    fun provideUserShiftCallback(@Named("ui") scheduler: Executor): UserShiftListener {
        return UserShiftListener(scheduler)
    }


}
