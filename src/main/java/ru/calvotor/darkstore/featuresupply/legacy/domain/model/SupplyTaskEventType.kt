/*
 * Four supply task event kinds, including an UNKNOWN value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

enum class SupplyTaskEventType {
    STARTED,
    COMPLETED,
    CANCELED,
    UNKNOWN,
}
