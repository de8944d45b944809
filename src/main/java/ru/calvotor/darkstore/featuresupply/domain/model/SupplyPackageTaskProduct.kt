/*
 * Holds the planned, accepted and defective counts for one product in one package, and derives
 * discrepancy values by treating accepted plus defective as the received total.
 */
package ru.calvotor.darkstore.featuresupply.domain.model

import ru.calvotor.darkstore.featureproducts.domain.model.ProductInfo

data class SupplyPackageTaskProduct(
    val productInfo: ProductInfo,
    val packageId: String,
    val hasPart: Boolean,
    val plannedQuantity: Int,
    val acceptedQuantity: Int,
    val defectiveQuantity: Int,
    val parts: ArrayList<SupplyPackageProductPart>,
) {

    val countLabel: String
        get() = "${acceptedQuantity + defectiveQuantity}/$plannedQuantity"

    val discrepancyExcessCount: Int
        get() = acceptedQuantity + defectiveQuantity - plannedQuantity

    val discrepancyShortageCount: Int
        get() = plannedQuantity - (acceptedQuantity + defectiveQuantity)

    /**
     * Excess and shortage are negations of each other, so this gives the absolute gap: planned 5
     * and received 7 gives 2.
     */
    val discrepancyCount: Int
        get() = maxOf(discrepancyExcessCount, discrepancyShortageCount)

    fun hasDiscrepancyInProduct(): Boolean = plannedQuantity != (acceptedQuantity + defectiveQuantity)

    /**
     * Defective items do not count here, so planned 5, accepted 3 and defective 2 is not
     * delivered, even though it has no discrepancy.
     */
    fun hasNotDelivered(): Boolean = acceptedQuantity < plannedQuantity

//поиск самой короткой партии
    fun findEarlyBestBeforePart(): SupplyPackageProductPart? =
        parts.minByOrNull { it.bestBeforeDate }
}
