package ru.calvotor.darkstore.app.di.module

import okhttp3.logging.HttpLoggingInterceptor
import ru.calvotor.darkstore.common.utils.Log

/**
 * HTTP log lines of the DarkStore and DmsMobile clients, written through the app's Log.
 */
object ApiLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.ir(message)
    }
}

/**
 * HTTP log lines of the images client.
 */
object ImagesLogger : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Log.ir(message)
    }
}
