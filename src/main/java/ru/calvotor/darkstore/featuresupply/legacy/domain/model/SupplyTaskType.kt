/*
 * Six supply task types, including an UNKNOWN value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

enum class SupplyTaskType {
    DOCUMENT_1C,
    ELECTRONIC_DOCUMENT,
    BOXES,
    PACKAGES,
    PACKAGES_REFUND,
    UNKNOWN,
}
