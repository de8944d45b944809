/*
 * Enumerates age category values, keeping NONE and UNKNOWN as distinct values.
 */
package app.obvorio.featureorder.domain.model.order

enum class AgeCategory {
    OVER_18,
    NONE,
    UNKNOWN
}
