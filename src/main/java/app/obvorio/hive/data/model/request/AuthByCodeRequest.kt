/*
 * Login request pairing a login with a confirmation code, which may be null.
 */
package app.obvorio.hive.data.model.request

data class AuthByCodeRequest(
    val login: String,
    val code: String?,
)
