/*
 * The twelve statuses a supply task can have, including an UNKNOWN value.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

enum class SupplyTaskStatus {
    CREATED,
    CURRENT,
    PENDING_FOR_INVOICE,
    READY_FOR_ACCEPTANCE,
    PROCESSING,
    ACCEPTED,
    SUSPENDED,
    COMPLETED,
    EXPORTING,
    NEEDS_INVESTIGATION,
    CANCELED,
    UNKNOWN,
}
