/*
 * Wraps an exception raised while loading the supply list and answers, through type checks, which
 * kind it is. Use isApiException before reading apiException.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

import ru.calvotor.darkstore.common.exception.ApiException
import ru.calvotor.darkstore.common.exception.NetworkException
import ru.calvotor.darkstore.common.exception.NoActiveShiftApiException

class SupplyListErrorState(val exception: Exception) {

    /**
     * Throws IllegalArgumentException for any other exception type; otherwise the smart cast
     * returns the same object typed as ApiException.
     */
    val apiException: ApiException
        get() {
            if (exception !is ApiException) {
                val message = "Exception is not ApiException"
                throw IllegalArgumentException(message)
            }
            return exception
        }

    val isApiException: Boolean
        get() = exception is ApiException

    val isNetworkException: Boolean
        get() = exception is NetworkException

    val isNoActiveShiftException: Boolean
        get() = exception is NoActiveShiftApiException
}
