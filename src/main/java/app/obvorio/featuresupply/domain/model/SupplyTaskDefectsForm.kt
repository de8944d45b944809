/*
 * Mutable defect form for a supply task's products. Each add or update of weighed defects, kept
 * per product id in weightProducts, recalculates withDefectedQuantity for the products, which the
 * two getters then read.
 */
package app.obvorio.featuresupply.domain.model

import app.obvorio.featuresupply.presentation.getSum
import java.math.BigDecimal

data class SupplyTaskDefectsForm(
    val products: ArrayList<ProductRecord>,
    val defects: List<AvailableDefectReason>,
    var isChanged: Boolean = false,
    var weightProducts: HashMap<String, ArrayList<BigDecimal>>
) {
    /**
     * Product ids with no matching record are skipped.
     */
    private fun calculateWeightProductInDefectQuantity() {
        for ((productId, weights) in weightProducts.entries) {
            val matchingProduct = products.find { it.productInfo.productId == productId }
            matchingProduct?.let {
                val sum = weights.getSum()
                it.withDefectedQuantity = sum
            }
        }
    }

    fun addWeightDefect(productId: String, weight: BigDecimal) {
        // A null result means no list existed yet for this id, so a new one is created.
        if (weightProducts[productId]?.add(weight) == null)
            weightProducts[productId] = arrayListOf(weight)
        calculateWeightProductInDefectQuantity()
    }

    fun updateWeightDefect(productRecord: ProductRecord, weightItems: List<BigDecimal>) {
        // apply returns the existing list, so a new list is stored only when the id has no entry.
        if (weightProducts[productRecord.productInfo.productId]
                ?.apply {
                    removeAll(this)
                    addAll(weightItems)
                } == null
        )
            weightProducts[productRecord.productInfo.productId] = ArrayList(weightItems)
        calculateWeightProductInDefectQuantity()
    }

    /**
     * Returns zero when no product has this id.
     */
    fun getDefectQuantity(productId: String): BigDecimal {
        return products.find { it.productInfo.productId == productId }?.withDefectedQuantity
            ?: BigDecimal.ZERO
    }

    fun hasDefectProducts(): Boolean {
        return products.any { it.withDefectedQuantity > BigDecimal(0) }
    }
}
