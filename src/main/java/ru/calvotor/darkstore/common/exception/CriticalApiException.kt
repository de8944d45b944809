/*
 * ApiException subtype; the copy constructor keeps code and message, not cause.
 */
package ru.calvotor.darkstore.common.exception

class CriticalApiException(errorCode: Int, errorMessage: String) : ApiException(errorCode, errorMessage) {
    constructor(e: ApiException) : this(e.errorCode, e.errorMessage)
}
