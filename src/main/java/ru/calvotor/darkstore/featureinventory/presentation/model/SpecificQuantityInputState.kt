/*
 * Holds an input hint and a mutable quantity that starts at zero.
 */
package ru.calvotor.darkstore.featureinventory.presentation.model

data class SpecificQuantityInputState(
    val inputHint: Int,
    var quantity: Int = 0
)
