/*
 * Fixed set of box owners, with UNKNOWN as its own value.
 */
package app.obvorio.featuresupply.domain.model

enum class SupplyBoxOwner {
    HUB,
    EAPTEKA,
    UNKNOWN,
}
