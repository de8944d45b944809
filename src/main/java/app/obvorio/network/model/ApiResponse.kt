/*
 * Pairs a result value with an optional error string.
 */
package app.obvorio.network.model

data class ApiResponse<out T>(
        val value: T,
        val error: String?
)
