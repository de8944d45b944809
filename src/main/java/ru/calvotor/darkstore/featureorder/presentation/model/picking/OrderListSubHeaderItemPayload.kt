/*
 * Section header data: a text resource Int and the section's size.
 */
package ru.calvotor.darkstore.featureorder.presentation.model.picking

data class OrderListSubHeaderItemPayload(
    val textRes: Int,
    val sectionSize: Int,
)
