/*
 * Lists the statuses a supply package task can have: created, in progress or unknown.
 */
package ru.calvotor.darkstore.featuresupply.domain.model

enum class SupplyPackageTaskStatus {
    CREATED, IN_PROGRESS, UNKNOWN
}
