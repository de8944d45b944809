/*
 * An ApiException subtype. The message-only constructor fixes the code at 401, and the copy
 * constructor takes the code and message from another ApiException without chaining it as the
 * cause.
 */
package app.obvorio.common.exception

class InvalidSessionApiException : ApiException {
    constructor(errorCode: Int, errorMessage: String) : super(errorCode, errorMessage)
    constructor(e: ApiException) : this(e.errorCode, e.errorMessage)

    constructor(errorMessage: String) : this(
        HTTP_CODE_UNAUTHORIZED,
        errorMessage = errorMessage
    )
}
