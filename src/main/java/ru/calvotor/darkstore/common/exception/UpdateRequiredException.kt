/*
 * ApiException subtype; copy constructor keeps errorCode and errorMessage from another.
 */
package ru.calvotor.darkstore.common.exception

class UpdateRequiredException(errorCode: Int, errorMessage: String) : ApiException(errorCode, errorMessage) {
    constructor(e: ApiException) : this(e.errorCode, e.errorMessage)
}
