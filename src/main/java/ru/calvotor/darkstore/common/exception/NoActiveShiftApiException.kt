/*
 * ApiException subtype; copy constructor takes errorCode and errorMessage from another.
 */
package ru.calvotor.darkstore.common.exception

class NoActiveShiftApiException(errorCode: Int, errorMessage: String) : ApiException(errorCode, errorMessage) {
    constructor(e: ApiException) : this(e.errorCode, e.errorMessage)
}
