/*
 * Wraps a single integer quantity in a data class so instances compare by value.
 */
package ru.calvotor.darkstore.featurenightlyinventory.domain.model

data class IterationProductQuantity(
    val quantity: Int
)
