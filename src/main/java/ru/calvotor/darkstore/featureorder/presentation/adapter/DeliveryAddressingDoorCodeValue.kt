/*
 * Wraps a door code string as a single delivery addressing field value.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryAddressingDoorCodeValue(
    val doorCode: String
)
