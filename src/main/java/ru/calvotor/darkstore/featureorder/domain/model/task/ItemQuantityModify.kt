/*
 * Holds a mutable target quantity for an item, with no bounds checked here.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

data class ItemQuantityModify(
    var quantity: Int
)
