/*
 * Enum with four supply task event constants, UNKNOWN among them.
 */
package app.obvorio.featuresupply.domain.model

enum class SupplyTaskEventType {
    STARTED,
    COMPLETED,
    CANCELED,
    UNKNOWN
}
