/*
 * Login request pairing a login with a password, which may be null.
 */
package app.obvorio.hive.data.model.request

data class AuthByPasswordRequest(
    val login: String,
    val password: String?,
)
