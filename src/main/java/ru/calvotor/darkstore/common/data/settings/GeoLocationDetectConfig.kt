/*
 * Location detection defaults: 5000 ms detect time, 30 s expiry, 250 m accuracy, and a background
 * period of 20 * 1000 = 20000.
 */
package ru.calvotor.darkstore.common.data.settings

data class GeoLocationDetectConfig(
    val locationDetectTimeMillis: Long = 5000,
    val locationExpirationSeconds: Long = 30,
    val locationAccuracyMeters: Int = 250,
    val locationBackgroundPeriod: Int = 20 * 1000,
)
