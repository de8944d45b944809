/*
 * Wraps an exception from loading the supply list and exposes type checks so callers can branch on
 * API, network or no-active-shift errors.
 */
package app.obvorio.featuresupply.domain.model

import app.obvorio.common.exception.ApiException
import app.obvorio.common.exception.NetworkException
import app.obvorio.common.exception.NoActiveShiftApiException

class SupplyListErrorState(
    val exception: Exception
) {
    /**
     * Check isApiException first, because reading this for any other exception throws
     * IllegalArgumentException.
     */
    val apiException: ApiException
        get() = if (exception is ApiException) exception
        else throw IllegalArgumentException("Exception is not ApiException")

    val isApiException: Boolean
        get() = exception is ApiException

    val isNetworkException: Boolean
        get() = exception is NetworkException

    val isNoActiveShiftException: Boolean
        get() = exception is NoActiveShiftApiException
}
