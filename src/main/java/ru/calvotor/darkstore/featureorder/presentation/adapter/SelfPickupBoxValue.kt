/*
 * Row data for one box: its number and whether to draw a divider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

internal data class SelfPickupBoxValue(
    val boxNumber: String,
    val hasDivider: Boolean
)
