/*
 * Enum with six supply task type constants, UNKNOWN among them.
 */
package app.obvorio.featuresupply.domain.model

enum class SupplyTaskType {
    DOCUMENT_1C,
    ELECTRONIC_DOCUMENT,
    BOXES,
    PACKAGES,
    PACKAGES_REFUND,
    UNKNOWN
}
