/*
 * Holds location-detection defaults: 5000 ms detect time, 30 s expiry, 250 m accuracy.
 */
package app.obvorio.common.data.settings

data class GeoLocationDetectConfig(
    val locationDetectTimeMillis: Long = 5000L,
    val locationExpirationSeconds: Long = 30L,
    val locationAccuracyMeters: Int = 250,
)
