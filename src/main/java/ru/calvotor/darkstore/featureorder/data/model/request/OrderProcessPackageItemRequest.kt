/*
 * Pairs an integer increment for a package item with an optional cell number, which is null unless
 * given.
 */
package ru.calvotor.darkstore.featureorder.data.model.request

data class OrderProcessPackageItemRequest(
    val increment: Int,
    val cellNumber: String? = null
)
