/*
 * Twelve supply task status constants, including UNKNOWN; declaration order fixes each constant's
 * ordinal value.
 */
package app.obvorio.featuresupply.domain.model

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
    UNKNOWN
}
