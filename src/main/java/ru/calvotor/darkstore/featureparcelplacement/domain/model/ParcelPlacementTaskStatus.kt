/*
 * Lists the states a placement task can be in, including UNKNOWN.
 */
package ru.calvotor.darkstore.featureparcelplacement.domain.model

enum class ParcelPlacementTaskStatus {
    NEW,
    IN_PROGRESS,
    FINISHED,
    UNKNOWN
}
