/*
 * Enumerates who can own a box, with UNKNOWN as the catch-all.
 */
package app.obvorio.featureorder.domain.model.order

enum class OrderBoxOwner {
    DIRECT_WAREHOUSE,
    HUB,
    EAPTEKA,
    PARTNER,
    UNKNOWN
}
