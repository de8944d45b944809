/*
 * Holds four HTTP client timeout values; read and write default to zero.
 */
package ru.calvotor.darkstore.common.data.settings

data class HttpClientTimeoutConfig(
    val callTimeout: Long = 15,
    val connectTimeout: Long = 5,
    val readTimeout: Long = 0,
    val writeTimeout: Long = 0,
)
