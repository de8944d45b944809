/*
 * Holds a package's displayed identifier and whether its row shows a divider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryFinishPackageValue(
    val displayId: String,
    val hasDivider: Boolean
)
