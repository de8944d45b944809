/*
 * Turns Retrofit responses into values or typed exceptions, and measures the clock offset against
 * the server. parseResult first optionally logs the call, then, for a non-2xx response with an
 * error body, throws an exception chosen by HTTP status. Otherwise it reads the error code inside
 * the ApiResponse envelope and wraps the base exception in a more specific subtype. Only when
 * neither path throws does it return the envelope's value. The class holds no state, so both
 * parsers can be called in any order.
 */
package ru.calvotor.darkstore.corenetwork

import java.util.Date

import retrofit2.Response

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.CriticalApiException
import ru.calvotor.darkstore.common.exception.InvalidSessionApiException
import ru.calvotor.darkstore.common.exception.ItemNotFoundException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException
import ru.calvotor.darkstore.common.exception.OverflowApiException
import ru.calvotor.darkstore.common.exception.UpdateRequiredException
import ru.calvotor.darkstore.common.utils.Log
import ru.calvotor.darkstore.corenetwork.model.ApiResponse

open class RemoteDataSourceParser  {

    /**
     * Gives the server Date header minus local time in milliseconds, e.g. header 12:00:05 and
     * local 12:00:00 yields 5000; null for a failed response or an absent header. Local time is
     * read when this runs, not when the request was sent.
     */
    fun <T> parseCurrentTimeDelayMillis(result: Response<T>): Long? {
        return if (result.isSuccessful) {
            val currentDate = Date()
            val responseDate = result.headers().getDate("Date")
            val delayMillis = responseDate?.let { it.time - currentDate.time }
            Log.dr(
                "currentDate $currentDate responseDate $responseDate delayMillis $delayMillis"
            )
            delayMillis
        } else {
            null
        }
    }

    fun <T> parseResult(
        result: Response<ApiResponse<T>>,
        logFailure: Boolean = false,
    ): T {
        val isSuccessful = result.isSuccessful
        // Retrofit gives no body for non-2xx codes, so error is null there and only the HTTP
        // branch below can throw.
        val error = result.body()?.error
        val request = result.raw().request
        // The request's hash only tags the log lines of one call; it isn't a unique id.
        val requestHash = request.hashCode()
        val responseCode = result.code()
        val url = request.url.toString()
        val method = request.method

        // Logs when the HTTP status failed or the envelope carried a non-empty error code.
        if (logFailure && (!isSuccessful || error.isNullOrEmpty().not())) {
            Log.wr("Request #$requestHash error / HTTP$responseCode @ $method:$url")
        }

        if (result.isSuccessful.not()) {
            // Throws only when an error body exists; string() consumes that body, so it can be
            // read once.
            result.errorBody()?.string()?.let { errorBody ->
                if (logFailure) Log.wr("Request #$requestHash error / Error body: $errorBody")
                val message = result.message() ?: ""
                // Status 401 maps to InvalidSessionApiException, 426 to UpdateRequiredException,
                // and any other, e.g. 500, to a plain ApiException with that code.
                val apiResponseException = when (responseCode) {
                    401 -> InvalidSessionApiException(responseCode, message)
                    426 -> UpdateRequiredException(responseCode, message)
                    else -> ApiException(responseCode, message)
                }
                if (logFailure) Log.ec(apiResponseException)
                throw apiResponseException
            }
        }
        if (error.isNullOrEmpty().not()) {
            if (logFailure) Log.wr("Request #$requestHash error / Server error code: $error")
            // Reaching here needs a parsed body, which Retrofit gives only for 2xx codes, so
            // result.code() is a 2xx value; the message is the parsed code's toString().
            var apiCodeError = ApiException.createApiCodeError(error!!)
            var exception =
                ApiException(result.code(), apiCodeError.toString())
            // Auth and upgrade codes give the same subtypes as HTTP 401 and 426 above; the three
            // overflow codes share OverflowApiException; the long listed group becomes
            // CriticalApiException; any other code keeps the plain ApiException.
            when (apiCodeError) {
                ApiException.ApiCodeError.AUTHENTICATION_ERROR ->
                    exception = InvalidSessionApiException(exception)
                ApiException.ApiCodeError.UPGRADE_REQUIRED ->
                    exception = UpdateRequiredException(exception)
                ApiException.ApiCodeError.ITEM_INCREMENT_OVERFLOW, ApiException.ApiCodeError.NEW_QUANTITY_OVERFLOW, ApiException.ApiCodeError.OVERSIZE_OVERFLOW ->
                    exception = OverflowApiException(exception)
                ApiException.ApiCodeError.ITEM_NOT_FOUND ->
                    exception = ItemNotFoundException(exception)
                ApiException.ApiCodeError.SHIFT_NOT_FOUND ->
                    exception = NoActiveShiftApiException(exception)
                ApiException.ApiCodeError.INVALID_BARCODE,
                ApiException.ApiCodeError.TASK_ALREADY_STARTED,
                ApiException.ApiCodeError.ORDER_ASSIGNED_TO_ANOTHER_USER,
                ApiException.ApiCodeError.NOT_ALL_ITEMS_PROCESSED,
                ApiException.ApiCodeError.MANUAL_CONSOLIDATION_FORBIDDEN,
                ApiException.ApiCodeError.TASK_MUST_BE_RUNNING,
                ApiException.ApiCodeError.NO_WAREHOUSE_ASSIGNED,
                ApiException.ApiCodeError.ORDER_ALREADY_PROCESSED,
                ApiException.ApiCodeError.GROUP_ALREADY_PROCESSED,
                ApiException.ApiCodeError.TASK_STATE_ALREADY_CHANGED,
                ApiException.ApiCodeError.EDITING_TIME_EXPIRED,
                ApiException.ApiCodeError.NO_ORDER_FOUND,
                ApiException.ApiCodeError.NO_GROUP_FOUND,
                ApiException.ApiCodeError.INCORRECT_GROUPS_LIST,
                ApiException.ApiCodeError.INCORRECT_ORDERS_LIST,
                ApiException.ApiCodeError.ORDER_STATE_ALREADY_CHANGED,
                ApiException.ApiCodeError.NOT_ALL_ORDERS_PROCESSED,
                ApiException.ApiCodeError.NOT_ALL_PACKAGES_IS_READY,
                ApiException.ApiCodeError.TASK_MUST_NOT_BE_FINISHED ->
                    exception = CriticalApiException(exception)
                else -> Unit
            }
            // Logged after mapping, so the log shows the final subtype.
            if (logFailure) Log.ec(exception)
            throw exception
        } else {
            // When the body or its value is null, a fresh Any() cast to T is returned in place of
            // null.
            return result.body()?.value ?: Any() as T
        }
    }
}
