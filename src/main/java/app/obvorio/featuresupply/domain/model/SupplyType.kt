/*
 * Enum with two supply type constants, EAPTEKA and UNKNOWN.
 */
package app.obvorio.featuresupply.domain.model

enum class SupplyType {
    EAPTEKA,

    UNKNOWN
}
