/*
 * Holds the barcode, prefix, PLU code and integer weight for a weighted task item.
 */
package ru.calvotor.darkstore.featureorder.domain.model.task

data class OrderTaskWeightingIdentifiers(
    val barcode: String,
    val prefix: String,
    val pluCode: String,
    val weight: Int
)
