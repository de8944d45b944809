/*
 * Provides the crash and error loggers and assembles Analytics as an AnalyticSender that sends
 * events out over several channels. provideAnalytics takes the CrashlyticsLogger from
 * providerCrashlytics, hands it to the Crashlytics channel, and reads the three optional channel
 * configs from SettingsDataSource. No provider here is scoped, so each injection of Analytics
 * builds a fresh sender with fresh channel objects.
 */
package ru.calvotor.darkstore.app.di.module

import android.content.Context

import dagger.Module
import dagger.Provides

import ru.calvotor.darkstore.app.utils.analytics.AmplitudeAnalytics
import ru.calvotor.darkstore.app.utils.analytics.AnalyticSender
import ru.calvotor.darkstore.app.utils.analytics.ColibriAnalytics
import ru.calvotor.darkstore.app.utils.analytics.CrashlyticsAnalytics
import ru.calvotor.darkstore.app.utils.analytics.FBAnalytics
import ru.calvotor.darkstore.app.utils.analytics.BraroTroAnalytics
import ru.calvotor.darkstore.common.data.SettingsDataSource
import ru.calvotor.darkstore.common.interfaces.Analytics
import ru.calvotor.darkstore.common.interfaces.CrashlyticsLogger
import ru.calvotor.darkstore.common.interfaces.SentryLogger
import ru.calvotor.darkstore.common.utils.CrashlyticsLoggerImp
import ru.calvotor.darkstore.common.utils.SentryLoggerImpl

@Module
class AnalyticsModule {

    @Provides
    fun providerCrashlytics(): CrashlyticsLogger {
        return CrashlyticsLoggerImp()
    }

    @Provides
    fun provideSentryLogger(): SentryLogger {
        return SentryLoggerImpl()
    }

    /**
     * Firebase and Crashlytics channels are always added. Amplitude, Brarotro and Colibri are added
     * only when their config is enabled. The configs are read each time this provider runs, so a
     * built Analytics does not see later setting changes.
     */
    @Provides
    fun provideAnalytics(
        appContext: Context,
        logger: CrashlyticsLogger,
        settingsDataSource: SettingsDataSource
    ): Analytics {

        val amplitudeAnalyticsConfig = settingsDataSource.amplitudeAnalyticsConfig
        val brarotroAnalyticsConfig = settingsDataSource.brarotroAnalyticsConfig
        val colibriAnalyticsConfig = settingsDataSource.colibriAnalyticsConfig
        // Firebase is added first and Crashlytics second, then the optional channels follow in the
        // order Amplitude, Brarotro, Colibri; with all three flags off, the sender has just these
        // two channels.
        val analytics = AnalyticSender.Builder()
            .addChannel(FBAnalytics())
            .addChannel(CrashlyticsAnalytics(logger))
        if (amplitudeAnalyticsConfig.amplitudeEnabled) {
            analytics.addChannel(AmplitudeAnalytics(amplitudeAnalyticsConfig))
        }
        if (brarotroAnalyticsConfig.brarotroEnabled) {
            analytics.addChannel(BraroTroAnalytics(brarotroAnalyticsConfig))
        }
        if (colibriAnalyticsConfig.colibriEnabled) {
            analytics.addChannel(ColibriAnalytics(colibriAnalyticsConfig))
        }

        // The Context reaches the sender only here, not through any channel constructor.
        return analytics.build(appContext)
    }
}
