/*
 * Holds a barcode together with its prefix, PLU code and weight as one value.
 */
package app.obvorio.featureorder.domain.model.task

data class OrderTaskWeightingIdentifiers(
    val barcode: String,
    val prefix: String,
    val pluCode: String,
    val weight: Int,
)
