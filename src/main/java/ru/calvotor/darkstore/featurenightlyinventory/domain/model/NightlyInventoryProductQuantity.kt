/*
 * Wraps a single integer quantity as its own type.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class NightlyInventoryProductQuantity(
    val quantity: Int
)
