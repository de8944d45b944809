/*
 * Separates boxes owned by the hub from those whose owner is UNKNOWN.
 */
package ru.calvotor.darkstore.featuresupply.legacy.domain.model

enum class SupplyBoxOwner {
    HUB, UNKNOWN
}
