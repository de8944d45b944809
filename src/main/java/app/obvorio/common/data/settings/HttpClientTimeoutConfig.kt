/*
 * Holds HTTP client timeout defaults: call 15, connect 5, read and write 0.
 */
package app.obvorio.common.data.settings

data class HttpClientTimeoutConfig(
    val callTimeout: Long = 15L,
    val connectTimeout: Long = 5L,
    val readTimeout: Long = 0L,
    val writeTimeout: Long = 0L,
)
