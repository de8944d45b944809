/*
 * Carries one flag telling whether delivery goes to the door.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryAddressingTagsValue(
    val isDoorDelivery: Boolean
)
