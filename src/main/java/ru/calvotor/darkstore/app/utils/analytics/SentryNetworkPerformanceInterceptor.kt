/*
 * Wraps each OkHttp call in a Sentry transaction and keeps the full URL as its description. The
 * status comes from the HTTP code, or is INTERNAL_ERROR when an IOException is thrown. finish runs
 * in finally, so the transaction is closed on every outcome.
 */
package ru.calvotor.darkstore.app.utils.analytics

import io.sentry.ITransaction
import io.sentry.Sentry
import io.sentry.SpanStatus

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

// Records each HTTP request as a Sentry transaction, with numbers and GUIDs in the URL masked
class SentryNetworkPerformanceInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Copies the request without changes, so the call proceeds with the same request.
        val requestBuilder: Request.Builder = chain.request().newBuilder()

        val urlString = chain.request().url.toString()
        val httpMethod = chain.request().method
        // Splitting the full URL also yields the scheme, an empty segment and the host, e.g.
        // "https:", "", "host", "orders".
        val parts = urlString.split("/").toMutableList()
        // Masks path segments so requests share one transaction name, e.g. ".../orders/42" becomes
        // ".../orders/{number}". Only the matching segment itself is swapped.
        urlString.split("/").forEachIndexed { index, part ->
            try {
                // Only values in the Int range count as numbers. "12345678901" overflows, throws,
                // and stays unmasked, as does "42?page=1".
                part.toInt()
                parts[index] = NUMBER_MARK
            } catch (e: NumberFormatException) {
                // matches requires the whole segment to be a GUID.
                if (Regex(GUID_REGEX).matches(part)) {
                    parts[index] = ID_MARK
                }
            }
        }

        val httpQuery = parts.joinToString("/")

        val span: ITransaction = Sentry.startTransaction("$httpMethod $httpQuery", SENTRY_TRANSACTION_OPERATION_HTTP_REQUEST)
        span.description = urlString
        try {
            val response = chain.proceed(requestBuilder.build())
            // For example, a 404 response maps to NOT_FOUND.
            span.status = SpanStatus.fromHttpStatusCode(response.code)
            return response
        } catch (ex: IOException) {
            // Other exception types skip this status, but finally still finishes the span.
            span.throwable = ex
            span.status = SpanStatus.INTERNAL_ERROR
            throw ex
        } finally {
            span.finish()
        }
    }

    companion object {
        const val NUMBER_MARK = "{number}"
        const val ID_MARK = "{id}"
        const val GUID_REGEX = "[0-9a-fA-F]{8}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{4}-[0-9a-fA-F]{12}"
        const val SENTRY_TRANSACTION_OPERATION_HTTP_REQUEST = "http.request"
    }
}
