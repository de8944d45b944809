/*
 * Pairs a package's display id with a flag for showing a divider.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryStartPackageValue(val displayId: String, val hasDivider: Boolean)
