/*
 * Enumerates the ways a coordinates fetch can fail, with UNKNOWN as the catch-all.
 */
package app.obvorio.featureorder.domain.model.location

enum class CoordinatesFetchError {
    POSITIONING_NOT_AVAILABLE,
    POSITIONING_NOT_PERMITTED,
    TIMEOUT,
    UNKNOWN
}
