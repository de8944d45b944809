/*
 * Holds one supply task and answers questions about its per-package products: finding a matching
 * product, listing products received above or below plan, grouping products by temperature mode,
 * and checking for defects, discrepancies or undelivered items. Every answer is recomputed from
 * the products list on each call or property access; nothing is cached.
 */
package ru.calvotor.darkstore.featuresupply.domain.model

import java.util.Date
import ru.calvotor.darkstore.featureproducts.domain.model.TemperatureMode
import ru.calvotor.darkstore.featureprofiles.domain.model.UserProfile

data class SupplyPackageTask(
    val taskId: String,
    val version: Int,
    val fromWarehouseName: String,
    val status: SupplyPackageTaskStatus,
    val responsibleUser: UserProfile?,
    val taskNumber: String,
    val expectedDeliveryAt: Date,
    val products: List<SupplyPackageTaskProduct>,
    val isForecast: Boolean
) {

    //поиск такогоже продукта в текущем пакете
    fun findProduct(packageProduct: SupplyPackageTaskProduct) =
        products.firstOrNull {
            // Both ids must match, so the same product in a different package is not found; the
            // result is null when nothing matches.
            it.packageId == packageProduct.packageId
                    && it.productInfo.productId == packageProduct.productInfo.productId
        }

    /**
     * Excess means accepted plus defective is above planned: planned 5, accepted 4 and defective 2
     * gives 1, so that product appears here and not in the shortage list.
     */
    val discrepancyProductListExcess: List<SupplyPackageTaskProduct>
        get() = products.filter { it.discrepancyExcessCount > 0 }

    val discrepancyProductListShortage: List<SupplyPackageTaskProduct>
        get() = products.filter { it.discrepancyShortageCount > 0 }

    fun getProductsByTemperatureMode(): SupplyPackageProductTemperatureList {
        val freezingProducts = mutableListOf<SupplyPackageTaskProduct>()
        val coolProducts = mutableListOf<SupplyPackageTaskProduct>()
        val room = mutableListOf<SupplyPackageTaskProduct>()

        products.forEach {
            // Every mode other than FREEZING and COOLING goes into the room list.
            when (it.productInfo.temperatureMode) {
                TemperatureMode.FREEZING -> freezingProducts.add(it)
                TemperatureMode.COOLING -> coolProducts.add(it)
                else -> room.add(it)
            }
        }

        return SupplyPackageProductTemperatureList(freezingProducts, coolProducts, room)
    }

    fun hasDefectInProducts(): Boolean = products.any { it.defectiveQuantity > 0 }

    /**
     * Unlike hasDefectInProducts, this is also true when accepted is below planned and no items
     * are defective.
     */
    fun hasDefectListProducts(): Boolean =
        products.any { it.defectiveQuantity > 0 || it.hasNotDelivered() }

    fun hasDiscrepancy(): Boolean = products.any { it.hasDiscrepancyInProduct() }

    fun hasNotDeliveredProduct(): Boolean = products.any { it.hasNotDelivered() }
}
