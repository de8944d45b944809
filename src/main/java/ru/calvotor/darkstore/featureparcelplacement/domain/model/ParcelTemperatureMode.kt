/*
 * Lists the temperature modes a parcel can be created with, plus UNKNOWN.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.model

enum class ParcelTemperatureMode {
    FROZEN,
    COOL,
    REGULAR,
    UNKNOWN
}
