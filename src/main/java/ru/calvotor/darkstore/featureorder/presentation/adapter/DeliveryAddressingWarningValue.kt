/*
 * Carries two Int values, a warning and its details, as addressing warning text.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryAddressingWarningValue(
    val warningText: Int,
    val warningDetailsText: Int
)
