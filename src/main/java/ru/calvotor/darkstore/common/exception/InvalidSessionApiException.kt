/*
 * ApiException subtype for an invalid session; the message-only constructor defaults errorCode to
 * HTTP_CODE_UNAUTHORIZED (401).
 */
package ru.calvotor.darkstore.common.exception

class InvalidSessionApiException : ApiException {
    constructor(errorCode: Int, errorMessage: String) : super(errorCode, errorMessage)
    constructor(errorMessage: String) : this(HTTP_CODE_UNAUTHORIZED, errorMessage)
    constructor(e: ApiException) : this(e.errorCode, e.errorMessage)
}
