/*
 * Holds a single Int increment for an item quantity.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

data class ItemQuantityIncrease(
    val increment: Int,
)
