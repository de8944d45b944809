/*
 * Provides app-wide singletons for time and date formatting in the Russian locale, each chosen by
 * a @Named qualifier. It also provides the Gson that every Retrofit converter uses and a diff
 * callback for order history lists. Only the diff callback is unscoped, so each injection gets a
 * new one.
 */
package app.obvorio.hive.di.module

import app.obvorio.common.exception.ApiException
import app.obvorio.featureorder.presentation.viewmodel.OrderHistoryTaskDiffItemCallback
import app.obvorio.network.exception.ApiErrorDeserializer

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.text.SimpleDateFormat
import java.util.Locale

import javax.inject.Named
import javax.inject.Singleton

@Module
class UtilsModule {

    @Provides
    @Named("time_default")
    @Singleton
    fun provideDefaultTimeFormatter(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm", Locale("ru", "RU"))
    }

    @Provides
    @Named("full_time_date")
    @Singleton
    fun provideFullTimeDateFormatter(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm, dd MMM yyyy", Locale("ru", "RU"))
    }

    @Provides
    @Named("date_default")
    @Singleton
    fun provideDefaultDateFormatter(): SimpleDateFormat {
        val simpleDateFormat = SimpleDateFormat("dd.MM.yyyy", Locale("ru", "RU"))
        // Parsing is strict, so a day of 32 or a month of 13 throws ParseException instead of
        // rolling over into the next month or year.
        simpleDateFormat.isLenient = false
        return simpleDateFormat
    }

    @Provides
    @Named("time_seconds")
    @Singleton
    fun provideSecodsTimeFormatter(): SimpleDateFormat {
        return SimpleDateFormat("mm:ss", Locale("ru", "RU"))
    }

    @Provides
    @Named("date_month_named")
    @Singleton
    fun provideMonthNamedFormatter(): SimpleDateFormat {
        val simpleDateFormat = SimpleDateFormat("d MMMM", Locale("ru", "RU"))
        return simpleDateFormat
    }

    @Provides
    @Named("date_day_month_named")
    @Singleton
    fun provideDayMonthNamedFormatter(): SimpleDateFormat {
        // EEEE gives the full weekday name, and the locale supplies the Russian day and month
        // names.
        val simpleDateFormat = SimpleDateFormat("EEEE, d MMMM", Locale("ru", "RU"))
        return simpleDateFormat
    }

    @Provides
    @Singleton
    fun provideGson(): Gson {
        // IDENTITY keeps JSON keys equal to the Kotlin field names. ApiException is built by
        // ApiErrorDeserializer instead of by reflection.
        return GsonBuilder()
                .registerTypeAdapter(ApiException::class.java, ApiErrorDeserializer())
                .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
                .create()

    }

    @Provides
    fun provideHistoryTaskDiffItemCallback(): OrderHistoryTaskDiffItemCallback {
        return OrderHistoryTaskDiffItemCallback()
    }


}
