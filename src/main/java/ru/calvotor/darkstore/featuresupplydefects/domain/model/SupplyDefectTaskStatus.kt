/*
 * Lists the states a supply-defect task can have, including UNKNOWN.
 */
package ru.calvotor.darkstore.featuresupplydefects.domain.model

enum class SupplyDefectTaskStatus {
    CREATED,
    IN_PROGRESS,
    UNKNOWN,
}
