/*
 * Temperature mode values for an item, with an UNKNOWN entry as well.
 */
package app.obvorio.featureorder.domain.model.order

enum class TemperatureMode {
    FREEZING,
    COOLING,
    REGULAR,
    UNKNOWN
}
