package ru.calvotor.darkstore.common.domain.location

/**
 * A point as the device's location reports it, in degrees.
 */
data class Coordinates(
    val latitude: Double,
    val longitude: Double
)
