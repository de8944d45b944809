/*
 * ApiException subtype; copy constructor re-creates it from another ApiException's code and
 * message.
 */
package ru.calvotor.darkstore.common.exception

class ItemNotFoundException(errorCode: Int, errorMessage: String) : ApiException(errorCode, errorMessage) {
    constructor(e: ApiException) : this(e.errorCode, e.errorMessage)
}
