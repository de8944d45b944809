/*
 * Holds an Int name with actual and expected quantities.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class PickingStratumFieldValue(
    val name: Int,
    val quantityActual: Int,
    val quantityExpected: Int
)
