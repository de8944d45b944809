package app.obvorio.hive.di.module

import android.content.Context

import app.obvorio.common.data.SettingsDataSource
import app.obvorio.common.interfaces.Analytics
import app.obvorio.common.interfaces.CrashlyticsLogger
import app.obvorio.common.utils.CrashlyticsLoggerImp
import app.obvorio.hive.utils.analytics.AmplitudeAnalytics
import app.obvorio.hive.utils.analytics.AnalyticSender
import app.obvorio.hive.utils.analytics.CrashlyticsAnalytics
import app.obvorio.hive.utils.analytics.FBAnalytics
import app.obvorio.hive.utils.analytics.BraroTroAnalytics

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class AnalyticsModule {

    @Provides
    @Singleton
    fun provideAnalytics(
        appContext: Context,
        logger: CrashlyticsLogger,
        settingsDataSource: SettingsDataSource
    ): Analytics {
        val amplitudeConfig = settingsDataSource.amplitudeAnalyticsConfig
        val brarotroConfig = settingsDataSource.brarotroAnalyticsConfig

        // Facebook and Crashlytics channels are always added. Amplitude and Brarotro are added only
        // when their settings flag is on. The flags are read once because the result is a
        // singleton, so later settings changes never add or remove channels.
        val analyticsSender = AnalyticSender.Builder()
            .addChannel(FBAnalytics())
            .addChannel(CrashlyticsAnalytics(logger)).apply {
                if (amplitudeConfig.amplitudeEnabled) {
                    this.addChannel(AmplitudeAnalytics(amplitudeConfig))
                }

                if (brarotroConfig.brarotroEnabled) {
                    this.addChannel(BraroTroAnalytics(brarotroConfig))
                }
            }.build(appContext)

        return analyticsSender
    }

    /**
     * One logger instance, shared by the Crashlytics channel and any other injection site.
     */
    @Provides
    @Singleton
    fun providerCrashlytics(): CrashlyticsLogger = CrashlyticsLoggerImp()

}
