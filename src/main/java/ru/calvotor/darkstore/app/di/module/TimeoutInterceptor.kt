package ru.calvotor.darkstore.app.di.module

import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.Response
import ru.calvotor.darkstore.app.di.module.NetworkModule.Companion.HEADER_CONNECT_TIMEOUT
import ru.calvotor.darkstore.app.di.module.NetworkModule.Companion.HEADER_READ_TIMEOUT
import ru.calvotor.darkstore.app.di.module.NetworkModule.Companion.HEADER_WRITE_TIMEOUT

/**
 * Per-call timeouts: an API method may send CONNECT_TIMEOUT, READ_TIMEOUT or WRITE_TIMEOUT headers
 * (milliseconds, e.g. "READ_TIMEOUT:1000"); each one overrides the client's timeout for that call.
 * A missing or non-integer header keeps the client's value. The headers are removed before the
 * request is sent.
 */
object TimeoutInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var connectTimeout = chain.connectTimeoutMillis()
        var readTimeout = chain.readTimeoutMillis()
        var writeTimeout = chain.writeTimeoutMillis()

        request.header(HEADER_CONNECT_TIMEOUT)?.toIntOrNull()?.let { connectTimeout = it }
        request.header(HEADER_READ_TIMEOUT)?.toIntOrNull()?.let { readTimeout = it }
        request.header(HEADER_WRITE_TIMEOUT)?.toIntOrNull()?.let { writeTimeout = it }

        val newRequest = request.newBuilder()
            .removeHeader(HEADER_CONNECT_TIMEOUT)
            .removeHeader(HEADER_READ_TIMEOUT)
            .removeHeader(HEADER_WRITE_TIMEOUT)
            .build()

        return chain.withConnectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
            .withReadTimeout(readTimeout, TimeUnit.MILLISECONDS)
            .withWriteTimeout(writeTimeout, TimeUnit.MILLISECONDS)
            .proceed(newRequest)
    }
}
