/*
 * Holds divider and delete-button flags, with a delete listener that defaults to null.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryStartSafePackageValue(val hasDivider: Boolean, val hasDeleteButton: Boolean, val deleteClickListener: (() -> Unit)? = null)
