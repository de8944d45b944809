/*
 * Builds the application-wide Dagger component when the process starts, injects this Application
 * with it and exposes it to features through DiApp. A user-scoped component is derived lazily from
 * the app component and held in the companion object, and clearUserComponent drops it so that the
 * next access builds a new one. After injection the logger, theme and time offset are set up.
 * Every resume of an activity other than the alarm and splash screens then launches an alarm-state
 * check.
 */
package ru.calvotor.darkstore.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import javax.inject.Inject
import kotlinx.coroutines.Job
import ru.calvotor.darkstore.app.di.component.AppComponent
import ru.calvotor.darkstore.app.di.component.DaggerAppComponent
import ru.calvotor.darkstore.app.di.component.UserComponent
import ru.calvotor.darkstore.app.di.module.AppModule
import ru.calvotor.darkstore.app.di.module.UserModule
import ru.calvotor.darkstore.app.presentation.activity.AlarmActivity
import ru.calvotor.darkstore.app.presentation.activity.SplashActivity
import ru.calvotor.darkstore.common.interfaces.CrashlyticsLogger
import ru.calvotor.darkstore.common.utils.CommonUtils
import ru.calvotor.darkstore.common.utils.DateUtils
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.common.utils.extensions.launchSilent
import ru.calvotor.darkstore.coredi.mediator.AlarmMediator
import ru.calvotor.darkstore.coredi.provider.DiApp
import ru.calvotor.darkstore.coredi.provider.DiProvider
import ru.calvotor.darkstore.coredi.provider.FeatureProvider
import ru.calvotor.darkstore.coreui.utils.ThemeUtils
import javax.inject.Provider

class App : Application(), DiApp {

    @Inject
    lateinit var crashlyticsLogger: Provider<CrashlyticsLogger>

    @Inject
    lateinit var dateUtils: DateUtils

    @Inject
    lateinit var themeUtils: ThemeUtils

    @Inject
    lateinit var alarmMediator: AlarmMediator

    /**
     * Returns the shared appComponent built in onCreate that injected this class.
     */
    override val diProvider: DiProvider by lazy {
        // Lazy, so it must not be read before buildAppComponent has run in onCreate; an earlier
        // read throws because appComponent is lateinit.
        appComponent
    }

    /**
     * Set only in onCreate, and only when the user component is a FeatureProvider; otherwise
     * reading it throws. It keeps the instance created at start-up even after clearUserComponent
     * runs.
     */
    override lateinit var featureProvider: FeatureProvider
    /**
     * Passed to every alarm check launched from onActivityResumed.
     */
    val alarmCheckJob = Job()

    override fun onCreate() {
        super.onCreate()

        // Build and inject must come first: each @Inject field above is lateinit and is read later
        // in this method.
        buildAppComponent(this)
        appComponent.inject(this)

        // Reading userComponent here creates it through the lazy getter.
        if (userComponent is FeatureProvider) {
            featureProvider = userComponent as FeatureProvider
        }

        val isProductionBuild = CommonUtils.isReleaseBuildType("release")
        Log.initialize(crashlyticsLogger.get(), "darkstore", isProductionBuild)

        themeUtils.initTheme()
        dateUtils.initCurrentTimeDelay()


        registerActivityLifecycleCallbacks(object :
            Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                // No need
            }

            override fun onActivityStarted(activity: Activity) {
                // No need
            }

            override fun onActivityResumed(activity: Activity) {
                // The check runs on each resume, so moving between screens repeats it; the alarm
                // and splash screens are left out.
                if (activity !is AlarmActivity
                    && activity !is SplashActivity
                ) {
                    launchSilent(job = alarmCheckJob) {
                        alarmMediator.checkAlarmState()
                    }
                }
            }

            override fun onActivityPaused(activity: Activity) {
                // No need
            }

            override fun onActivityStopped(activity: Activity) {
                // No need
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
                // No need
            }

            override fun onActivityDestroyed(activity: Activity) {
                // No need
            }
        })

    }

    companion object {
        lateinit var appComponent: AppComponent

        var userComponent: UserComponent? = null
            get() {
                // Null means the component was not built yet or was released; the first read after
                // clearUserComponent builds a new one from the current appComponent.
                if (field == null) {
                    field = appComponent.plus(UserModule())
                    Log.d("### create user component")
                }
                return field
            }

        /**
         * Each call replaces the stored component, so objects injected earlier still refer to the
         * previous graph.
         */
        fun buildAppComponent(context: Context): AppComponent {
            appComponent = DaggerAppComponent.builder()
                .appModule(AppModule(context))
                .build()
            return appComponent
        }

        fun clearUserComponent() {
            Log.d("### release user component")
            userComponent = null
        }

    }

}
