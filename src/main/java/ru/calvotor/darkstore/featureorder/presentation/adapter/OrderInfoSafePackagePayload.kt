/*
 * Equality includes the optional delete lambda, which Kotlin compares by reference; by default the
 * delete button is shown and there is no listener.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

data class OrderInfoSafePackagePayload(
    val packageCode: String?,
    val hasDivider: Boolean,
    val hasDeleteButton: Boolean = true,
    val deleteClickListener: (() -> Unit)? = null
)
