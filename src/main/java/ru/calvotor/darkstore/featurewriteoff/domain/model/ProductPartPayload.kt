/*
 * Pairs a write-off product with a part index; the date lock flag defaults to false.
 */
package ru.calvotor.darkstore.featurewriteoff.domain.model

data class ProductPartPayload(
    val product: WriteOffProductItem,
    val partIndex: Int,
    val isLockedDate: Boolean = false
)
