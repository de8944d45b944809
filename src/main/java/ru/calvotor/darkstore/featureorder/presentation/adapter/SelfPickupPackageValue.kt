/*
 * Immutable pair of a display id string and a divider flag; data-class equality compares both.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class SelfPickupPackageValue(
    val displayId: String,
    val hasDivider: Boolean
)
