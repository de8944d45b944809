/*
 * Row data for one package: the package item, a divider flag, and an optional delete button with
 * its handler.
 */
package ru.calvotor.darkstore.featureorder.presentation.adapter

import ru.calvotor.darkstore.featureorder.domain.model.order.OrderPackageItem

internal data class PickupUnpackPackageValue(
    val packageItem: OrderPackageItem,
    val hasDivider: Boolean,
    val hasDeleteButton: Boolean = true,
    val deleteClickListener: (() -> Unit)? = null
)
