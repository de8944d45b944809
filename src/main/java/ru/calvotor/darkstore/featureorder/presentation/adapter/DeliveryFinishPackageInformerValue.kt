/*
 * Holds the string resource ID shown by the code-check informer.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryFinishPackageInformerValue(
    val textValue: Int
)
