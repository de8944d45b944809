/*
 * Payload pairing a text resource id with a section size for sub-headers.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class AdminOrderListSubHeaderItemPayload(
    val textRes: Int,
    val sectionSize: Int,
)
