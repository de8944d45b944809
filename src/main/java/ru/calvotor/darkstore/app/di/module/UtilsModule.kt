/*
 * Provides shared formatting helpers: Russian-locale SimpleDateFormat instances, the app's Gson
 * and a diff callback for order history tasks.
 */
package ru.calvotor.darkstore.app.di.module

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import dagger.Module
import dagger.Provides

import java.text.SimpleDateFormat
import java.util.Locale

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.corenetwork.exception.ApiErrorDeserializer
import ru.calvotor.darkstore.featureorder.presentation.viewmodel.OrderHistoryTaskDiffItemCallback

@Module
class UtilsModule {

    /**
     * SimpleDateFormat is not thread-safe, and these methods are unscoped, so each injection gets
     * its own instance.
     */
    @Provides
    fun provideDayMonthNamedFormatter() = SimpleDateFormat("EEEE, d MMMM", Locale("ru", "RU"))

    @Provides
    fun provideDayMonthTimeFormatter() = SimpleDateFormat("d MMM, HH:mm", Locale("ru", "RU"))

    @Provides
    fun provideDefaultDateFormatter(): SimpleDateFormat {
        val format = SimpleDateFormat("dd.MM.yyyy", Locale("ru", "RU"))
        // With leniency off, parsing a string with month 13 throws ParseException instead of
        // rolling over into the next year.
        format.isLenient = false //ignore month 13 31 e. t. c
        return format
    }

    @Provides
    fun provideDefaultTimeFormatter(): SimpleDateFormat {
        return SimpleDateFormat("HH:mm", Locale("ru", "RU"))
    }

    @Provides
    fun provideGson(): Gson {
        // ApiException JSON goes through ApiErrorDeserializer, and IDENTITY keeps JSON keys equal
        // to the Kotlin field names.
        return GsonBuilder()
            .registerTypeAdapter(ApiException::class.java, ApiErrorDeserializer())
            .setFieldNamingPolicy(FieldNamingPolicy.IDENTITY)
            .create()
    }

    @Provides
    fun provideHistoryTaskDiffItemCallback() =
        OrderHistoryTaskDiffItemCallback()

    @Provides
    fun provideMonthNamedFormatter() = SimpleDateFormat("d MMMM", Locale("ru", "RU"))

    /**
     * The mm:ss pattern shows only minutes and seconds, so hours are dropped from the output.
     */
    @Provides
    fun provideSecodsTimeFormatter() = SimpleDateFormat("mm:ss", Locale("ru", "RU"))

    @Provides
    fun provideFullTimeDateFormatter() =
        SimpleDateFormat("HH:mm, dd MMM yyyy", Locale("ru", "RU"))
}
