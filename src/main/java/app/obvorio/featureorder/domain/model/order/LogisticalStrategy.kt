/*
 * Enumerates logistical strategy values, with UNKNOWN as a separate value.
 */
package app.obvorio.featureorder.domain.model.order

enum class LogisticalStrategy {
    DIRECT,
    CROSS_DOCKING,
    PACKAGE,
    EAPTEKA,
    UNKNOWN
}
