/*
 * Lists the failure kinds a coordinate fetch can report in LocationDetails.
 */
package ru.calvotor.darkstore.common.domain.location

enum class CoordinatesFetchError {
    POSITIONING_NOT_AVAILABLE,
    POSITIONING_NOT_PERMITTED,
    TIMEOUT,
    LOCATION_PROVIDER_DISABLED,
    UNKNOWN
}
