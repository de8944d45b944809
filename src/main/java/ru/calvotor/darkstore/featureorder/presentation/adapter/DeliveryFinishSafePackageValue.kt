/*
 * Describes a package row with a nullable code, a divider flag and a delete button that shows by
 * default, with an optional click callback.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class DeliveryFinishSafePackageValue(
    val packageCode: String?,
    val hasDivider: Boolean,
    val hasDeleteButton: Boolean = true,
    val deleteClickListener: (() -> Unit)? = null
)
