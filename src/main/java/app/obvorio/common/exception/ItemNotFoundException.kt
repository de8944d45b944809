/*
 * An ApiException subtype whose copy constructor reuses another exception's code and message but
 * does not keep it as the cause.
 */
package app.obvorio.common.exception

class ItemNotFoundException : ApiException {
    constructor(errorCode: Int, errorMessage: String) : super(errorCode, errorMessage)
    constructor(e: ApiException) : this(e.errorCode, e.errorMessage)
}
